package com.belroVio.libs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lib.cooby.R;

/**
 * Progress dialog of every BaseActivity: a spinner over a short message (default "加载中...").
 * Not cancelable by touching outside.
 */
public class EUProgressDialog extends Dialog {
    private TextView tvMessage;
    private String message;

    public EUProgressDialog(Context context) {
        super(context, R.style.BaseLoadingDialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_progress_dialog);
        tvMessage = findViewById(R.id.tv_base_progress_msg);
        if (message != null) {
            tvMessage.setText(message);
        }
    }

    /**
     * May be called before or after the dialog is first shown.
     */
    public void setMessage(String message) {
        this.message = message;
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }
}

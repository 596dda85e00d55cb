package com.belroVio.libs.widgets;

import android.app.Activity;
import android.content.Context;

/**
 * Loading dialog with a text, made in two steps: newInstance() then init(context).
 */
public class LoadingDialog {
    private EUProgressDialog dialog;
    private Context context;

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    public void init(Context context) {
        this.context = context;
        dialog = new EUProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void setLoadText(String text) {
        if (dialog != null) {
            dialog.setMessage(text);
        }
    }

    /**
     * Does nothing before init() or once the activity that owns it is finishing.
     */
    public void showDialog() {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

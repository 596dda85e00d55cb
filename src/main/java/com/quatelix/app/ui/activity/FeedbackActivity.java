/*
 * Builds a feedback form that takes a problem description and a contact string and rejects either
 * one if it is blank after trimming. When both are filled in, it shows a progress dialog and
 * passes the pair to a new FeedbackPresenter. The presenter reports back through showResult or
 * showError, and both of these close the dialog. Only success shows a toast and closes the screen.
 * Views are bound in onCreate before the toolbar is padded, so the bound fields exist before
 * anything uses them.
 */
package com.quatelix.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.utils.ToastUtils;
import com.quatelix.app.R;
import com.quatelix.app.dialog.AcceleratorDialog;
import com.quatelix.app.presenter.FeedbackPresenter;
import com.quatelix.app.utils.StatusBarUtils;
import com.quatelix.app.view.FeedbackView;

public class FeedbackActivity extends BaseActivity implements FeedbackView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;
    /**
     * Null until the first submission that passes validation, which is why both callbacks check it
     * before dismissing.
     */
    AcceleratorDialog dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line, because lin_toolbar stays null until binding assigns it.
        ButterKnife.bind(this);
        // The top padding equals the status bar height, which moves the toolbar contents below the
        // status bar.
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);
    }

    @Override
    protected void afterCreate() {
        tvTitle.setText("反馈");


    }

    @OnClick({R.id.iv_back, R.id.btn_updata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_updata:
                // Trimming makes input of only spaces count as empty, so "   " fails the check
                // below just like "".
                String content = etContent.getText().toString().trim();
                String contact = etContact.getText().toString().trim();
                // Content is checked before contact, so when both are empty only the content
                // prompt appears.
                if ("".equals(content)) {
                    ToastUtils.showToast(mContext, "请输入您要反馈的问题。");
                } else if ("".equals(contact)) {
                    ToastUtils.showToast(mContext, "请输入您联系方式。");
                } else {
                    // The dialog is shown before the request starts, so it is already visible by
                    // the time either callback can dismiss it.
                    dialog = new AcceleratorDialog(this, false);
                    dialog.show();
                    FeedbackPresenter presenter = new FeedbackPresenter(this);
                    presenter.submitFeedback(content, contact);
                }

                break;
        }
    }

    @Override
    public void showResult() {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.showToast(mContext, "提交成功，我们将第一时间联系您.");
        finish();
    }

    @Override
    public void showError() {
        // On failure only the dialog closes; the screen and the typed text stay, so the user can
        // submit again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

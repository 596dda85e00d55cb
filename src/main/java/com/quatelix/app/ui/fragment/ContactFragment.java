/*
 * Contact screen that shows a back button, contact texts and, when a user is stored, that user's
 * id. ButterKnife wires the views and the click handler through ContactFragment_ViewBinding.
 * afterCreate switches the status bar to a light style, pads the top container by the status bar
 * height so the content clears the bar, and fills in the account id. Tapping tv_copy copies the
 * tvContent2 text to the clipboard.
 */
package com.quatelix.app.ui.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseFragment;
import com.quatelix.app.R;
import com.quatelix.app.user.UserInfoHelper;
import com.quatelix.app.utils.StatusBarUtils;

public class ContactFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_account_id)
    TextView tvAccountId;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;

    private void showAccountId() {
        // With no stored user, the id view keeps whatever visibility the layout gives it.
        if (UserInfoHelper.hasUser(mContext)) {
            String userId = UserInfoHelper.getUser(mContext).getUserId();

            tvAccountId.setVisibility(View.VISIBLE);
            tvAccountId.setText("id:" + userId);

        }
    }

    /**
     * 修改状态栏颜色，并使用浅色状态栏样式
     * @param activity
     * @param colorId
     */
    @Override
    public void StatusBarLightMode(Activity activity, int colorId) {
        Window window = activity.getWindow();
        // On API 21 and up this drops translucency, asks for dark status-bar icons, lets content
        // draw under the bar and then paints the bar with the given color. The light-icon flag
        // only takes effect from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorId));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void afterCreate() {
        // Arguments are optional (the fragment may be placed without them). The isBack value read
        // here does not affect ivBack, which is always shown.
        if (getArguments() != null) getArguments().getBoolean("isBack",false);
        ivBack.setVisibility(View.VISIBLE);
        StatusBarLightMode(getActivity(), R.color.main_color);
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, so this top padding,
        // equal to the bar's height, keeps ll_1's content below it.
        ll_1.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        showAccountId();
    }

    @OnClick({R.id.iv_back, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_copy:
                // Copies whatever tvContent2 currently shows, then confirms with a short toast.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(tvContent2.getText().toString());
                Toast.makeText(mContext, getString(R.string.copy_ok), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }
}

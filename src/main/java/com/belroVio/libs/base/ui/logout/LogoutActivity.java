/*
 * Account-deletion screen. On creation it asks for member info, and the reply sets priceType and
 * whether the member has sign data. The logout button walks the user through four confirmation
 * dialogs, each opening the next on its positive button and ending the flow on its negative one.
 * Confirming the last shows the base class's progress dialog. A background thread then sends an
 * agreement-break request when sign data exists, waits three seconds and sends the logoff request.
 * The logoff callbacks hop to the UI thread, close the progress dialog and show the result in a
 * fifth dialog.
 */
package com.belroVio.libs.base.ui.logout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberLogoffPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.PayVipAgreementBreakPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.MyAdUtils.view.MemberLogoutView;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementBreakView;
import com.belroVio.libs.utils.DrawUtilss;
import com.lib.cooby.R;

public class LogoutActivity extends BaseActivity implements MemberLogoutView, MemberGetInfoView, PayVipAgreementBreakView {
    /**
     * Sent with the agreement-break request. It stays "5" unless member info reports m_type 4.
     */
    private String priceType = "5";
    /**
     * Set only by isSingData from member info. While it is false, including when the info request
     * fails or has not answered yet, no agreement-break request is sent.
     */
    private boolean isSingData = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    protected void afterCreate() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fetched at once so that priceType and isSingData are ready by the time the user reaches
        // the last confirmation.
        getMemberGetInfo();

    }

    private void getMemberGetInfo() {
        String imeil = DrawUtilss.getPhoneState(LogoutActivity.this);
        MemberGetInfoPresenter presenter = new MemberGetInfoPresenter(LogoutActivity.this);
        // The package name fills both of the presenter's last two arguments.
        presenter.getMemberGetInfo(imeil, getPackageName(), getPackageName());
    }

    public void btn_logout(View view){
        // Opens the first of the chained dialogs. No request is made until the fourth one is
        // confirmed.
        showlogout1();
    }
    public void btn_logout_wy(View view){
        // Opens the agreement page in the in-app web activity.
        WebActivity.newIntent(mContext,"https://www.agreement.example/agreement/doc");
    }

    /**
     * 注销步骤
     */
    private void showlogout1() {
        // 你提交的注销申请生效前，将进行多次确认，为了保证你的权益，请你谨慎操作。
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("账户注销");
        dialog.setMessage("你提交的注销申请生效前，将进行多次确认，为了保证你的权益，请你谨慎操作。");
        // Positive buttons advance the chain: showlogout1 to 2, 2 to 3 and 3 to 4. Every negative
        // button only closes its own dialog.
        dialog.setPositiveButton("申请账户注销", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showlogout2();
            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showlogout2(){
        /**
         * 账户注销代表你放弃一切权益
         * 1、放弃当前已经存在的VIP权益。不在享受VIP的一切权益。
         * 2、放弃本APP提供的所有活动权益。
         */
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("账户注销代表你放弃一切权益");
        dialog.setMessage("1、放弃当前已经存在的VIP权益。不在享受VIP的一切权益。\n"
                +"2、放弃本APP提供的所有活动权益。");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showlogout3();
            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    private void showlogout3(){
        /**
         * 数据安全
         * 1、账户注销成功之后，本APP将不会保留您的一切个人信息。
         * 2、你的一切权益数据等将全部清空，请你谨慎操作。
         */
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("数据安全");
        dialog.setMessage("1、账户注销成功之后，本APP将不会保留您的一切个人信息。\n"
                +"2、你的一切权益数据等将全部清空，请你谨慎操作。");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showlogout4();
            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    private void showlogout4(){
        /**
         * 警告
         * 是否最终确定注销当前账户
         */
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("账户注销");
        dialog.setMessage("请再次确认是否注销账户");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The click already runs on the UI thread, so this shows the progress dialog
                    // at once. mDialog comes from BaseActivity and is null-checked before use.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog != null) {
                                mDialog.setMessage("账户注销中。。。");
                                mDialog.show();
                            }
                        }
                    });
                    // The requests and the sleep run on a plain thread so the UI thread is not
                    // blocked.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // This does nothing unless sign data was found. Its result callbacks
                            // are empty, so logoff goes ahead whatever the outcome.
                            getPayVipAgreementBreak();
                            try {
                                // Waits 3000 ms between the two requests. An interrupt is only
                                // printed, and the logoff request is still sent.
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            String imil = DrawUtilss.getPhoneState(LogoutActivity.this);
                            // The activity is passed as the view, so the outcome comes back
                            // through the MemberLogoutView callbacks below.
                            MemberLogoffPresenter memberLoginPresenter = new MemberLogoffPresenter(LogoutActivity.this);
                            memberLoginPresenter.getMemberGetInfo(imil, mContext.getPackageName());
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    private void showlogout5(String msg){
        /**
         * 显示注销结果
         */
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("账户注销");
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming the result closes the activity and sends the whole task to the
                // background. The negative button leaves the screen open.
                dialog.dismiss();
                LogoutActivity.this.finish();
                moveTaskToBack(true);
            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    private void getPayVipAgreementBreak() {

            if (isSingData) {
                String imei = DrawUtilss.getPhoneState(this);
                PayVipAgreementBreakPresenter presenter = new PayVipAgreementBreakPresenter(this);
                presenter.getpayVipAgreementBreak(imei, priceType, getPackageName(), getPackageName());
            }


    }

    @Override
    public void getMemberLogoutFailure() {

        try {
            // These callbacks can be reached from the worker thread, so the progress dialog is
            // closed and the result shown through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                        showlogout5("账户申请注销失败，请你稍后再试。");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMenbeLogout() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    showlogout5("账户注销成功。");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMenberGetInfo(MenberGetInfoBean bean) {
        try {
            // Only m_type 4 or 5 is accepted. Any other value returns early, leaving priceType as
            // it was and isSingData unchanged.
            switch (bean.getM_type()) {
                case 5:
                    priceType = "5";
                    break;
                case 4:
                    priceType = "4";
                    break;
                default:
                    return;
            }
            isSingData(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void isSingData(MenberGetInfoBean bean) {
        // True only for real content. null and "" (both empty to TextUtils), "[]" and the text
        // "null" all give false, while something like "abc" gives true.
        isSingData = !TextUtils.isEmpty(bean.getSign_data()) && !"[]".equals(bean.getSign_data()) && !"null".equals(bean.getSign_data());
    }

    /**
     * Ignored, so priceType and isSingData stay at their defaults and a later logoff sends no
     * agreement-break request.
     */
    @Override
    public void getMemberGetInfoFailure() {

    }

    /**
     * The agreement-break answer needs no step of its own: the logoff request follows either way.
     */
    @Override
    public void getPayVipAgreementBreakSuccess(String s) {

    }

    /**
     * Ignored as well; the logoff request still follows after the pause.
     */
    @Override
    public void getPayVipAgreementBreakFailure() {

    }
}

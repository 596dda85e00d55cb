/*
 * Shows the user's membership status and plan prices, lets them pick one of two plans and pays for
 * it through the Alipay SDK. afterCreate first runs findUI to bind the views and listeners, then
 * requestData asks MemberGetInfoPresenter for member info, which comes back in showMenberGetInfo.
 * Tapping the open button checks that Alipay is installed and asks MemberPayVipPresenter for an
 * order using priceType. showMemberPayVip passes the order's pay info to pay(), whose background
 * thread posts the SDK result to mHandler. On status "9000", mHandler forwards to handler, which
 * calls rechargeSucceed to fetch the member info again.
 */
package com.belroVio.libs.base.ui.vip.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberPayVipPresenter;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;
import com.belroVio.libs.utils.DrawUtilss;
import com.belroVio.libs.utils.PayResult;
import com.belroVio.libs.utils.ToastUtils;
import com.lib.cooby.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyVipDetailActivity extends BaseActivity implements MemberGetInfoView,
        MemberPayVipView {

    /**
     * The what value that tags Alipay results posted from the pay thread; it is the only case
     * mHandler acts on.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Static, so it is shared by every instance and outlives them; onDestroy calls it only when
     * the activity was started with the isShowCloseView extra set to true.
     */
    public static IMyVipDetailView myVipDetailView;
    /**
     * 开通会员
     */
    private Button btn_open_vip;
    private TextView  tv_ykyh, tv_nkyh;
    private TextView tv_price_old_nkhy, tv_price_old_ykhy;

    private LinearLayout ll_nkhy_bg, ll_ykhy_bg;

    private TextView tv_vip_time;
    private TextView tv_vip_type;
    private TextView tv_nkhy_now_price, tv_now_price;

    /**
     * Latest member info from showMenberGetInfo, replaced on every refresh, including the one
     * after a successful payment.
     */
    private MenberGetInfoBean result;

    private CheckBox cb_vip_7;
    /**
     * Plan code sent with each pay request: "1" by default, then set to "1" or "2" by the two plan
     * panels' click listeners.
     */
    private String priceType = "1";
    private boolean isShowCloseView = false;

    public static final String START_MY_VIP_DETAIL_3 = "3";


    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, which is
     * the main thread here, so the Toasts below run on the UI thread even though pay() posts from
     * a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is not handled here; it is relayed as what 9000 to the second
                        // handler, which calls rechargeSucceed.
                        handler.sendEmptyMessage(9000);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "8000")) {

                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            // Both the "8000" branch and every other non-success status send 8000,
                            // which the second handler ignores, so the user sees only the Toast.
                            handler.sendEmptyMessage(8000);
                        } else {
                            Toast.makeText(mContext, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                            // 其他值就可以判断为支付失败
                            handler.sendEmptyMessage(8000);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Maps 9000 to rechargeSucceed; 8000 and any other value do nothing.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9000:
                    rechargeSucceed();
                    break;
                case 8000:

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * afterCreate calls this before requestData, so the view fields are assigned before any member
     * info is written into them.
     */
    private void findUI() {
        btn_open_vip = (Button) findViewById(R.id.btn_open_vip);
        tv_vip_type = (TextView) findViewById(R.id.tv_vip_type);
        tv_vip_time = (TextView) findViewById(R.id.tv_vip_time);
        tv_now_price = (TextView) findViewById(R.id.tv_now_price);

        tv_ykyh = (TextView) findViewById(R.id.tv_ykhy);
        tv_nkyh = (TextView) findViewById(R.id.tv_nkyh);

        tv_price_old_nkhy = (TextView) findViewById(R.id.tv_price_old_nkhy);
        tv_price_old_ykhy = (TextView) findViewById(R.id.tv_price_old_ykhy);

        tv_nkhy_now_price = (TextView) findViewById(R.id.tv_nkhy_now_price);
        cb_vip_7 = (CheckBox) findViewById(R.id.cb_vip_7);

        ll_ykhy_bg = (LinearLayout) findViewById(R.id.ll_ykhy_bg);
        ll_nkhy_bg = (LinearLayout) findViewById(R.id.ll_nkhy_bg);


        // setFlags replaces the paint's existing flags with these two, giving struck-through,
        // anti-aliased old prices.
        tv_price_old_ykhy.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_price_old_nkhy.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        btn_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before any order is requested, so no order is created on the server when
                // Alipay cannot be opened.
                if (!isAliPayInstalled(mContext)){
                    ToastUtils.showToast(mContext, "升级失败,您还未安装支付宝APP");
                    return;
                }
                // Sends the phone state from DrawUtilss, the selected priceType and the package
                // name twice; the order comes back through showMemberPayVip.
                new MemberPayVipPresenter(MyVipDetailActivity.this).getMemberPayVip(
                        DrawUtilss.getPhoneState(MyVipDetailActivity.this)
                        , priceType
                        , getPackageName()
                        , getPackageName());
            }
        });

        cb_vip_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checking the box stores today's value; unchecking it does not clear what
                // was stored earlier.
                if (cb_vip_7.isChecked()) {
                    PublicSp.setVip_7_no_show(PublicSp.getTodayTimeLogn());
                }
            }
        });


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_ykhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects plan "1" and swaps the selected and unselected backgrounds and text
                // colours between the two panels; the other panel's listener mirrors this for "2".
                priceType = "1";
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_ykyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_nkyh.setTextColor(getResources().getColor(R.color.g_grey));
            }
        });

        ll_nkhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceType = "2";
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));

                tv_nkyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_ykyh.setTextColor(getResources().getColor(R.color.g_grey));
            }
        });
    }

    /**
     * 升级为vip   成功
     */
    private void rechargeSucceed() {
        // The request is the same as in requestData, so the membership label and end time change
        // to match the new purchase.
        ToastUtils.showToast(MyVipDetailActivity.this, "升级成功");
        new MemberGetInfoPresenter(this).getMemberGetInfo(
                DrawUtilss.getPhoneState(this)
                , getPackageName()
                , getPackageName());
    }

    private void requestData() {
        new MemberGetInfoPresenter(this)
                .getMemberGetInfo(DrawUtilss.getPhoneState(this)
                                                    , getPackageName(),getPackageName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vip_detail;
    }

    @Override
    protected void afterCreate() {
        findUI();
        requestData();

        // INVISIBLE hides the checkbox but keeps its layout space.
        if (getIntent().getBooleanExtra("isHisBtnVip7", false)) {
            hisBtnVip7();
        }

        if (getIntent().getBooleanExtra("isShowCloseView", false)) {
            isShowCloseView = true;
        }

    }

    private void hisBtnVip7() {
        if (cb_vip_7 != null) {
            cb_vip_7.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 判断支付宝客户端是否已安装
     *
     * @param context Context
     * @return true 已安装
     */
    public static boolean isAliPayInstalled(Context context) {
        // Asks the package manager whether any activity handles an alipays: scheme URI; a null
        // component means none does, and nothing is launched.
        Uri uri = Uri.parse("alipays://platformapi" +
                "/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        boolean hasInstalled = componentName != null;
        return hasInstalled;
    }

    @Override
    public void getMemberPayVipFailure() {

    }

    @Override
    public void showMemberPayVip(VipPayOrder vipPayOrder) {
        // The pay_info string is handed unchanged to the Alipay PayTask.
        pay(vipPayOrder.getPay_info());
    }

    @Override
    public void getMemberGetInfoFailure() {
    }

    @Override
    public void showMenberGetInfo(MenberGetInfoBean menberGetInfoBean) {
        this.result = menberGetInfoBean;
        // The format ends with a dash and the 24-hour hour, with no minutes, so 2 PM shows as the
        // date followed by "-14".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH");
        try {
            // An entry of type 2 fills tv_now_price and one of type 3 fills tv_nkhy_now_price. If
            // several entries share a type, the last one wins, and entries of any other type are
            // skipped.
            for (int i = 0; i < result.getPeizhi().size(); i++) {
                if (2 == result.getPeizhi().get(i).getType()) {//         月费会员
                    tv_now_price.setText("" + result.getPeizhi().get(i).getPrice());
                }
                if (3 == result.getPeizhi().get(i).getType()) {//         年费会员
                    tv_nkhy_now_price.setText("" + result.getPeizhi().get(i).getPrice());
                }
            }
            // m_type 2 or 3 shows a member label, the member icon and the end time; any other
            // value shows the ordinary label and clears the time.
            switch (result.getM_type()) {
                case 2://             月费会员
                    tv_vip_type.setText("月卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip),
                            null, null, null);
                    // The end time goes to Date(long), so it is read as milliseconds since the
                    // epoch.
                    tv_vip_time.setText(sdf.format(new Date(result.getM_end_time())));
                    break;
                case 3://             年费会员
                    tv_vip_type.setText("年卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip),
                            null, null, null);
                    tv_vip_time.setText(sdf.format(new Date(result.getM_end_time())));
                    break;
                default://            普通会员
                    tv_vip_type.setText("普通会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip_n),
                            null, null, null);
                    tv_vip_time.setText("");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true hides the checkbox through hisBtnVip7 once the activity is created.
     */
    public static void newIntent(Activity activity, boolean isHisBtnVip7) {
        Intent intent = new Intent(activity, MyVipDetailActivity.class);
        intent.putExtra("isHisBtnVip7", isHisBtnVip7);
        activity.startActivity(intent);
    }

    /**
     * With no extras, the checkbox stays visible and isShowCloseView stays false, so onDestroy
     * will not call myVipDetailView.
     */
    public static void newIntent(Activity activity) {
        Intent intent = new Intent(activity, MyVipDetailActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 调用支付宝  支付
     */
    private void pay(final String payInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread rather than
        // the UI thread; the second argument asks the SDK to show its loading indicator.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MyVipDetailActivity.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The raw result string travels as msg.obj and is parsed by PayResult in mHandler.
                mHandler.sendMessage(msg);
            }

        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Implemented by whoever sets myVipDetailView, so that it is told when this screen is
     * destroyed.
     */
    public interface IMyVipDetailView {
        void closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both conditions must hold; a listener set while isShowCloseView is false is never
        // called.
        if (myVipDetailView != null && isShowCloseView) {
            myVipDetailView.closeActivity();
        }
    }
}

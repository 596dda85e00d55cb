/*
 * Shows the membership page: it loads the current member's status and plan prices, lets the user
 * pick one of two plans, and starts an Alipay payment or agreement signing for it. afterCreate
 * binds the views and fires the first requests, and onStart requests member info again each time
 * the page returns to the foreground. Each presenter reports back through one of the view
 * interfaces implemented here, and those callbacks fill the views. The buy button chooses a
 * request by priceType. Direct orders run PayTask on a worker thread and hand the result to two
 * main-thread handlers, which reload member info on success.
 */
package com.belroVio.libs.base.ui.vip.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.GetLinkPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberPayVipAgreementPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberPayVipPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.PayVipAgreementBreakPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.PayVipAgreementPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementBreakView;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.DrawUtilss;
import com.belroVio.libs.utils.PayResult;
import com.belroVio.libs.utils.ToastUtils;
import com.lib.cooby.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Each implemented view interface is a callback target for one of the presenters created below, so
 * a network result arrives as a call to one of these methods.
 */
public class AliPayVipDetailActivity2 extends BaseActivity implements MemberGetInfoView,
        MemberPayVipView, PayVipAgreementView, GetLinkView,PayVipAgreementBreakView {
    /**
     * The `what` tag that pay() puts on its message; mHandler ignores any message without this
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private Button btn_open_vip;
    private TextView tv_vip_type;
    private TextView tv_vip_time;
    private TextView tv_now_price;
    private TextView tv_type_4;
    private TextView tv_ykyh;
    private TextView tv_nkyh;
    private TextView tv_id;
    private TextView tv_price_old_nkhy;
    private TextView tv_price_old_ykhy;
    private TextView tv_nkhy_now_price;
    private MenberGetInfoBean result;

    private CheckBox cb_vip_7;
    private CheckBox cb_agreement;

    /**
     * Agreement links from showGetLink. This stays null until that callback arrives, and the
     * clickable spans fall back to requestData while it is null or empty.
     */
    private List<GetLinkBean.DataBean> getLinkBean;
    /**
     * Plan code sent with payment and cancel requests. It starts at "5" to match the default tile;
     * the ll_ykhy_bg tile sets "5" and the ll_nkhy_bg tile sets "2".
     */
    private String priceType = "5";

    private LinearLayout ll_ykhy_bg;
    private LinearLayout ll_nkhy_bg;
    private LinearLayout ll_pay_view;
    private LinearLayout ll_alipay_type;

    @Override
    protected void initView() {
        super.initView6();
    }

    /**
     * Static listener shared by all instances. onDestroy calls it only when this launch carried
     * isShowCloseView.
     */
    public static IMyVipDetailView myVipDetailView;

    public interface IMyVipDetailView {
        void closeActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Member status is reloaded each time the page becomes visible, so changes made outside
        // the app, such as in the Alipay app opened by getPayVipAgreementViewSuccess, show up on
        // return.
        getMemberGetInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both conditions must hold: a listener is registered, and the launching intent set
        // isShowCloseView to true.
        if (myVipDetailView != null && isShowCloseView) {
            myVipDetailView.closeActivity();
        }
    }

    /**
     * Checks run in a fixed order: Alipay installed, then agreement accepted, then the request for
     * the selected plan. An early return leaves no loading dialog open.
     */
    private void btnOpenVip() {
        if (!isAliPayInstalled(mContext)) {
            ToastUtils.showToast(mContext, "升级失败,您还未安装支付宝APP");
            return;
        }

        // When the box is unchecked, the dialog's accept button ticks it and calls this method
        // again, so the flow resumes from the top.
        if (!cb_agreement.isChecked()) {
            showAgreementDialog();
            return;
        } else {
            // Each branch opens the loading dialog before its request. The matching success or
            // failure callback is expected to dismiss it.
            if ("4".equals(priceType)) {
                showDialog();
                //协议模式
                new PayVipAgreementPresenter(AliPayVipDetailActivity2.this)
                        .getPayVipAgreement(DrawUtilss.getPhoneState(AliPayVipDetailActivity2.this), priceType, getPackageName(), getPackageName());
            }else if ("5".equals(priceType)){
                showDialog();
                //协议模式1
                new MemberPayVipAgreementPresenter(AliPayVipDetailActivity2.this)
                        .getPayVipAgreement1(DrawUtilss.getPhoneState(AliPayVipDetailActivity2.this), priceType, getPackageName(), getPackageName());
            } else {
                showDialog();
                new MemberPayVipPresenter(AliPayVipDetailActivity2.this)
                        .getMemberPayVip(DrawUtilss.getPhoneState(AliPayVipDetailActivity2.this), priceType, getPackageName(), getPackageName());
            }
        }
    }

    //判断支付宝是否安装
    public static boolean isAliPayInstalled(Context context) {
        // Nothing is launched here. The method only asks the package manager whether any activity
        // handles the alipays scheme, and returns true when one resolves.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    private void findUI() {
        btn_open_vip = findViewById(R.id.btn_open_vip);
        tv_vip_type = findViewById(R.id.tv_vip_type);
        tv_vip_time = findViewById(R.id.tv_vip_time);
        tv_now_price = findViewById(R.id.tv_now_price);
        tv_type_4 = findViewById(R.id.tv_type_4);
        tv_ykyh = findViewById(R.id.tv_ykhy);
        tv_nkyh = findViewById(R.id.tv_nkyh);
        tv_id = findViewById(R.id.tv_id);
        tv_price_old_nkhy = findViewById(R.id.tv_price_old_nkhy);
        tv_price_old_ykhy = findViewById(R.id.tv_price_old_ykhy);
        tv_nkhy_now_price = findViewById(R.id.tv_nkhy_now_price);
        cb_vip_7 = findViewById(R.id.cb_vip_7);
        cb_agreement = findViewById(R.id.cb_agreement);

        ll_ykhy_bg = findViewById(R.id.ll_ykhy_bg);
        ll_nkhy_bg = findViewById(R.id.ll_nkhy_bg);
        ll_pay_view = findViewById(R.id.ll_pay_view);
        ll_alipay_type = findViewById(R.id.ll_alipay_type);
        // setFlags replaces every paint flag, so these two labels end up with only strike-through
        // and anti-aliasing.
        tv_price_old_nkhy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_price_old_ykhy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        btn_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOpenVip();
            }
        });
        cb_vip_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores today's value only when the box becomes checked. Unchecking it later does
                // not clear the stored value.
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
                // Selecting this tile switches priceType and swaps the selected and unselected
                // backgrounds and text colours between the two tiles.
                priceType="5";
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));

                tv_ykyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_nkyh.setTextColor(getResources().getColor(R.color.g_grey));
                // For this plan, the renewal notice shows unless AdUtil.getIsvipStart() is true.
                // The other tile always hides it.
                tv_type_4.setVisibility(AdUtil.getIsvipStart() ? View.INVISIBLE : View.VISIBLE);
            }
        });
        ll_nkhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceType="2";
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));

                tv_nkyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_ykyh.setTextColor(getResources().getColor(R.color.g_grey));
                tv_type_4.setVisibility(View.INVISIBLE);
            }
        });

        initAgreement();
    }

    @Override
    protected void afterCreate() {
        // findUI must run first because requestData writes tv_id at once and hisBtnVip7 touches
        // cb_vip_7.
        findUI();
        requestData();
        //默认为false 是否隐藏cb_vip_7
        if (getIntent().getBooleanExtra("isHisBtnVip7", false)) {
            hisBtnVip7();
        }

        if (getIntent().getBooleanExtra("isShowCloseView", false)) {
            isShowCloseView = true;
        }
    }

    private boolean isShowCloseView = false;

    private void requestData() {
        // The dialog opened here is dismissed only by the member-info callbacks. The link request
        // never dismisses it.
        showDialog();
        getMemberGetInfo();
        new GetLinkPresenter(this).getLinkAliPay();
    }


    private void getMemberGetInfo() {
        String phoneState = DrawUtilss.getPhoneState(AliPayVipDetailActivity2.this);
        // Only the last eight characters are shown. For example, "1234567890AB" becomes
        // "id:567890AB", while a value of eight characters or fewer is shown whole.
        if (phoneState.length() > 8) {
            String s = phoneState.substring(phoneState.length() - 8);
            tv_id.setText("id:" + s);
        } else {
            tv_id.setText("id:" + phoneState);
        }
        // The package name is passed for both of the last two parameters.
        new MemberGetInfoPresenter(AliPayVipDetailActivity2.this).getMemberGetInfo(phoneState, getPackageName(), getPackageName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_pay_vip_detail;
    }


    /**
     * Turns a cycle length in days into a unit word. For example, 7, 30, 90 and 180 map to fixed
     * words, "45" becomes "45天", and any non-numeric input such as "abc" is caught and returns "".
     */
    private String getPriceType(String type_num) {
        try {
            int p = Integer.parseInt(type_num);
            if (p == 7) {
                return "周";
            } else if (p == 30) {
                return "月";
            } else if (p == 90) {
                return "季";
            } else if (p == 180) {
                return "半年";
            } else {
                return type_num + "天";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void newIntent(Activity activity) {
        Intent intent = new Intent(activity, AliPayVipDetailActivity2.class);
        activity.startActivity(intent);
    }

    public static final String START_PAY_VIP_DETAIL_2 = "2";

    /**
     * Like the one-argument version, but it also passes isHisBtnVip7, which afterCreate reads to
     * hide cb_vip_7.
     */
    public static void newIntent(Activity activity, boolean isHisBtnVip7) {
        Intent intent = new Intent(activity, AliPayVipDetailActivity2.class);
        intent.putExtra("isHisBtnVip7", isHisBtnVip7);
        activity.startActivity(intent);
    }

    private void hisBtnVip7() {
        // The null check guards calls made before findUI has bound the checkbox.
        if (cb_vip_7 != null) {
            cb_vip_7.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showMenberGetInfo(MenberGetInfoBean result) {
        dismissDialog();
        this.result = result;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            for (int i = 0; i < result.getPeizhi().size(); i++) {
                if (2 == result.getPeizhi().get(i).getType()) {
                    try {
                        tv_price_old_ykhy.setText("  原价 ¥ " +
                                result.getPeizhi().get(i).getPrice() + "  ");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (5 == result.getPeizhi().get(i).getType()) {
                    try {
                        tv_ykyh.setText(result.getPeizhi().get(i).getCycle_day()
                                + "天畅享");
                        tv_now_price.setText(result.getPeizhi().get(i).getFirst_pay_price());

                        // "#.##" drops trailing zeros and keeps at most two decimals. For example,
                        // 30.0 prints as "30" and 19.9 prints as "19.9".
                        double price = Double.valueOf(result.getPeizhi().get(i).getPrice());
                        DecimalFormat df = new DecimalFormat("#.##");
                        String p = df.format(price);

                        // This first renewal text remains only if parsing cycle_day below throws.
                        // Otherwise it is replaced by the dated text at the end of this block.
                        tv_type_4.setText("到期后自动续费" + getPriceType(result.getPeizhi().get(i).getCycle_day()) + "会员，"
                                + "原价" + p + "元，现价" + result.getPeizhi().get(i).getFirst_pay_price() + "元，可以随时取消");

                        //判断 是否有赠送
                        long dayTime = 1000 * 60 * 60 * 24;
                        // The renewal date is now plus cycle_day days. cycle_day is widened to
                        // long before it is multiplied by dayTime (86,400,000), so 30 days adds
                        // 2,592,000,000 ms without overflow.
                        int cycle_day = Integer.valueOf(result.getPeizhi().get(i).getCycle_day());
                        long valueTime = System.currentTimeMillis();
                        valueTime += cycle_day * dayTime;
                        try {
                            int max_pay_time = Integer.valueOf(result.getPeizhi().get(i).getMax_pay_time());
                            long last_zengsong_day = Long.valueOf(result.getPeizhi().get(i).getLast_zengsong_day());
                            // When max_pay_time is 2, the bonus days are added on top. For
                            // example, 30 plus a last_zengsong_day of 7 gives a date 37 days from
                            // now. A parse failure keeps the base date.
                            if (max_pay_time == 2) {
                                valueTime += last_zengsong_day * dayTime;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // des stays empty if formatting fails, and the sentence below is still
                        // shown without a date.
                        String des = "";
                        try {
                            SimpleDateFormat sd = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
                            des = sd.format(new Date(valueTime));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //指定循环自动续费
                        tv_type_4.setText("到期后按照" + p + "元自动续费至" + des +",可随时取消。");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (3 == result.getPeizhi().get(i).getType()) {
                    try {
                        tv_nkhy_now_price.setText("" +
                                result.getPeizhi().get(i).getPrice());

                        //原价按现价的3倍计算,低于40时取39.99
                        double dprice = Double.valueOf(result.getPeizhi().get(i).getPrice()) * 3.0;

                        // Worked case: a price of "9.9" gives about 29.7, which is below 40, so
                        // the old price shows 39.99. A price of "15" gives 45, which prints as
                        // "45".
                        if (dprice<40){
                            dprice=39.99;
                        }
                        double price = dprice;
                        DecimalFormat df = new DecimalFormat("#.##");
                        String p = df.format(price);

                        tv_price_old_nkhy.setText("  原价 ¥ " + p);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Member types 2 and 3 show a labelled card, and 4 and 5 share one label. All of these
            // show the end time, read as epoch milliseconds, and hide the purchase area. Any other
            // type counts as a regular member, with an empty time and the purchase area shown.
            int m_type = result.getM_type();
            switch (m_type) {
                case 2:
                    tv_vip_type.setText("月卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(sdf.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    break;
                case 3:
                    tv_vip_type.setText("年卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(sdf.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    break;
                case 4:
                case 5:
                    tv_vip_type.setText("VIP会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(sdf.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);

                    // An empty value, the literal "[]" and the literal "null" all count as having
                    // no signing data, which hides ll_alipay_type.
                    if (TextUtils.isEmpty(result.getSign_data())||"[]".equals(result.getSign_data())||"null".equals(result.getSign_data())){
                        ll_alipay_type.setVisibility(View.GONE);
                    }else {
                        ll_alipay_type.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    tv_vip_type.setText("普通会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip_n), null, null, null);
                    tv_vip_time.setText("");
                    ll_pay_view.setVisibility(View.VISIBLE);
                    break;
            }
            // After data loads, this applies the same visibility rule that the ll_ykhy_bg tile
            // uses.
            tv_type_4.setVisibility(AdUtil.getIsvipStart() ? View.INVISIBLE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMemberPayVip(VipPayOrder result) {
        dismissDialog();
        // pay_info goes to PayTask unchanged. Any formatting it needs must already come from the
        // server.
        pay(result.getPay_info());
    }

    @Override
    public void getMemberGetInfoFailure() {
        dismissDialog();
    }

    @Override
    public void getMemberPayVipFailure() {
        dismissDialog();
    }

    /**
     * PayTask.pay blocks until the user leaves the Alipay flow, so it runs on a new thread. The
     * raw result string travels back to the main thread as the message object.
     */
    private void pay(final String alipay_info) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AliPayVipDetailActivity2.this);
                String result = alipay.pay(alipay_info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success goes through the second handler, which calls rechargeSucceed.
                        handler.sendEmptyMessage(9000);
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(mContext, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                        }
                        // The second handler does nothing for 8000, so pending and failed results
                        // only produce the toast above.
                        handler.sendEmptyMessage(8000);
                    }
                    break;
                }
            }
        }
    };
    /**
     * Reacts only to what == 9000. Every other value falls through after the base call.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9000) {
                rechargeSucceed();
            }
        }
    };

    private void rechargeSucceed() {
        ToastUtils.showToast(this, "升级成功");
        // Reloading member info lets showMenberGetInfo switch the page to the member view and hide
        // the purchase area.
        getMemberGetInfo();
    }

    private void showAgreementDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.agreement_dialog);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        tv_title.setTextSize(16);

        TextView tv_content = dialog.findViewById(R.id.tv_content);
        // Fills the dialog body with the same clickable agreement links as the checkbox, prefixed
        // with a prompt.
        initAgreement(tv_content);

        Button btn_text = dialog.findViewById(R.id.btn_text);
        btn_text.setText("同意并开通");

        dialog.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The box is checked before btnOpenVip runs again, so the agreement check passes.
                // The Alipay-installed check repeats.
                cb_agreement.setChecked(true);
                btnOpenVip();
            }
        });
        dialog.show();
    }

    private void initAgreement() {
        initAgreement(null);
    }

    private void initAgreement(TextView tv) {
        // The text is cleared first so repeated calls do not append the spans a second time.
        cb_agreement.setText("");
        SpannableString content_1 = new SpannableString("同意");
        String appName = Utils.getAppName(RxApp.application);
        SpannableString content_2 = new SpannableString("《会员服务协议》");
        content_2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("value", "点击了用户服务协议》");
                // Every link entry of type 1 opens its own WebActivity, and the loop does not stop
                // at the first match.
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean bean : getLinkBean) {
                        if (bean.getType() == 1) {
                            WebActivity.newIntent(mContext, bean.getLink_url());
                        }
                    }
                } else {
                    // While links are not yet loaded, a tap only triggers requestData, which also
                    // reloads member info and shows the loading dialog. The user has to tap again
                    // after showGetLink stores the list.
                    requestData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, content_2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString content_2_2 = new SpannableString("《自动续费协议》");
        content_2_2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("value", "点击了《隐私政策》");
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean bean : getLinkBean) {
                        // This span opens the type 2 entries, using the same fallback as the first
                        // link.
                        if (bean.getType() == 2) {
                            WebActivity.newIntent(mContext, bean.getLink_url());
                        }

                    }
                } else {
                    requestData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, content_2_2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString content_3 = new SpannableString("和");
        cb_agreement.append(content_1);
        cb_agreement.append(content_2);
        cb_agreement.append(content_3);
        cb_agreement.append(content_2_2);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps inside the checkbox
        // text.
        cb_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        if (tv != null) {
            tv.setText("");
            // The same SpannableString objects are appended here as well as to the checkbox, so
            // both views share the span instances and their click handlers.
            SpannableString content_1_tv = new SpannableString("请先" + "同意");
            tv.append(content_1_tv);
            tv.append(content_2);
            tv.append(content_3);
            tv.append(content_2_2);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void showGetLink(List<GetLinkBean.DataBean> data) {
        // Replaces any earlier list. Later span taps read it directly.
        this.getLinkBean = data;
    }




    @Override
    public void getPayVipAgreementViewSuccess(PayVipAgreementBean result) {
        // Strips the gateway prefix so only the signed query string remains, URL-encodes it, and
        // passes it as sign_params in an alipays URI. If no app resolves the intent, nothing is
        // shown to the user. If encoding throws, the unencoded string is used.
        dismissDialog();
        if (result != null) {
            if (result.getPay_info() != null) {
                String str = result.getPay_info();
                str = str.replace("https://openapi.alipay.com/gateway.do?", "");
                try {
                    str = URLEncoder.encode(str, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Uri uri = Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + str);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager())!= null){
                    startActivity(intent);
                }
            }
        }
    }

    //用系统默认方式打开URI
    private void startUri(String uri) {
        // Returns early on a null or empty value before Uri.parse runs.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Intent intent;
        Uri uriParse = Uri.parse(uri);
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uriParse);
        startActivity(intent);
    }


    /**
     * Sends a cancel request for the current priceType without opening a loading dialog.
     */
    public void getPayVipAgreementBreak(View view) {
        new PayVipAgreementBreakPresenter(this)
                .getpayVipAgreementBreak(DrawUtilss.getPhoneState(this),
                        priceType , getPackageName() , getPackageName());
    }

    @Override
    public void getPayVipAgreementBreakSuccess(String s) {
        // Both success and failure reload member info, so the page shows whatever state the server
        // now reports.
        getMemberGetInfo();
    }

    @Override
    public void getPayVipAgreementBreakFailure() {
        getMemberGetInfo();
    }

    @Override
    public void getRandomInfoFailure(){

    }

    @Override
    public void getShowMemberPayVipFailure() {
        dismissDialog();
    }
}

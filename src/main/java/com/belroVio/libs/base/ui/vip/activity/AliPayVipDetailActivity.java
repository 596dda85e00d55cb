/*
 * Shows a VIP membership page that loads the user's membership state and plan prices, then starts
 * an Alipay purchase. afterCreate wires the views and fires two requests, one for member info and
 * one for agreement links. The info callback fills the price labels from the type-3 and type-4
 * plan entries and sets the header from m_type. The open button checks that Alipay is installed
 * and the agreement box is ticked, then branches on priceType: "4" fetches a signing string and
 * opens Alipay by deep link, anything else fetches an order string and runs PayTask on a worker
 * thread. Member info is reloaded on every onStart, after a payment success and after an
 * agreement-break reply, so the header follows server state.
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

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:支付宝支付
 */
public class AliPayVipDetailActivity extends BaseActivity implements MemberGetInfoView, MemberPayVipView, PayVipAgreementView, GetLinkView, PayVipAgreementBreakView {
    public final static String START_PAY_VIP_DETAIL_1 = "1";
    private Button btn_open_vip;
    private TextView tv_vip_type;
    private TextView tv_vip_time;
    private TextView tv_now_price;

    private LinearLayout ll_ykhy_bg;
    private LinearLayout ll_nkhy_bg;
    private TextView tv_type_4;
    private TextView tv_ykyh;
    private TextView tv_nkyh;
    private TextView tv_id;
    private TextView tv_price_old_nkhy;
    private TextView tv_price_old_ykhy;
    private TextView tv_nkhy_now_price;
    private CheckBox cb_vip_7;
    private CheckBox cb_agreement;

    private LinearLayout ll_pay_view;
    private LinearLayout ll_alipay_type;
    /**
     * Most recent member info reply; replaced on each showMenberGetInfo call.
     */
    private MenberGetInfoBean result;
    /**
     * Agreement links from showGetLink. It stays null until that callback arrives, and the
     * agreement spans treat null or empty as "not loaded yet" and re-run requestData.
     */
    private List<GetLinkBean.DataBean> getLinkBean;
    /**
     * The what code the payment thread posts to mHandler; it is the only code mHandler acts on.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Plan code sent to every presenter. It starts as "4", and the two plan panels set it to "4"
     * or "2". btnOpenVip uses "4" to choose the agreement-signing path.
     */
    private String priceType = "4";
    /**
     * Set from the "isShowCloseView" intent extra; onDestroy notifies myVipDetailView only when
     * this is true.
     */
    private boolean isShowCloseView = false;
    /**
     * 86,400,000 ms. Being a long makes cycleDay * dayTime long arithmetic: 30 days is
     * 2,592,000,000 ms, which is above the int maximum of 2,147,483,647.
     */
    private long dayTime = 1000 * 60 * 60 * 24L;//一天毫秒值
    /**
     * Static, so it outlives any one instance. It is not assigned in this class; whoever assigns
     * it gets closeActivity from onDestroy when isShowCloseView is set.
     */
    public static IMyVipDetailView myVipDetailView;//所要监听的接口


    /**
     * Starts the page with no extras, so isHisBtnVip7 and isShowCloseView both read as false.
     */
    public static void newIntent(Activity activity) {
        activity.startActivity(new Intent(activity, AliPayVipDetailActivity.class));
    }

    /**
     * isHisBtnVip7 is read in afterCreate; when true the 7-day checkbox is hidden. Neither
     * overload sets isShowCloseView.
     */
    public static void newIntent(Activity activity, boolean isHisBtnVip7) {
        Intent intent = new Intent(activity, AliPayVipDetailActivity.class);
        intent.putExtra("isHisBtnVip7", isHisBtnVip7);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_pay_vip_detail;
    }

    @Override
    protected void afterCreate() {
        // findUI has to run first because getMemberGetInfo, reached through requestData, writes to
        // tv_id straight away.
        findUI();
        requestData();
        //是否隐藏弹窗
        boolean isHisBtnVip7 = getIntent().getBooleanExtra("isHisBtnVip7", false);
        if (isHisBtnVip7) {
            hisBtnVip7();
        }
        if (getIntent().getBooleanExtra("isShowCloseView", false)) {
            isShowCloseView = true;
        }
    }


    /**
     * Shows the progress dialog, which is closed by the member-info success or failure callbacks;
     * the link request does not close it. The agreement spans also call this again when links are
     * missing.
     */
    private void requestData() {
        showDialog();
        getMemberGetInfo();
        //获取链接
        new GetLinkPresenter(this).getLinkAliPay();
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

        // setFlags replaces the whole flag set, so anti-aliasing is added explicitly along with
        // the strike-through. Only the yearly old price gets this styling.
        tv_price_old_nkhy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        btn_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOpenVip();
            }
        });

        // Stores today's time through PublicSp only when the box becomes checked; unchecking
        // leaves the stored value as it is.
        cb_vip_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_vip_7.isChecked()) {
                    PublicSp.setVip_7_no_show(PublicSp.getTodayTimeLogn());
                }
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        // Selects the auto-renew plan "4": highlights its panel, greys the other, and shows the
        // renewal notice in tv_type_4.
        ll_ykhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceType = "4";
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_ykyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_nkyh.setTextColor(getResources().getColor(R.color.g_grey));
                tv_type_4.setVisibility(View.VISIBLE);
            }
        });
        // Selects plan "2" and hides the renewal notice with INVISIBLE, so the layout keeps its
        // space.
        ll_nkhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceType = "2";
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_nkyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_ykyh.setTextColor(getResources().getColor(R.color.g_grey));

                tv_type_4.setVisibility(View.INVISIBLE);
            }
        });
        // Runs last because it needs cb_agreement, which is found above.
        initAgreement();
    }

    /**
     * The label shows at most the last 8 characters of the device id: a 12-character id
     * "1234567890AB" gives substring(4) = "567890AB". The full id is still sent, with the package
     * name passed twice.
     */
    private void getMemberGetInfo() {
        String phoneState = DrawUtilss.getPhoneState(this);
        if (phoneState.length() > 8) {
            String ss = phoneState.substring(phoneState.length() - 8);
            tv_id.setText("id:" + ss);
        } else {
            tv_id.setText("id:" + phoneState);
        }
        new MemberGetInfoPresenter(this).getMemberGetInfo(phoneState, getPackageName(), getPackageName());
    }


    /**
     * Walks every peizhi entry; if several entries share a type, the last one's values stay on
     * screen. Any exception outside the inner try blocks, such as a null list, stops the loop and
     * skips the membership switch below.
     */
    @Override
    public void showMenberGetInfo(MenberGetInfoBean result) {
        dismissDialog();
        this.result = result;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            for (int i = 0; i < result.getPeizhi().size(); i++) {
                if (4 == result.getPeizhi().get(i).getType()) {
                    try {
                        tv_ykyh.setText(result.getPeizhi().get(i).getGet_free_day() + "天畅享");
                        tv_now_price.setText("0.00");
                        tv_price_old_ykhy.setText("随后¥" + result.getPeizhi().get(i).getPrice() + "/" + getPriceType(result.getPeizhi().get(i).getCycle_day()));

                        // The shown "original" price is three times the real one with a floor of
                        // 9.99. Price "3.5" gives 10.5, shown as "10.5"; price "2" gives 6, which
                        // becomes 9.99. "#.##" drops trailing zeros.
                        double v = Double.valueOf(result.getPeizhi().get(i).getPrice()) * 3;
                        if (v < 10) {
                            v = 9.99;
                        }
                        DecimalFormat df  = new DecimalFormat("#.##");
                        String format = df.format(v);
                        tv_type_4.setText("到期后自动续费" + getPriceType(result.getPeizhi().get(i).getCycle_day()) + "会员，原价" + format + "元，现价" + result.getPeizhi().get(i).getPrice() + "元，可以随时取消");

                        // A non-numeric cycle_day throws here, and the inner catch then skips the
                        // rest of this block. Cycle "30" yields a date 30 days from now.
                        int cycleDay = Integer.valueOf(result.getPeizhi().get(i).getCycle_day());
                        long l = System.currentTimeMillis() + (cycleDay * dayTime);
                        String time = "";
                        try {
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
                            time = sdf1.format(new Date(l));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Replaces the notice set above, so the label ends up showing the renewal
                        // price and the date one cycle ahead.
                        tv_type_4.setText("到期后按照" + result.getPeizhi().get(i).getPrice() + "元自动续费至" + time + ",可随时取消。");

                        tv_price_old_ykhy.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (3 == result.getPeizhi().get(i).getType()) {
                    try {
                        tv_nkhy_now_price.setText("" + result.getPeizhi().get(i).getPrice());

                        // Same tripling for the yearly plan with a floor of 39.99: price "12"
                        // gives 36, which becomes 39.99; price "15" gives 45, shown as "45".
                        double v = Double.valueOf(result.getPeizhi().get(i).getPrice()) * 3;
                        if (v < 40) {
                            v = 39.99;
                        }
                        DecimalFormat df  = new DecimalFormat("#.##");
                        String format = df.format(v);
                        tv_price_old_nkhy.setText("  原价：" + format);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // m_type 2, 3 and 4 are paid tiers: they show an end date read as epoch milliseconds
            // and hide the pay panel. Any other value counts as an ordinary member and shows the
            // pay panel.
            switch (result.getM_type()) {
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
                    tv_vip_type.setText("VIP会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(sdf.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    ll_alipay_type.setVisibility(View.VISIBLE);
                    // 没有签约数据时隐藏签约方式
                    if (TextUtils.isEmpty(result.getSign_data()) || "[]".equals(result.getSign_data()) || "null".equals(result.getSign_data())) {
                        ll_alipay_type.setVisibility(View.GONE);
                    }
                    break;
                default:
                    tv_vip_type.setText("普通会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip_n), null, null, null);
                    tv_vip_time.setText("");
                    ll_pay_view.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGetLink(List<GetLinkBean.DataBean> getLinkBean) {
        this.getLinkBean = getLinkBean;
    }

    /**
     * pay_info is the order string passed unchanged to the Alipay SDK.
     */
    @Override
    public void showMemberPayVip(VipPayOrder vipPayOrder) {
        dismissDialog();
        String data = vipPayOrder.getPay_info();
        pay(data);
    }

    /**
     * Each failure callback only closes the progress dialog, so a failed request leaves the screen
     * as it was.
     */
    @Override
    public void getShowMemberPayVipFailure() {
        dismissDialog();
    }

    @Override
    public void getMemberGetInfoFailure() {
        dismissDialog();
    }

    @Override
    public void getRandomInfoFailure() {
    }

    @Override
    public void getMemberPayVipFailure() {
        dismissDialog();
    }

    /**
     * Signing path. The gateway prefix is removed so only the query string is left, then the whole
     * string is URL-encoded so it survives as a single sign_params value. If nothing resolves the
     * alipays link, nothing happens. The result does not come back through mHandler; it reaches
     * the screen when onStart reloads member info.
     */
    @Override
    public void getPayVipAgreementViewSuccess(PayVipAgreementBean agreementBean) {
        dismissDialog();
        if (agreementBean != null && agreementBean.getPay_info() != null) {

            String pay_info = agreementBean.getPay_info();
            pay_info = pay_info.replace("https://openapi.alipay.com/gateway.do?", "");
            try {
                // UTF-8 is always supported on Java platforms, so in practice this catch never
                // runs and the encoded string is used.
                pay_info = URLEncoder.encode(pay_info, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String url = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + pay_info;
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * PayTask.pay blocks until Alipay returns, so it runs on a new thread. The raw result string
     * is posted to mHandler, which was created on the main thread and so handles it there.
     */
    private void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AliPayVipDetailActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Parses the SDK result with PayResult. Status "9000" is forwarded to handler, which refreshes
     * membership. Every other status shows a toast and sends 8000.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    //   支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        handler.sendEmptyMessage(9000);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                        }
                        handler.sendEmptyMessage(8000);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Reacts only to what == 9000; any other message is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 9000) {
                rechargeSucceed();
            }
        }
    };

    /**
     * Reloads member info so the header switches to the paid tier and the pay panel hides.
     */
    private void rechargeSucceed() {
        ToastUtils.showToast(this, "升级成功");
        getMemberGetInfo();
    }

    /**
     * Guarded against a missing view. INVISIBLE rather than GONE keeps the layout unchanged.
     */
    private void hisBtnVip7() {
        if (cb_vip_7 == null) {
            return;
        }
        cb_vip_7.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, including coming back from Alipay or an
        // agreement web page, so the page reflects the latest membership.
        getMemberGetInfo();
    }

    /**
     * Takes a View so it can serve as a click handler. It sends the current priceType with the
     * device id, and both the success and the failure callbacks reload member info.
     */
    public void getPayVipAgreementBreak(View view) {
        new PayVipAgreementBreakPresenter(this).getpayVipAgreementBreak(DrawUtilss.getPhoneState(this), priceType, getPackageName(), getPackageName());
    }

    @Override
    public void getPayVipAgreementBreakSuccess(String data) {
        getMemberGetInfo();
    }

    @Override
    public void getPayVipAgreementBreakFailure() {
        getMemberGetInfo();
    }


    /**
     * Builds "同意《会员服务协议》和《自动续费协议》" into the checkbox, clearing it first because the no-argument
     * overload has already filled it. It also builds a "请先同意" version into textView when one is
     * given. The same span objects go into both views.
     */
    private void initAgreement(TextView textView) {
        cb_agreement.setText("");
        SpannableString spannableString = new SpannableString("同意");
        Utils.getAppName(RxApp.application);
        SpannableString spannableString2 = new SpannableString("《会员服务协议》");
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens every link entry of type 1, so duplicate entries open several pages. If
                // links have not loaded, it re-requests them and the user has to tap again.
                Log.e(EventBus.TAG, "点击了用户服务协议》");
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean datum : getLinkBean) {
                        if (datum.getType() == 1) {
                            WebActivity.newIntent(mContext, datum.getLink_url());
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
        }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString3 = new SpannableString("《自动续费协议》");
        spannableString3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same logic as the other span, but for link entries of type 2.
                Log.e(EventBus.TAG, "点击了《隐私政策》");
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean datum : getLinkBean) {
                        if (datum.getType() == 2) {
                            WebActivity.newIntent(mContext, datum.getLink_url());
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
        }, 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString4 = new SpannableString("和");

        cb_agreement.append(spannableString);
        cb_agreement.append(spannableString2);
        cb_agreement.append(spannableString4);
        cb_agreement.append(spannableString3);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links do
        // nothing.
        cb_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        if (textView != null) {
            textView.setText("");
            SpannableString spannableString_1 = new SpannableString("请先" + "同意");
            textView.append(spannableString_1);
            textView.append(spannableString2);
            textView.append(spannableString4);
            textView.append(spannableString3);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Appends the agreement text without clearing first, so it relies on being called once, from
     * findUI; a second call would double the text.
     */
    private void initAgreement() {

        SpannableString spannableString = new SpannableString("同意");
        Utils.getAppName(RxApp.application);
        SpannableString spannableString2 = new SpannableString("《会员服务协议》");
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了用户服务协议》");
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean datum : getLinkBean) {
                        if (datum.getType() == 1) {
                            WebActivity.newIntent(mContext, datum.getLink_url());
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
        }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString3 = new SpannableString("《自动续费协议》");
        spannableString3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《隐私政策》");
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean datum : getLinkBean) {
                        if (datum.getType() == 2) {
                            WebActivity.newIntent(mContext, datum.getLink_url());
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
        }, 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString4 = new SpannableString("和");

        cb_agreement.append(spannableString);
        cb_agreement.append(spannableString2);
        cb_agreement.append(spannableString4);
        cb_agreement.append(spannableString3);
        cb_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Runs the checks in order: Alipay installed, then agreement ticked. The dialog's confirm
     * ticks the box and calls this again, so the second pass goes on to payment after the install
     * check runs again.
     */
    private void btnOpenVip() {
        //1.检测支付宝是否安装
        if (!isAliPayInstalled(mContext)) {
            ToastUtils.showToast(mContext, "升级失败,您还未安装支付宝APP");
            return;
        }
        //2.检查是否已同意协议
        if (!cb_agreement.isChecked()) {
            showAgreementDialog();
            return;
        }

        // "4" goes through agreement signing via getPayVipAgreementViewSuccess. Any other code
        // goes through a one-off order via showMemberPayVip and pay. The dialog shown here is
        // closed by those callbacks.
        boolean isAgreementType = "4".equals(priceType);

        showDialog();
        if (isAgreementType) {
            new PayVipAgreementPresenter(this).getPayVipAgreement(DrawUtilss.getPhoneState(this), priceType, getPackageName(), getPackageName());
        } else {
            new MemberPayVipPresenter(this).getMemberPayVip(DrawUtilss.getPhoneState(this), priceType, getPackageName(), getPackageName());
        }


    }

    /**
     * 显示用户协议弹窗
     */
    private void showAgreementDialog() {
        // Builds a new dialog on each call and fills its content with the linked agreement text
        // through initAgreement(content).
        Dialog noticeDialog = new Dialog(mContext);
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noticeDialog.setContentView(R.layout.agreement_dialog);

        TextView title = noticeDialog.findViewById(R.id.tv_title);
        title.setText("温馨提示");
        title.setTextSize(16);
        TextView content = noticeDialog.findViewById(R.id.tv_content);
        initAgreement(content);

        Button btn_text = noticeDialog.findViewById(R.id.btn_text);
        btn_text.setText("同意并开通");
        noticeDialog.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                cb_agreement.setChecked(true);
                //开通会员
                btnOpenVip();
            }
        });
        noticeDialog.show();
    }

    /**
     * 检测是否安装了支付宝
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    /**
     * Skips empty or null input. Otherwise startActivity throws ActivityNotFoundException if
     * nothing handles the URI.
     */
    private void startUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    /**
     * 按周期天数返回周期名称
     */
    private String getPriceType(String day) {
        try {
            int dayI = Integer.parseInt(day);
            if (dayI == 7) {
                return "周";
            } else if (dayI == 30) {
                return "月";
            } else if (dayI == 90) {
                return "季";
            } else if (dayI == 180) {
                return "半年";
            } else {
                return day + "天";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //如果不为空，并且传了参数，就执行关闭
        if (isShowCloseView && myVipDetailView != null) myVipDetailView.closeActivity();
    }

    /**
     * Callback through which this page asks another screen to close itself when it is destroyed.
     */
    public interface IMyVipDetailView {
        void closeActivity();
    }
}

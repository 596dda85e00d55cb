/*
 * Builds a full-screen, dimmed first-launch agreement popup with two clickable links, a
 * caller-supplied tail of text and accept/decline buttons. Both constructors and both
 * showPopupProtocol overloads funnel into initPopup, and the shorter forms pass an empty tail.
 * showPopupProtocol keeps the single instance in popupShowAd and checks Constants.IS_FIRST_OPEN.
 * The constructor requests the link list through GetLinkPresenter, and showGetLink stores it for
 * the agreement and privacy spans. Accepting writes the flag under two keys, sends a broadcast
 * whose action is unique to this process run, then calls runApp.
 */
package com.belroVio.libs.base.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.Presenter.GetLinkPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopupProtocol extends PopupWindow  implements GetLinkView {
    /**
     * Written on accept alongside Constants.IS_FIRST_OPEN, but showPopupProtocol checks only the
     * Constants key.
     */
    public static final String IS_FIRST_OPEN = "IS_FIRST_OPEN";
    /**
     * Single shared instance; null means the next showPopupProtocol call constructs a new popup
     * for the activity and tail passed in.
     */
    public static PopupProtocol popupShowAd;
    //弹出提示框
    private View view;
    private Activity mContext;
    /**
     * Entries from the last showGetLink callback; null or empty makes a link tap call requestData
     * instead of opening anything.
     */
    private List<GetLinkBean.DataBean> getLinkBean;
    /**
     * Same as passing an empty contentHide, which initPopup then extends with the standard ending.
     */
    public PopupProtocol(Activity context, IProtocolPopupView infoCallback) {
        initPopup(context, infoCallback, "");
    }

    public PopupProtocol(Activity context, IProtocolPopupView infoCallback, String contentHide) {
        initPopup(context, infoCallback, contentHide);
    }

    /**
     * 应用的名称
     */
    private String getAppName(Context context) {
        // Resolves the label of the running package; any exception from the lookup is printed and
        // the method returns null.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // A label written as plain text in the manifest has no resource id (0).
            return labelRes != 0 ? context.getResources().getString(labelRes)
                    : packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs inside the constructor: it inflates the layout, wires the buttons and links, and
     * configures the window, and requestData already hands this partly built popup to the
     * presenter.
     */
    private void initPopup(Activity context, final IProtocolPopupView infoCallback, String contentHide) {
        // contentHide must not be null. The standard ending is added only when the text lacks the
        // fixed agreement phrase, so a tail that already contains it gets no second ending, and an
        // empty tail becomes just the ending.
        if (contentHide.indexOf("如你同意以上协议内容") == -1) {
            contentHide += Constants.PERMISSIONS_POPUP_END;
        }

        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_protocol_layout, null);
        // Started before the spans are built, so the list has a chance to be stored before the
        // first link tap.
        requestData();
        view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the host activity too, and no flag is written, so the popup is
                // offered again on the next call.
                mContext.finish();
                PopupProtocol.this.dismiss();
                popupShowAd = null;
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupProtocol.this.dismiss();
                // The accept flag goes under two keys: Constants.IS_FIRST_OPEN, which
                // showPopupProtocol reads, and this class's own IS_FIRST_OPEN below.
                SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");

                Intent intent = new Intent();//创建Intent对象
                intent.setAction(ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL);//设置Action
                // The intent carries only the action, with no extras; it is sent before runApp, so
                // receivers hear of acceptance before the callback runs.
                mContext.sendBroadcast(intent);

                SharedPreferencesUtils.setSting(IS_FIRST_OPEN, "1");

                infoCallback.runApp();
                popupShowAd = null;
            }
        });


        String privacyPolicyPartText = "　 欢迎使用 " + getAppName(context);
        String privacyPolicyPart1Text = " APP！在你使用时，需要连接数据网络或者WIFI网络，产生的流量费用请咨询当地运营商。";
        String privacyPolicyPart2Text = "APP非常重视您的隐私保护和个人信息保护。在你使用";
        String privacyPolicyPart3Text = "APP服务之前，请认真阅读";

        // getAppName is called three times; a null result puts the text null into the sentence at
        // each place.
        String privacyPolicyText = privacyPolicyPartText + privacyPolicyPart1Text + getAppName(context) + privacyPolicyPart2Text + getAppName(context) + privacyPolicyPart3Text;

        TextView tv_protocol_name = view.findViewById(R.id.tv_protocol_name);
        SpannableString spannableString = new SpannableString(privacyPolicyText);
        SpannableString agreementText = new SpannableString("《用户服务协议》");
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens every entry whose type is 1, so duplicate type-1 entries call showWeb more
                // than once; with no list yet, the tap only re-requests.
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        if (dataBean.getType() == 1) {
                            infoCallback.showWeb(1, dataBean.getLink_url(), dataBean.getTitle());
                        }
                    }
                } else {
                    requestData();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {//设置点击字体颜色
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);//没有下划线
            }
        }, 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyText = new SpannableString("《隐私政策》");
        privacyText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Log.e(EventBus.TAG, "点击了《隐私政策》");
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        // Same lookup as the agreement link but for type 2; both links pass 1 as
                        // showWeb's first argument.
                        if (dataBean.getType() == 2) {
                            infoCallback.showWeb(1, dataBean.getLink_url(), dataBean.getTitle());
                        }
                    }
                } else {
                    requestData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {//设置点击字体颜色
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);//没有下划线
            }
        }, 0, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString gdtSdkPrivacyText = new SpannableString("《优量汇SDK隐私保护声明》");
        gdtSdkPrivacyText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《优量汇SDK隐私保护声明》");
                WebActivity.newIntent("优量汇SDK隐私保护声明", "https://qzs.gdtimg.com/union/res/union_cdn/page/dev_rules/ylh_sdk_privacy_statement.html"
                        , mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {//设置点击字体颜色
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);//没有下划线
            }
        }, 0, gdtSdkPrivacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString umengPrivacyText = new SpannableString("《友盟SDK隐私政策》");
        umengPrivacyText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《UMENG》");
                WebActivity.newIntent(mContext, "https://www.umeng.com/page/policy");

            }

            @Override
            public void updateDrawState(TextPaint ds) {//设置点击字体颜色
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);//没有下划线
            }
        }, 0, umengPrivacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString andText = new SpannableString("及");
        SpannableString commaText = new SpannableString("、");

        // Visible order: body, agreement link, enumeration comma, privacy link, closing sentences,
        // then contentHide; changing the append order changes the paragraph.
        tv_protocol_name.append(spannableString);
        tv_protocol_name.append(agreementText);
        tv_protocol_name.append(commaText);
        tv_protocol_name.append(privacyText);
        tv_protocol_name.append("全部条款，你同意并接受全部条款再开始使用我们的服务。\n 　我们将按法律法规要求，采取相应安全保护措施。");
        // contentHide is a String, so it is appended as plain text after the closing sentences,
        // with no links or styling.
        tv_protocol_name.append(contentHide);

        // Without LinkMovementMethod the TextView does not dispatch taps to the ClickableSpan
        // objects, so the links would not respond.
        tv_protocol_name.setMovementMethod(LinkMovementMethod.getInstance());

        this.setOutsideTouchable(true);

        // Returning true consumes touches that reach the root view, so taps on the dimmed area do
        // not pass to the activity below; child buttons and linked text still handle their own
        // touches.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = view.findViewById(R.id.pop_layout).getTop();

                int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {

                    }
                }
                return true;
            }
        });
        this.setContentView(view);

        // MATCH_PARENT in both directions makes the popup fill the window, so the background below
        // dims everything around the dialog layout.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupProtocol.this.dismiss();
                // However it closes (a button, the back key), the next show builds a fresh popup
                // for its own activity.
                popupShowAd = null;
            }
        });
        //当点击其他地方，可以是popWindow消失
        this.setFocusable(true);

        // ARGB colour: an alpha of 0xB0 (176 of 255) over black gives a mostly opaque dark scrim.
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        this.setBackgroundDrawable(dw);

        this.setAnimationStyle(R.style.dialogAnim);
    }

    /**
     * Each call builds a new presenter with this popup as its view, for the package named by
     * Utils.getPackageName on the application context; showGetLink is the view method that stores
     * the result.
     */
    private void requestData() {
        GetLinkPresenter getLinkPresenter = new GetLinkPresenter(this);
        getLinkPresenter.getlink(Utils.getPackageName(RxApp.application));
    }

    /**
     * Set once when the class loads, with the current millisecond time appended, so the action
     * string differs between process runs; receivers must register with this constant, not a
     * copied literal.
     */
    public static final String ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL = "ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL" + System.currentTimeMillis();

    /**
     * 显示弹出框
     *
     * @param activity
     * @param view
     */
    public static void showPopupProtocol(Activity activity, View view, IProtocolPopupView infoCallback) {
        // Delegates with an empty tail, so only the standard ending is added to the text.
        showPopupProtocol(activity, view, infoCallback, "");
    }

    /**
     * 显示弹出框
     *
     * @param activity
     * @param view
     */
    public static void showPopupProtocol(Activity activity, View view, IProtocolPopupView infoCallback, String contentHide) {
        // Reads Constants.IS_FIRST_OPEN; any non-empty value counts as accepted, and nothing is
        // shown.
        String sp = SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, "");
        if (!TextUtils.isEmpty(sp)) {
            return;
        }

        // contentHide only takes effect when a new instance is built; a reused popup keeps the
        // tail from its first construction.
        if (popupShowAd == null) {
            popupShowAd = new PopupProtocol(activity, infoCallback, contentHide);
        }
        // Already showing means no change; otherwise the popup is shown centred over the window
        // that holds the given view.
        if (!popupShowAd.isShowing()) {
            popupShowAd.dismiss();
            popupShowAd.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 获取失败
     */
    @Override
    public void getRandomInfoFailure() {

    }

    /**
     * Replaces any earlier list; the empty getRandomInfoFailure leaves the field as it was.
     */
    @Override
    public void showGetLink(List<GetLinkBean.DataBean> getLinkBean) {
        this.getLinkBean = getLinkBean;
    }
}

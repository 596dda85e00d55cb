/*
 * Shows a full-screen, dimmed first-launch dialog whose text holds two clickable links and an
 * accept/decline button pair, and only while the IS_FIRST_OPEN preference is still empty.
 * showPopupProtocol keeps one instance in the static popupShowAd. The constructor inflates the
 * layout and starts a link request through GetLinkPresenter, passing this popup as the
 * GetLinkView. showGetLink then stores the list that the link spans read. Accepting writes "1"
 * under IS_FIRST_OPEN and calls runApp, declining finishes the host activity, and every dismissal
 * clears popupShowAd.
 */
package com.belroVio.libs.base.ui.popup;

import android.app.Activity;
import android.content.Context;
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

import com.belroVio.libs.net.MyAdUtils.Presenter.GetLinkPresenter;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopupPermissions extends PopupWindow  implements GetLinkView {
    /**
     * Preference key read by showPopupProtocol and written on accept; any non-empty stored value
     * stops the popup from showing on later calls.
     */
    public static final String IS_FIRST_OPEN = "IS_FIRST_OPEN";
    /**
     * Single shared instance; null means the next showPopupProtocol call constructs a new popup
     * bound to the activity passed in.
     */
    public static PopupPermissions popupShowAd;
    private View view;
    private Activity mContext;
    /**
     * Entries from the last showGetLink callback; stays null until then, and both link spans treat
     * null or empty as not loaded yet.
     */
    private List<GetLinkBean.DataBean> getLinkBean;




    public PopupPermissions(Activity context, IProtocolPopupView infoCallback) {
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_protocol_layout, null);
        // Started before the spans are built, so the list has a chance to be stored before the
        // user taps a link; a tap that finds no list calls requestData again.
        requestData();
        view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the host activity as well as the popup, and leaves
                // IS_FIRST_OPEN empty, so the popup is offered again on the next call.
                mContext.finish();
                PopupPermissions.this.dismiss();
                popupShowAd = null;
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupPermissions.this.dismiss();
                // The flag is stored before runApp, so it is already set if runApp leads back into
                // showPopupProtocol, which then returns early.
                SharedPreferencesUtils.setSting(IS_FIRST_OPEN, "1");

                infoCallback.runApp();
                popupShowAd = null;
            }
        });


        String privacyPolicyPartText = "　 欢迎使用 "+getAppName(context);
        String privacyPolicyPart1Text = " APP！在你使用时，需要连接数据网络或者WIFI网络，产生的流量费用请咨询当地运营商。";
        String privacyPolicyPart2Text ="APP非常重视您的隐私保护和个人信息保护。在你使用";
        String privacyPolicyPart3Text ="APP服务之前，请认真阅读";

        // getAppName is called three times; if it returns null, string concatenation inserts the
        // text null at each place. The order is greeting plus name, network notice, name, privacy
        // sentence, name, read-before-use prompt.
        String privacyPolicyText = privacyPolicyPartText +privacyPolicyPart1Text+ getAppName(context)+privacyPolicyPart2Text+getAppName(context)+privacyPolicyPart3Text;

        TextView tv_protocol_name = view.findViewById(R.id.tv_protocol_name);
        SpannableString spannableString = new SpannableString(privacyPolicyText);
        SpannableString agreementText = new SpannableString("《用户服务协议》");
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens every entry whose type is 1, so two type-1 entries would call showWeb
                // twice; with no list yet, the tap only re-requests and opens nothing.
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

                Log.e(EventBus.TAG,"点击了《隐私政策》");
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

        SpannableString andText = new SpannableString("及");

        // The append order builds one paragraph: body, agreement link, joining character, privacy
        // link, then the closing sentences; reordering these calls reorders the visible text.
        tv_protocol_name.append(spannableString);
        tv_protocol_name.append(agreementText);
        tv_protocol_name.append(andText);
        tv_protocol_name.append(privacyText);
        tv_protocol_name.append("全部条款，你同意并接受全部条款再开始使用我们的服务。\n 　我们将按法律法规要求，采取相应安全保护措施，尽力保护您的信息安全。");


        // Without LinkMovementMethod the TextView does not dispatch taps to the ClickableSpan
        // objects, so neither link would respond.
        tv_protocol_name.setMovementMethod(LinkMovementMethod.getInstance());

        this.setOutsideTouchable(true);

        // Returning true consumes every touch that reaches the root view, so taps on the dimmed
        // area are absorbed instead of passing to the activity below; the buttons and the linked
        // text still receive their own touches first.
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

        // MATCH_PARENT in both directions makes the popup cover the whole window, so the
        // translucent background set below dims everything around the dialog layout.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupPermissions.this.dismiss();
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
     * 应用的名称
     */
    private String getAppName(Context context) {
        // Resolves the label of the running package; any exception from the lookup is printed and
        // the method falls through to return null.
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
     * Each call builds a new presenter with this popup as its view and asks for the links of the
     * package named by Utils.getPackageName on the application context; showGetLink is the view
     * method that stores the result.
     */
    private void requestData() {
        GetLinkPresenter getLinkPresenter = new GetLinkPresenter(this);
        getLinkPresenter.getlink(Utils.getPackageName(RxApp.application));
    }

    /**
     * 显示弹出框
     *
     * @param activity
     * @param view
     */
    public static void showPopupProtocol(Activity activity, View view, IProtocolPopupView infoCallback) {
        // Any non-empty stored value, not only "1", counts as already accepted and skips the
        // popup.
        String sp = SharedPreferencesUtils.getSting(IS_FIRST_OPEN, "");
        if (!TextUtils.isEmpty(sp)) {
            return;
        }

        // An existing instance is reused even when a different activity or callback is passed,
        // until a dismissal clears it.
        if (popupShowAd == null) {
            popupShowAd = new PopupPermissions(activity, infoCallback);
        }
        // If the popup is already on screen the call does nothing; otherwise it is shown centred
        // over the window that holds the given view.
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
     * Replaces any earlier list with the new reference; getRandomInfoFailure leaves the field
     * untouched, so a still-null list makes the next link tap request again.
     */
    @Override
    public void showGetLink(List<GetLinkBean.DataBean> getLinkBean) {
        this.getLinkBean = getLinkBean;
    }
}

package com.belroVio.libs.utils.CsjUtls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.belroVio.libs.base.ui.SplashFunctionActivity;
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.base.ui.vip.view.IAliPayView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.iViews.ICsjDrawView;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The VIP check and the in-page ads every screen uses: the main-page interstitial, native feeds
 * (GDT and CSJ), the CSJ draw popup, reward videos and the function splash. A VIP member sees none
 * of them.
 */
public class AdUtil {
    private static final String TAG = "AdUtil";

    public static final String NATIVE_TYPE_CSJ = "NATIVE_TYPR_CSJ";
    public static final String DRAW_TYPE_CSJ = "DRAW_TYPR_CSJ";

    /** Set once an interstitial was received: any, GDT, on the main page, in a function. */
    public static boolean isOpenTcAdSuccess = false;
    public static boolean isOpenTcAdGdtSuccess = false;
    public static boolean isOpenMainTcAdSuccess = false;
    public static boolean isOpenFunctionTcAdSuccess = false;

    /** true while the interstitial being loaded is the main-page one, false for one in a function. */
    public static boolean nowShowTcType = true;

    /** Ids of the views whose reward video was watched to its reward (this run). */
    private static final Set<String> JLSP_REWARDED = new HashSet<>();

    /**
     * The VIP check: true only while the member record the server last sent (stored in PublicSp)
     * names a member type and its end time has not passed.
     */
    public static boolean getIsvipStart() {
        if (RxApp.application == null) {
            return false;
        }
        return PublicSp.isVip();
    }

    /** true once the reward video started from the view with this id paid its reward. */
    public static boolean isViewShowJlsp(int viewId) {
        return JLSP_REWARDED.contains(String.valueOf(viewId));
    }

    private static VersionAdSwitchBean switches(Context context) {
        return VersionAdSwitchBean.getVersionAdSwitchBean(context, context.getPackageName(), Utils.getVersionCode(context));
    }

    private static boolean adsOn() {
        return Constants.IS_OPENAD != null && Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd());
    }

    private static String pick(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return null;
        }
        String[] arr = ids.split(",");
        if (arr.length == 0) {
            return null;
        }
        return arr[new Random().nextInt(arr.length)];
    }

    /**
     * The main-page interstitial, at most once a run: CSJ full-screen video when CSJ's interstitial
     * is on, else the GDT interstitial. Needs the anchor view (the page's tv_closeBanner).
     */
    public static void openTcAdOne(Activity activity, View anchor) {
        if (activity == null || activity.isFinishing() || anchor == null) {
            return;
        }
        if (getIsvipStart() || isOpenMainTcAdSuccess) {
            return;
        }
        if (!adsOn() || !"1".equals(PublicSp.getad_cp_on())) {
            return;
        }
        VersionAdSwitchBean versionAdSwitchBean = switches(activity);
        nowShowTcType = true;
        if ("1".equals(versionAdSwitchBean.getCsj().getCp()) && "1".equals(PublicSp.getad_is_open_csj_on())) {
            CsjAdUtils.showCsjLoadFullScreenVideoAd(activity, Constants.CSJ_NEW_INTERTERSTAL);
        } else if ("1".equals(versionAdSwitchBean.getGdt().getCp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
            GdtAdutils.getUnifiedInterstitialExpressAD(activity, Constants.InterteristalPosID);
        }
    }

    /** The GDT native feed in container; see GdtAdutils.getNativeExpressAD (same arguments). */
    public static void showGdtNativeExpressAd(boolean isGdtDrawAd, int repeatTime, int time, Activity activity, FrameLayout container, String ids) {
        showGdtNativeExpressAd(isGdtDrawAd, repeatTime, time, activity, container, ids, true);
    }

    public static void showGdtNativeExpressAd(boolean isGdtDrawAd, int repeatTime, int time, Activity activity, FrameLayout container, String ids, boolean isFailReplace) {
        if (activity == null || container == null || getIsvipStart()) {
            return;
        }
        if (!adsOn() || !"1".equals(PublicSp.getad_is_open_gdt_on())) {
            return;
        }
        GdtAdutils.getNativeExpressAD(isGdtDrawAd, repeatTime, time, activity, container, ids, isFailReplace);
    }

    /**
     * A CSJ express ad from a random id of ids in container: a feed ad for NATIVE_TYPR_CSJ, a draw
     * ad for DRAW_TYPR_CSJ. Closing a feed ad empties the container and calls
     * iCsjDrawView.removeAllViews() (the caller may then request again).
     */
    public static void showNativeExpressAd(final Activity activity, final FrameLayout container, String ids, String type, final ICsjDrawView iCsjDrawView) {
        if (activity == null || activity.isFinishing() || container == null || getIsvipStart()) {
            return;
        }
        if (!adsOn() || !"1".equals(PublicSp.getad_is_open_csj_on())) {
            return;
        }
        String posId = pick(ids);
        if (TextUtils.isEmpty(posId)) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), 0)
                .build();
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "CSJ express onError: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                    return;
                }
                final TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int t) {
                    }

                    @Override
                    public void onAdShow(View view, int t) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        container.removeAllViews();
                        UIUtils.removeFromParent(view);
                        container.setVisibility(View.VISIBLE);
                        container.addView(view);
                    }
                });
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        container.removeAllViews();
                        if (iCsjDrawView != null) {
                            iCsjDrawView.removeAllViews();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                if (ad instanceof TTDrawFeedAd) {
                    ((TTDrawFeedAd) ad).setDrawVideoListener(logDrawListener());
                }
                ad.render();
            }
        };
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(activity);
        if (DRAW_TYPE_CSJ.equals(type)) {
            adNative.loadExpressDrawFeedAd(adSlot, listener);
        } else {
            adNative.loadNativeExpressAd(adSlot, listener);
        }
    }

    private static TTDrawFeedAd.DrawVideoListener logDrawListener() {
        return new TTDrawFeedAd.DrawVideoListener() {
            @Override
            public void onClick() {
                Log.i(TAG, "draw ad clicked");
            }

            @Override
            public void onClickRetry() {
                Log.i(TAG, "draw ad retry");
            }
        };
    }

    private interface RewardResult {
        void loadFail();

        void closed(boolean rewarded);
    }

    /** Loads and shows one CSJ reward video on Constants.CSJ_JLSP_ID (needs the reward switch on). */
    private static void loadRewardVideo(final Activity activity, final RewardResult result) {
        VersionAdSwitchBean versionAdSwitchBean = switches(activity);
        boolean open = adsOn() && "1".equals(PublicSp.getad_is_open_csj_on())
                && "1".equals(versionAdSwitchBean.getCsj().getGnjlsp());
        String posId = pick(Constants.CSJ_JLSP_ID);
        if (!open || TextUtils.isEmpty(posId)) {
            result.loadFail();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setAdCount(1)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "reward onError: " + code + " " + message);
                result.loadFail();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                if (activity.isFinishing()) {
                    result.loadFail();
                    return;
                }
                final boolean[] rewarded = new boolean[1];
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        result.closed(rewarded[0]);
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        rewarded[0] = isRewardValid;
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    /**
     * Reward video before a feature. A VIP member gets showSplashAdSuccess() at once. Otherwise:
     * no ad (switch off, no id, load error) -> loadAdFail(); closed with the reward ->
     * showSplashAdSuccess() and the view id (viewId, may be empty) counts as watched; closed
     * without it -> showSplashAdFail().
     */
    public static void show_Jlsp(Activity activity, final String viewId, final IAdShowJlspTypeView view) {
        if (getIsvipStart()) {
            if (view != null) {
                view.showSplashAdSuccess();
            }
            return;
        }
        if (activity == null || activity.isFinishing()) {
            if (view != null) {
                view.loadAdFail();
            }
            return;
        }
        loadRewardVideo(activity, new RewardResult() {
            @Override
            public void loadFail() {
                if (view != null) {
                    view.loadAdFail();
                }
            }

            @Override
            public void closed(boolean rewarded) {
                if (rewarded && !TextUtils.isEmpty(viewId)) {
                    JLSP_REWARDED.add(viewId);
                }
                if (view != null) {
                    if (rewarded) {
                        view.showSplashAdSuccess();
                    } else {
                        view.showSplashAdFail();
                    }
                }
            }
        });
    }

    /**
     * Reward video (e.g. another try in a game): showAdSuccess() once it paid its reward (at once
     * for a VIP member), showAdFail() when none could be shown or it closed without one.
     */
    public static void showJLSP(Context context, final IAdJlspView view) {
        if (getIsvipStart()) {
            if (view != null) {
                view.showAdSuccess();
            }
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            if (view != null) {
                view.showAdFail();
            }
            return;
        }
        loadRewardVideo((Activity) context, new RewardResult() {
            @Override
            public void loadFail() {
                if (view != null) {
                    view.showAdFail();
                }
            }

            @Override
            public void closed(boolean rewarded) {
                if (view != null) {
                    if (rewarded) {
                        view.showAdSuccess();
                    } else {
                        view.showAdFail();
                    }
                }
            }
        });
    }

    /**
     * A splash ad (SplashFunctionActivity, CSJ or GDT) before a feature; the feature
     * (iAliPayView.showFun()) runs when the splash reports back, whatever the outcome, and at once
     * for a VIP member.
     */
    public static void showCsjGdtSplashAd(Activity activity, final IAliPayView iAliPayView) {
        if (getIsvipStart() || activity == null || activity.isFinishing()) {
            if (iAliPayView != null) {
                iAliPayView.showFun();
            }
            return;
        }
        SplashFunctionActivity.iAdShowTypeView = new IAdShowJlspTypeView() {
            @Override
            public void loadAdFail() {
                done();
            }

            @Override
            public void showSplashAdSuccess() {
                done();
            }

            @Override
            public void showSplashAdFail() {
                done();
            }

            private boolean reported;

            private void done() {
                if (reported) {
                    return;
                }
                reported = true;
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }
        };
        activity.startActivity(new Intent(activity, SplashFunctionActivity.class));
    }
}

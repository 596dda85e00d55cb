package com.belroVio.libs.utils.CsjUtls;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Random;

/**
 * CSJ full-screen video used as an interstitial. One method name for every caller:
 * showCsjLoadFullScreenVideoAd(activity[, posIds]).
 */
public class CsjAdUtils {
    private static final String TAG = "CsjAdUtils";

    /** The full-screen video on the default position list Constants.CSJ_NEW_INTERTERSTAL. */
    public static void showCsjLoadFullScreenVideoAd(Activity activity) {
        showCsjLoadFullScreenVideoAd(activity, Constants.CSJ_NEW_INTERTERSTAL);
    }

    /**
     * Loads one full-screen video from a random id of the comma-separated posIds (empty: the
     * default list) and shows it once cached. Nothing loads for a VIP, while the server's ad, CSJ
     * or interstitial switches are off, or when the activity is closing.
     */
    public static void showCsjLoadFullScreenVideoAd(final Activity activity, String posIds) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (AdUtil.getIsvipStart()) {
            return;
        }
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(activity, activity.getPackageName(), Utils.getVersionCode(activity));
        boolean open = Constants.IS_OPENAD != null && Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                && "1".equals(PublicSp.getad_is_open_csj_on())
                && "1".equals(PublicSp.getad_cp_on())
                && "1".equals(versionAdSwitchBean.getCsj().getCp());
        if (!open) {
            return;
        }
        if (TextUtils.isEmpty(posIds)) {
            posIds = Constants.CSJ_NEW_INTERTERSTAL;
        }
        if (TextUtils.isEmpty(posIds)) {
            return;
        }
        String[] ids = posIds.split(",");
        if (ids.length == 0) {
            return;
        }
        String posId = ids[new Random().nextInt(ids.length)];

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350.0F, 0.0F)
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError: code = " + code + " message = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AdUtil.isOpenTcAdSuccess = true;
                if (AdUtil.nowShowTcType) {
                    AdUtil.isOpenMainTcAdSuccess = true;
                } else {
                    AdUtil.isOpenFunctionTcAdSuccess = true;
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The answer comes later; the page may have closed meanwhile.
                if (ad == null || activity.isFinishing()) {
                    return;
                }
                ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }
}

// Stand-in for the CSJ ad SDK's TTAdNative (the ad loader). Each load answers on the main thread a
// moment later through the same listener the SDK uses: with plain placeholder ads, or with an
// error when the position id is empty or TTAdSdk.standInNoFill is set.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdPlaceholder;

public class TTAdNative {

    /** Answer delay of a load, in ms. */
    public static final long LOAD_DELAY_MS = 100;
    public static final int ERROR_NO_FILL = 20001;
    public static final int ERROR_NO_CODE_ID = 40006;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** 0 when the slot can be filled, else the error code it gets. */
    private static int errorOf(AdSlot slot) {
        if (slot == null || TextUtils.isEmpty(slot.getCodeId())) {
            return ERROR_NO_CODE_ID;
        }
        return TTAdSdk.standInNoFill ? ERROR_NO_FILL : 0;
    }

    private static String messageOf(int code) {
        return code == ERROR_NO_FILL ? "no fill" : "code id is empty";
    }

    /**
     * The timeoutMs argument is ignored here: every load answers after LOAD_DELAY_MS and makes no
     * network request. The SDK instead fetches the splash ad from its servers and gives up once
     * the timeout passes.
     */
    public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeoutMs) {
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || TTAdSdk.standInNoAnswer) {
                    return;
                }
                int error = errorOf(slot);
                if (error != 0) {
                    listener.onSplashLoadFail(new CSJAdError(error, messageOf(error)));
                    return;
                }
                CSJSplashAd ad = new com.bytedance.sdk.openadsdk.yk.b.b.iz(
                        new com.bytedance.sdk.openadsdk.yk.qp.iz.iz(context, slot.getCodeId()));
                listener.onSplashLoadSuccess(ad);
                // Render success follows load success at once with the same placeholder. In the
                // SDK, rendering is a separate step that can end in onSplashRenderFail.
                listener.onSplashRenderSuccess(ad);
            }
        }, LOAD_DELAY_MS);
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || TTAdSdk.standInNoAnswer) {
                    return;
                }
                int error = errorOf(slot);
                if (error != 0) {
                    listener.onError(error, messageOf(error));
                    return;
                }
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.getCodeId());
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        }, LOAD_DELAY_MS);
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || TTAdSdk.standInNoAnswer) {
                    return;
                }
                int error = errorOf(slot);
                if (error != 0) {
                    listener.onError(error, messageOf(error));
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd(slot.getCodeId());
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        }, LOAD_DELAY_MS);
    }

    /** Feed ads: adCount placeholders that close on tap (through the dislike callback). */
    public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        loadExpress(slot, listener, false);
    }

    /** Draw ads: placeholders whose click / retry go through the project's draw bridge. */
    public void loadExpressDrawFeedAd(final AdSlot slot, final NativeExpressAdListener listener) {
        loadExpress(slot, listener, true);
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener, final boolean draw) {
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || TTAdSdk.standInNoAnswer) {
                    return;
                }
                int error = errorOf(slot);
                if (error != 0) {
                    listener.onError(error, messageOf(error));
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                    ads.add(draw ? new TTNativeExpressAd.Draw(context, slot.getCodeId())
                            : new TTNativeExpressAd(context, slot.getCodeId()));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        }, LOAD_DELAY_MS);
    }
}

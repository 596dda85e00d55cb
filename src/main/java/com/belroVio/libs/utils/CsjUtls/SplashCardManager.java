package com.belroVio.libs.utils.CsjUtls;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The CSJ splash card: after a splash ad runs out, the ad may offer a smaller card. This shows it
 * over the splash container and tells the caller when it starts and when it closes.
 */
public class SplashCardManager {

    public interface Callback {
        void onStart();

        void onClose();
    }

    private static volatile SplashCardManager mInstance;
    private boolean mShowing;

    public static SplashCardManager getInstance() {
        if (mInstance == null) {
            synchronized (SplashCardManager.class) {
                if (mInstance == null) {
                    mInstance = new SplashCardManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Arms splashAd's card: once the ad offers it, it is shown over container (unless activity is
     * finishing) and callback.onStart() runs; callback.onClose() runs when the card closes.
     */
    public void init(final Activity activity, CSJSplashAd splashAd, final ViewGroup container, final Callback callback) {
        if (splashAd == null) {
            return;
        }
        splashAd.setSplashCardListener(new CSJSplashAd.SplashCardListener() {
            @Override
            public void onSplashCardReadyToShow(CSJSplashAd ad) {
                if (activity == null || activity.isFinishing() || container == null) {
                    return;
                }
                mShowing = true;
                if (callback != null) {
                    callback.onStart();
                }
                ad.showSplashCardView(container, activity);
            }

            @Override
            public void onSplashCardClick() {
            }

            @Override
            public void onSplashCardClose() {
                mShowing = false;
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
    }

    public boolean isShowing() {
        return mShowing;
    }
}

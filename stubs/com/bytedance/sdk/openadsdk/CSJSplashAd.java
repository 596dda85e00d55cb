// Stand-in for the CSJ ad SDK's CSJSplashAd: a loaded splash ad. Its events (show, click, close,
// and the splash card's ready/click/close) travel through the project's bridge classes
// (yo.b.iz.b.* senders -> yo.b.b.b.* receivers) to the listeners set here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface CSJSplashAd {

    /** The placeholder splash view; it reports shown once it is on screen. */
    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    /** With a card listener set, a splash that runs out its countdown first offers a splash card. */
    void setSplashCardListener(SplashCardListener listener);

    /** Shows the offered splash card over parent; it closes on tap or after its countdown. */
    void showSplashCardView(ViewGroup parent, Activity activity);

    /** Size (dp) of the small "click-eye" window the splash may shrink into: {width, height}. */
    int[] getSplashClickEyeSizeToDp();

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }
}

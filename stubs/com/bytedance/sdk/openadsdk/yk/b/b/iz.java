// Part of the CSJ ad SDK stand-in: the app-facing CSJSplashAd wrapped around the SDK-side splash
// ad (yk.qp.iz.iz). Listeners are wired through the project's bridge receivers
// (yo.b.b.b.b_2 for the splash, yo.b.b.b.iz for the card).
package com.bytedance.sdk.openadsdk.yk.b.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class iz implements CSJSplashAd {

    private final com.bytedance.sdk.openadsdk.yk.qp.iz.iz data;

    public iz(com.bytedance.sdk.openadsdk.yk.qp.iz.iz splashAdData) {
        this.data = splashAdData;
    }

    /** The SDK-side ad this wrapper stands for. */
    public com.bytedance.sdk.openadsdk.yk.qp.iz.iz getData() {
        return data;
    }

    @Override
    public View getSplashView() {
        return data == null ? null : data.getSplashView();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        if (data != null) {
            data.setSplashHandler(listener == null ? null : new com.bytedance.sdk.openadsdk.yo.b.b.b.b_2(listener));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setSplashCardListener(SplashCardListener listener) {
        if (data != null) {
            data.setCardHandler(listener == null ? null : new com.bytedance.sdk.openadsdk.yo.b.b.b.iz(listener));
        }
    }

    @Override
    public void showSplashCardView(ViewGroup parent, Activity activity) {
        if (data != null) {
            data.showCard(parent);
        }
    }

    @Override
    public int[] getSplashClickEyeSizeToDp() {
        return new int[]{108, 192};
    }
}

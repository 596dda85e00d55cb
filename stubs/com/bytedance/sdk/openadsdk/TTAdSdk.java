// Stand-in for the CSJ ad SDK's entry point TTAdSdk: init/start always succeed; every load goes to
// the stand-in TTAdNative, which answers with plain placeholder ads. standInNoFill is a test knob.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    /** Test knob: while true every load answers "no fill" (error 20001) instead of an ad. */
    public static volatile boolean standInNoFill = false;

    /** Test knob: while true no load ever answers (as if the network hung). */
    public static volatile boolean standInNoAnswer = false;

    private static TTAdConfig config;
    private static Context appContext;
    private static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context == null ? null : context.getApplicationContext();
        config = adConfig;
    }

    /** Starts the SDK; the callback answers success at once. */
    public static void start(Callback callback) {
        started = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}

/*
 * Starts the ad SDK once per process with a fixed configuration and hands out its TTAdManager.
 * init goes to doInit, which builds the config from Constants, calls TTAdSdk.init and then
 * TTAdSdk.start. The start callback only logs the result.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.belroVio.libs.data.Constants;

public class TTAdManagerHolder {
    private static final String TAG = "TTAdManagerHolder";
    /**
     * Set as soon as start is requested, whatever the callback later reports, so a later init call
     * does nothing even after a failure.
     */
    private static boolean sInit;

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(Constants.CSJ_APP_ID)
                .appName(Constants.CSJ_APP_NAME)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build();
    }

    private static void doInit(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                }
            });
            sInit = true;
        }
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }
}

// Stand-in for the GDT ad SDK's GDTAdSdk (com.qq.e.comm.managers): init keeps the app id; every
// load goes to the stand-in ad classes, which answer with plain placeholder ads. standInNoFill is a
// test knob.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class GDTAdSdk {

    /** Test knob: while true every load answers onNoAD (error 5004) instead of an ad. */
    public static volatile boolean standInNoFill = false;

    /** Test knob: while true no load ever answers (as if the network hung). */
    public static volatile boolean standInNoAnswer = false;

    public static final int ERROR_NO_FILL = 5004;
    public static final int ERROR_NO_POS_ID = 4001;

    private static String appId;

    public static void init(Context context, String gdtAppId) {
        appId = gdtAppId;
    }

    public static String getAppId() {
        return appId;
    }

    /** The error a load for posId gets, or null when it can be filled. */
    public static AdError errorFor(String posId) {
        if (TextUtils.isEmpty(posId)) {
            return new AdError(ERROR_NO_POS_ID, "position id is empty");
        }
        return standInNoFill ? new AdError(ERROR_NO_FILL, "no fill") : null;
    }
}

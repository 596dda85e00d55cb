/*
 * Reads the width and height in pixels from the context's display metrics, freshly on each call,
 * with nothing cached.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class PxUtils {

    public static int getDeviceWidthInPixel(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeightInPixel(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

package com.belroVio.libs.utils.gdtUtlis;

/**
 * Settings for GDT splash bidding: whether a bid floor (eCPM) is set before a splash is shown.
 */
public class DemoUtil {

    private static boolean sNeedSetBidECPM = false;

    public static void setNeedSetBidECPM(boolean need) {
        sNeedSetBidECPM = need;
    }

    public static boolean isNeedSetBidECPM() {
        return sNeedSetBidECPM;
    }
}

package com.belroVio.libs.utils.gdtUtlis;

import com.qq.e.comm.pi.IBidding;

/**
 * Client-side bidding report for a GDT ad: tells the ad whether it won or lost the auction.
 * REPORT_NONE (the default) reports nothing.
 */
public class DemoBiddingC2SUtils {

    public static final int REPORT_NONE = -1;
    public static final int REPORT_WIN = 0;
    public static final int REPORT_LOSS = 1;

    /** What reportBiddingWinLoss reports, and the prices it reports with. */
    private static int sReportBiddingWinLoss = REPORT_NONE;
    private static int sWinPrice = 300;
    private static int sLossPrice = 0;
    private static int sLossReason = 1;
    private static String sAdnId = "WinAdnID";

    public static void setReportBiddingWinLoss(int mode) {
        sReportBiddingWinLoss = mode;
    }

    public static void reportBiddingWinLoss(IBidding ad) {
        if (ad == null) {
            return;
        }
        switch (sReportBiddingWinLoss) {
            case REPORT_WIN:
                ad.sendWinNotification(sWinPrice);
                break;
            case REPORT_LOSS:
                ad.sendLossNotification(sLossPrice, sLossReason, sAdnId);
                break;
            default:
                break;
        }
    }
}

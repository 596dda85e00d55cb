// Stand-in for the GDT ad SDK's SplashAD (com.qq.e.ads.splash). fetchAdOnly() answers onADLoaded (or
// onNoAD) on the main thread; showAd(container) puts in a placeholder (a solid block labelled 广告,
// 5 s countdown) that reports onADPresent/onADExposure once on screen, ticks each second, and is
// dismissed (onADDismissed) on tap (after onADClicked) or when the countdown ends.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import adstandin.AdPlaceholder;

public class SplashAD implements IBidding {

    public static final int SECONDS = 5;
    public static final long LOAD_DELAY_MS = 100;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private DownloadConfirmListener downloadConfirmListener;
    private boolean loaded;
    private boolean shown;
    private boolean dismissed;
    private int bidEcpm = -1;
    private TextView view;
    private Object timer;

    /**
     * fetchDelay is ignored in this stub, while in the GDT SDK it sets how long the ad fetch may
     * take before it gives up.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        extraInfo.put("mp", "");
        extraInfo.put("request_id", String.valueOf(System.nanoTime()));
    }

    /**
     * No network fetch happens here: after a fixed 100 ms the answer comes from GDTAdSdk.errorFor
     * and the test knobs, whereas the GDT SDK requests the ad from its server.
     */
    public void fetchAdOnly() {
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || GDTAdSdk.standInNoAnswer) {
                    return;
                }
                AdError error = GDTAdSdk.errorFor(posId);
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            }
        }, LOAD_DELAY_MS);
    }

    /** Shows the loaded ad in container (once). */
    public void showAd(ViewGroup container) {
        if (!loaded || shown || container == null) {
            return;
        }
        shown = true;
        view = AdPlaceholder.block(context, AdPlaceholder.COLOR_SPLASH, "开屏 " + SECONDS);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean present;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (present || dismissed) {
                    return;
                }
                present = true;
                listener.onADPresent();
                listener.onADExposure();
                listener.onADTick(SECONDS * 1000L);
                timer = AdPlaceholder.countdown(view, "开屏", SECONDS, new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissed) {
                    return;
                }
                listener.onADClicked();
                dismiss();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        AdPlaceholder.cancel(timer);
        AdPlaceholder.detach(view);
        listener.onADDismissed();
    }

    /**
     * Always "" in this stub, whereas the GDT SDK gives the loaded ad's price level.
     */
    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return bidEcpm;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void setBidECPM(int price) {
        this.bidEcpm = price;
    }

    /**
     * Win and loss notices are dropped here, while the GDT SDK reports the bidding result to its
     * server.
     */
    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}

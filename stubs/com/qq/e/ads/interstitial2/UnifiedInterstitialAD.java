// Stand-in for the GDT ad SDK's UnifiedInterstitialAD (com.qq.e.ads.interstitial2). loadAD() answers
// onADReceive + onRenderSuccess (or onNoAD) on the main thread; show() lays a placeholder (a solid
// block labelled 广告, 5 s countdown) over the activity's page, reports onADOpened/onADExposure, and
// closes (onADClosed) on tap (after onADClicked) or when the countdown ends.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import adstandin.AdPlaceholder;

public class UnifiedInterstitialAD implements IBidding {

    public static final int SECONDS = 5;
    public static final long LOAD_DELAY_MS = 100;

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private ADRewardListener rewardListener;
    private DownloadConfirmListener downloadConfirmListener;
    private VideoOption videoOption;
    private boolean loaded;
    private boolean shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Stored only: this stub never makes a reward callback, while the SDK calls onReward on this
     * listener when a rewarded interstitial earns its reward.
     */
    public void setRewardListener(ADRewardListener listener) {
        this.rewardListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return -1;
    }

    /**
     * Fixed at 0 whatever was loaded; the SDK gives the length of a video ad here.
     */
    public int getVideoDuration() {
        return 0;
    }

    public void loadAD() {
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
                listener.onADReceive();
                listener.onRenderSuccess();
            }
        }, LOAD_DELAY_MS);
    }

    /** Shows the loaded ad once over the activity's page. */
    public void show() {
        if (!loaded || shown || activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        final TextView view = AdPlaceholder.block(activity, AdPlaceholder.COLOR_FULL, "插屏 " + SECONDS);
        final boolean[] closed = new boolean[1];
        final Object[] timer = new Object[1];
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                if (closed[0]) {
                    return;
                }
                closed[0] = true;
                AdPlaceholder.cancel(timer[0]);
                AdPlaceholder.detach(view);
                listener.onADClosed();
            }
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closed[0]) {
                    listener.onADClicked();
                    close.run();
                }
            }
        });
        AdPlaceholder.overPage(activity, view);
        listener.onADOpened();
        listener.onADExposure();
        timer[0] = AdPlaceholder.countdown(view, "插屏", SECONDS, close);
    }

    public void destroy() {
        shown = true;
    }

    /**
     * Both bidding notifications have empty bodies in this stub, which sends nothing; the SDK
     * reports the win or loss with them.
     */
    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}

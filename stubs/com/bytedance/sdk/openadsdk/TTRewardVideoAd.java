// Stand-in for the CSJ ad SDK's TTRewardVideoAd: shown as a placeholder laid over the whole page
// (a solid block labelled 广告, 5 s countdown). It closes on tap or when the countdown ends, and on
// close it reports the reward (onRewardArrived) before onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import adstandin.AdPlaceholder;

public class TTRewardVideoAd {

    public static final int SECONDS = 5;

    private final String codeId;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        final TextView view = AdPlaceholder.block(activity, AdPlaceholder.COLOR_FULL, "激励视频 " + SECONDS);
        final boolean[] closed = new boolean[1];
        final Object[] timer = new Object[1];
        // A tap is taken as a skip, never as a click: this stub never calls onAdVideoBarClick or
        // onVideoError, which the SDK calls when the ad's bar is clicked and when playback fails.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closed[0]) {
                    return;
                }
                closed[0] = true;
                AdPlaceholder.cancel(timer[0]);
                AdPlaceholder.detach(view);
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                closeWithReward();
            }
        });
        AdPlaceholder.overPage(activity, view);
        if (listener != null) {
            listener.onAdShow();
        }
        timer[0] = AdPlaceholder.countdown(view, "激励视频", SECONDS, new Runnable() {
            @Override
            public void run() {
                closed[0] = true;
                AdPlaceholder.detach(view);
                if (listener != null) {
                    listener.onVideoComplete();
                }
                closeWithReward();
            }
        });
    }

    private void closeWithReward() {
        if (listener != null) {
            Bundle extra = new Bundle();
            extra.putString("codeId", codeId);
            listener.onRewardArrived(true, 0, extra);
            listener.onAdClose();
        }
    }
}

// Stand-in for the CSJ ad SDK's TTFullScreenVideoAd: shown as a placeholder laid over the whole
// page (a solid block labelled 广告, 5 s countdown); it closes on tap (skipped) or when the
// countdown ends (video complete).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import adstandin.AdPlaceholder;

public class TTFullScreenVideoAd {

    public static final int SECONDS = 5;

    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The download listener is only stored and never called here, unlike the SDK, which reports
     * download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** Shows the ad once over activity's page. */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        // A placeholder is laid inside the caller's page for 5 s, and scene and sceneName are
        // ignored. The SDK plays the video in its own full-screen activity.
        if (shown || activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        final TextView view = AdPlaceholder.block(activity, AdPlaceholder.COLOR_FULL, "视频 " + SECONDS);
        final boolean[] closed = new boolean[1];
        final Object[] timer = new Object[1];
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
                    listener.onAdClose();
                }
            }
        });
        AdPlaceholder.overPage(activity, view);
        if (listener != null) {
            listener.onAdShow();
        }
        timer[0] = AdPlaceholder.countdown(view, "视频", SECONDS, new Runnable() {
            @Override
            public void run() {
                closed[0] = true;
                AdPlaceholder.detach(view);
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onAdClose();
                }
            }
        });
    }

    public String getCodeId() {
        return codeId;
    }
}

// Stand-in for the CSJ ad SDK's TTDrawFeedAd: a draw (full-height video) ad. Its click and retry
// events travel through the project's draw bridge (yv.b.iz.b.b_2 sender -> yv.b.b.b.b_2
// receiver) to the DrawVideoListener.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTDrawFeedAd {

    View getAdView();

    void setDrawVideoListener(DrawVideoListener listener);

    interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }
}

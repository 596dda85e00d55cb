// Stand-in for the CSJ ad SDK's TTAdDislike: the callback a feed ad reports its closing through.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}

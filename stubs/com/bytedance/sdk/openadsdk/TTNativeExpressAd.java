// Stand-in for the CSJ ad SDK's TTNativeExpressAd (feed / draw express ads). render() answers
// onRenderSuccess with a placeholder view (a solid block labelled 广告) that reports onAdShow once
// on screen. A feed ad closes on tap (click, then the dislike callback's onSelected); a draw ad
// (TTNativeExpressAd.Draw, also a TTDrawFeedAd) reports a tap as a click and a long press as a
// retry through the project's draw bridge.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.function.Function;

import adstandin.AdPlaceholder;

public class TTNativeExpressAd {

    protected final Context context;
    protected final String codeId;
    protected TextView view;
    protected ExpressAdInteractionListener listener;
    protected TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean shown;
    private boolean closed;

    TTNativeExpressAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    protected int color() {
        return AdPlaceholder.COLOR_FEED;
    }

    protected String detail() {
        return "信息流";
    }

    public View getExpressAdView() {
        if (view == null) {
            view = AdPlaceholder.block(context, color(), detail());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && !closed) {
                        shown = true;
                        if (listener != null) {
                            listener.onAdShow(v, 0);
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTap();
                }
            });
        }
        return view;
    }

    /** Renders the placeholder; answers onRenderSuccess on the main thread. */
    public void render() {
        final View v = getExpressAdView();
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !closed) {
                    listener.onRenderSuccess(v, 340, 200);
                }
            }
        }, 0);
    }

    protected void onTap() {
        if (closed) {
            return;
        }
        if (listener != null) {
            listener.onAdClicked(view, 0);
        }
        closed = true;
        AdPlaceholder.detach(view);
        if (dislikeCallback != null) {
            dislikeCallback.onSelected(0, "关闭", false);
        }
    }

    public void destroy() {
        closed = true;
        AdPlaceholder.detach(view);
    }

    public boolean isClosed() {
        return closed;
    }

    /** An express draw ad: also a TTDrawFeedAd whose events go through the draw bridge. */
    public static class Draw extends TTNativeExpressAd implements TTDrawFeedAd {
        private com.bytedance.sdk.openadsdk.yv.b.iz.b.b_2 drawSender = new com.bytedance.sdk.openadsdk.yv.b.iz.b.b_2(null);

        Draw(Context context, String codeId) {
            super(context, codeId);
        }

        @Override
        protected int color() {
            return AdPlaceholder.COLOR_DRAW;
        }

        @Override
        protected String detail() {
            return "Draw 视频";
        }

        @Override
        public View getAdView() {
            return getExpressAdView();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void setDrawVideoListener(DrawVideoListener drawVideoListener) {
            Function<SparseArray<Object>, Object> receiver = drawVideoListener == null ? null
                    : new com.bytedance.sdk.openadsdk.yv.b.b.b.b_2(drawVideoListener);
            drawSender = new com.bytedance.sdk.openadsdk.yv.b.iz.b.b_2(receiver);
        }

        @Override
        public View getExpressAdView() {
            boolean fresh = view == null;
            View v = super.getExpressAdView();
            if (fresh) {
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        drawSender.b();
                        return true;
                    }
                });
            }
            return v;
        }

        /** A tap is a click: sent through the bridge and to the express listener; the ad stays. */
        @Override
        protected void onTap() {
            if (isClosed()) {
                return;
            }
            drawSender.iz();
            if (listener != null) {
                listener.onAdClicked(view, 0);
            }
        }
    }
}

// Stand-in for the GDT ad SDK's NativeExpressADView (com.qq.e.ads.nativ): one native express ad, a
// placeholder (a solid block labelled 广告). render() answers onRenderSuccess; once on screen it
// reports onADExposure; a tap reports onADClicked and closes it (onADClosed, removed from its parent).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;

import adstandin.AdPlaceholder;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;
    private final String posId;
    private NativeExpressMediaListener mediaListener;
    private boolean exposed;
    private boolean closed;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
        TextView block = AdPlaceholder.block(context, AdPlaceholder.COLOR_FEED, "信息流");
        addView(block, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setTag(AdPlaceholder.LABEL);
        // In the SDK a click opens the ad's landing page and the view stays; here the first tap
        // also closes the ad, so onADClosed follows onADClicked and the view is removed.
        block.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (closed) {
                    return;
                }
                NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
                closed = true;
                AdPlaceholder.detach(NativeExpressADView.this);
                NativeExpressADView.this.listener.onADClosed(NativeExpressADView.this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && !closed) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public String getTitle() {
                return "广告";
            }

            @Override
            public String getDesc() {
                return posId;
            }

            @Override
            public int getAdPatternType() {
                return AdPatternType.NATIVE_2IMAGE_2TEXT;
            }

            @Override
            public <T> T getProperty(Class<T> cls) {
                return null;
            }
        };
    }

    /**
     * Stored only; this stub never calls the media listener, which the SDK drives for video ads.
     */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void render() {
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    listener.onRenderSuccess(NativeExpressADView.this);
                }
            }
        }, 0);
    }

    public void destroy() {
        closed = true;
        AdPlaceholder.detach(this);
    }
}

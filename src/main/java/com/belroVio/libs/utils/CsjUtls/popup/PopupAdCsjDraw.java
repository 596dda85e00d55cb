/*
 * A full-screen, focusable popup that shows an express ad in a dialog-like overlay. The
 * constructor inflates ad_csj_draw_popup, and the caller adds the ad's view to the container
 * returned by getNativeExpressAd1. The btn_no button dismisses the popup.
 */
package com.belroVio.libs.utils.CsjUtls.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lib.cooby.R;

public class PopupAdCsjDraw extends PopupWindow {

    private View view;
    private FrameLayout nativeExpressAd1;

    /**
     * The ad is only checked for null and is not stored; if the activity is finishing or the ad is
     * null, no content is set and getNativeExpressAd1 returns null.
     */
    public PopupAdCsjDraw(Activity activity, TTNativeExpressAd ttNativeExpressAd) {
        if (activity.isFinishing()) {
            return;
        }
        if (null == ttNativeExpressAd) {
            return;
        }

        initView(activity);
    }

    private void initView(final Activity activity) {
        view = LayoutInflater.from(activity).inflate(R.layout.ad_csj_draw_popup, null);

        nativeExpressAd1 = view.findViewById(R.id.nativeExpressAd1);

        view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        // Focusable, so that the popup takes key input while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }


    public FrameLayout getNativeExpressAd1() {
        return nativeExpressAd1;
    }

}

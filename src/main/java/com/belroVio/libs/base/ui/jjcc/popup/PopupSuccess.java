/*
 * Builds and shows a full-screen success popup with the level and the time taken, both read from
 * static fields of GamesMainActivity, plus a back button and a confirm button. showPopup records
 * the caller's IJjccView in a static field, dismisses any popup it still holds, and shows a newly
 * built one centred over the given view, so the text reflects the values at call time. Back
 * forwards to OnBank and confirm forwards to OnNext, each only when a view has been set.
 */
package com.belroVio.libs.base.ui.jjcc.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belroVio.libs.base.ui.jjcc.activity.GamesMainActivity;
import com.belroVio.libs.base.ui.jjcc.iView.IJjccView;
import com.lib.cooby.R;

public class PopupSuccess extends PopupWindow {

    private Activity mContext;
    private View view;
    /**
     * Static, so every instance's handlers reach the view from the latest showPopup call.
     */
    private static IJjccView iJjccView;

    public PopupSuccess(Activity context) {
        initPopup(context);
    }

    private void initPopup(Activity context) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.popup_jjcc_success, null);
        view.findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (iJjccView != null) {
                    iJjccView.OnBank();
                }
                popupShowAd = null;
            }
        });
        this.setOutsideTouchable(true);
        // Consumes all touches on the content view
        this.view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                view.findViewById(R.id.pop_layout).getTop();
                event.getY();
                event.getAction();
                return true;
            }
        });

        this.view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (iJjccView != null) {
                    // Confirm leaves popupShowAd set, unlike back; showPopup dismisses and
                    // replaces it on its next call.
                    iJjccView.OnNext();
                }
            }
        });

        ((TextView) this.view.findViewById(R.id.tv_level)).setText("第" + GamesMainActivity.num + "关");


        // Same mm:ss formatting as the failure popup, with only values under 10 zero-padded: 59
        // seconds gives 00:59 and 600 gives 10:00.
        TextView tv_time = this.view.findViewById(R.id.tv_time);
        String string_min = "";
        int time_min = GamesMainActivity.timeConsuming / 60;
        if (time_min < 10) {
            string_min = "0" + time_min;
        } else {
            string_min = time_min + "";
        }
        String string_s = "";
        int time_s = GamesMainActivity.timeConsuming % 60;
        if (time_s < 10) {
            string_s = "0" + time_s;
        } else {
            string_s = time_s + "";
        }

        tv_time.setText("耗时： " + string_min + ":" + string_s);

        this.setContentView(this.view);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        this.setFocusable(true);
        // Translucent black backdrop behind the full-screen content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.dialogAnim);
    }

    public static PopupSuccess popupShowAd = null;

    /**
     * The fresh instance has never been shown, so the isShowing check passes and it appears
     * centred over the given view.
     */
    public static void showPopup(Activity context, View view, IJjccView iView) {
        iJjccView = iView;
        if (popupShowAd != null) {
            if (popupShowAd.isShowing()) {
                popupShowAd.dismiss();
            }
            popupShowAd = null;
        }
        popupShowAd = new PopupSuccess(context);
        if (!popupShowAd.isShowing()) {
            popupShowAd.dismiss();
            popupShowAd.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
}

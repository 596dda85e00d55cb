/*
 * Builds and shows a full-screen failure popup with the current level and the time taken, both
 * read from static fields of GamesMainActivity, plus back, try-again and restart buttons.
 * showPopup stores the caller's IJjccView in a static field and dismisses any popup it still
 * holds. It then builds a fresh popup and shows it centred over the given view, so the text
 * reflects the values at call time. Each button dismisses the popup and forwards to one IJjccView
 * callback if a view has been set.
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

public class PopupErr extends PopupWindow {

    private Activity mContext;
    private View view;
    /**
     * Static, so the click handlers of whichever instance is showing call the view most recently
     * passed to showPopup.
     */
    private static IJjccView iJjccView;

    public PopupErr(Activity context) {
        initPopup(context);
    }

    private void initPopup(Activity context) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.popup_jjcc_err, null);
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
        view.findViewById(R.id.btnAgainGame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (iJjccView!=null){
                    iJjccView.OnAgainGame();
                }
                popupShowAd=null;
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

        ((TextView) this.view.findViewById(R.id.tv_level)).setText("第" + GamesMainActivity.num + "关");

        // Formats the seconds as mm:ss using /60 and %60 and zero-pads values below 10. For
        // example 125 gives 02:05, and 3725 gives 62:05 because minutes are never wrapped into
        // hours.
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

        // Unlike the other two buttons, this one leaves popupShowAd set; the next showPopup
        // dismisses and replaces it anyway.
        this.view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (iJjccView != null) {
                    iJjccView.OnRestartGame();
                }
            }
        });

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
        // Translucent black backdrop filling the screen behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.dialogAnim);
    }

    public static PopupErr popupShowAd = null;

    /**
     * Never reuses an instance, so the level and time text are rebuilt on each call. The new popup
     * has not been shown yet, so the isShowing check passes and it is displayed centred.
     */
    public static void showPopup(Activity context, View view, IJjccView jjccView) {
        iJjccView = jjccView;
        if (popupShowAd != null) {
            if (popupShowAd.isShowing()) {
                popupShowAd.dismiss();
            }
            popupShowAd = null;
        }
        popupShowAd = new PopupErr(context);
        if (!popupShowAd.isShowing()) {
            popupShowAd.dismiss();
            popupShowAd.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
}

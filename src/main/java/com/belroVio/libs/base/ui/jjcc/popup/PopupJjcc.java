/*
 * Shows a full-screen prompt with a confirm button and a decline button. Confirming launches the
 * GamesMainActivity screen through its newIntent with the popup's activity; declining just closes
 * the prompt. showPopup waits one second and then hands off to showPopup1. showPopup1 returns
 * early unless the FlyVersionAdBean flag getter returns true, and otherwise shows a single static
 * instance centred over the given view.
 */
package com.belroVio.libs.base.ui.jjcc.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belroVio.libs.base.ui.jjcc.activity.GamesMainActivity;
import com.belroVio.libs.net.MyAdUtils.bean.FlyVersionAdBean;
import com.lib.cooby.R;

public class PopupJjcc extends PopupWindow {

    private Activity mContext;
    private View view;

    public PopupJjcc(Activity context) {
        initPopup(context);
    }

    private void initPopup(final Activity context) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.popup_jjcc_layout, null);
        view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                popupShowAd = null;
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                popupShowAd = null;
                // The popup is dismissed and cleared before the launch, so a later showPopup1
                // builds a fresh popup.
                GamesMainActivity.newIntent(mContext);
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
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.dialogAnim);
    }

    /**
     * Shared single instance. showPopup1 reuses it whenever it is non-null, including after an
     * outside touch or the back key closed it, because only the two buttons reset it to null.
     */
    public static PopupJjcc popupShowAd = null;

    /**
     * Defers the show by 1000 ms on the main looper. The context and view are captured and used
     * when it fires, unless the screen is finishing by then.
     */
    public static void showPopup(final Activity context, final View view) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!context.isFinishing()) {
                    showPopup1(context, view);
                }
            }
        }, 1000);
    }

    /**
     * Can be called directly to skip the one-second delay. A reused instance keeps the activity it
     * was first built with, and btn_ok passes that activity to newIntent.
     */
    public static void showPopup1(Activity context, View view) {
        if (!FlyVersionAdBean.get_CSJ_IS_OPEN_SPLASH_POS_ID()) {
            return;
        }
        if (popupShowAd == null) {
            popupShowAd = new PopupJjcc(context);
        }
        if (!popupShowAd.isShowing()) {
            popupShowAd.dismiss();
            popupShowAd.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
}

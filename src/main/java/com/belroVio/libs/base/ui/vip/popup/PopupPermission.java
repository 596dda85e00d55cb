/*
 * Shows a full-screen permission prompt with the given message over an Activity. The close icon
 * dismisses the popup and shows a toast asking for all permissions. The OK button dismisses it and
 * then calls btn_yes on the listener. Tapping the backdrop only dismisses.
 */
package com.belroVio.libs.base.ui.vip.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belroVio.libs.base.ui.vip.view.IPopupPermissionView;
import com.belroVio.libs.utils.ToastUtils;
import com.lib.cooby.R;

public class PopupPermission extends PopupWindow {
    private Activity mContext;
    private View view;

    public PopupPermission(Activity mContext, IPopupPermissionView iPopupPermissionView, String message) {
        showPopup(mContext, iPopupPermissionView, message);
    }

    private void showPopup(Activity context, IPopupPermissionView iPopupPermissionView, String message) {
        // A null or finishing Activity gets no content view, so nothing is built.
        if (context != null && !context.isFinishing()) {
            mContext = context;
            view = LayoutInflater.from(context).inflate(R.layout.item_popup_permission_layout1, null);
            this.setOutsideTouchable(true);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On ACTION_UP, a y above pop_layout's top means the tap fell outside the card
                    // and dismisses the popup. For example, y=200 with the top at 600 closes it.
                    // Every touch is consumed.
                    int height = view.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
            view.findViewById(R.id.iv_dims).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    ToastUtils.showToast(context, "请授权所有权限以更好使用此功能");
                }
            });
            ((TextView) view.findViewById(R.id.tv_protocol_name)).setText(message);
            // The popup is dismissed before btn_yes runs. A null listener just closes it.
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (iPopupPermissionView != null) {
                        iPopupPermissionView.btn_yes();
                    }
                }
            });
            this.setContentView(view);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismiss();
                }
            });
            // Full-screen and focusable, with a translucent black ARGB backdrop that dims
            // everything outside the card.
            this.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0xB0000000);
            this.setBackgroundDrawable(dw);

            this.setAnimationStyle(R.style.dialogAnim);
        }
    }

}

/*
 * Builds a full-screen popup from popup_games_end with three buttons, each wired to a listener the
 * caller passes in. The constructor does all setup through initView, and showing the popup is left
 * to the caller.
 */
package com.belroVio.libs.base.ui.jylxl.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lib.cooby.R;

public class GamesEndPopupDialog extends PopupWindow {
    private View view;
    public GamesEndPopupDialog(final Activity mContext, View.OnClickListener againListener, View.OnClickListener restartListener, View.OnClickListener endListener) {
        initView(mContext, againListener,restartListener,endListener);

    }

    private void initView(Activity mContext, View.OnClickListener againListener, View.OnClickListener restartListener, View.OnClickListener endListener) {
        // Inflated without a parent, so the popup's size comes from the MATCH_PARENT calls below
        // rather than from the layout root.
        view = LayoutInflater.from(mContext).inflate(R.layout.popup_games_end, null);
        //设置弹窗中的各个view的点击事件


        // 按钮的点击事件
        view.findViewById(R.id.againGamesOnclick).setOnClickListener(againListener);

        // 按钮的点击事件
        view.findViewById(R.id.restartGamesOnclick).setOnClickListener(restartListener);
        // 按钮的点击事件
        view.findViewById(R.id.endGamesOnclick).setOnClickListener(endListener);

        //把布局设置为弹窗内容
        this.setContentView(view);
        //设置弹窗的高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗关闭时的监听
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        // Focusable lets the popup take key input, so the back key can close it. The background
        // set below is black at alpha 0xB0, about 69% opaque.
        this.setFocusable(true);
        //给弹窗设置半透明背景色
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

    }

}

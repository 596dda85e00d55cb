/*
 * Connects RockActivity's three view fields to their views by id and routes clicks on the button
 * to RockActivity.onClick through ButterKnife's debouncing listener. ButterKnife.bind in
 * RockActivity creates it, and unbind reverses each assignment and removes the listener; a second
 * unbind throws IllegalStateException.
 */
package com.torreza.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class RockActivity_ViewBinding implements Unbinder {
    private RockActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View btnOpenCameraView;

    @UiThread
    public RockActivity_ViewBinding(final RockActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.btn_open_camera, "field 'btnOpenCamera' and method 'onClick'");
        target.btnOpenCamera = Utils.castView(view, R.id.btn_open_camera, "field 'btnOpenCamera'", CheckBox.class);
        btnOpenCameraView = view;
        // DebouncingOnClickListener filters out a click that comes too soon after the previous one
        // before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.bgRock = Utils.findRequiredViewAsType(source, R.id.bg_rock, "field 'bgRock'", ImageView.class);
        target.imLogo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'imLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RockActivity target = this.target;
        // target doubles as the bound flag; null means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnOpenCamera = null;
        target.bgRock = null;
        target.imLogo = null;

        btnOpenCameraView.setOnClickListener(null);
        btnOpenCameraView = null;
    }
}

/*
 * Binds SosActivity's btn_torch into its btnTorch field, checking that the view is a CheckBox, and
 * sends debounced clicks on that view and on iv_back to onClick. unbind clears the field and both
 * listeners, and it throws if called a second time.
 */
package com.torreza.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

/**
 * Binds SosActivity's torch button and routes taps on it and on the back button to onClick.
 */
public class SosActivity_ViewBinding implements Unbinder {
    private SosActivity target;

    private View btnTorchView;
    private View backView;

    @UiThread
    public SosActivity_ViewBinding(final SosActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_torch, "field 'btnTorch' and method 'onClick'");
        // castView throws if the view with this id is not a CheckBox, naming the field in the
        // message.
        target.btnTorch = Utils.castView(view, R.id.btn_torch, "field 'btnTorch'", CheckBox.class);
        btnTorchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for clearing btnTorch after the field has
        // been nulled.
        SosActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Cleared so the activity no longer points at a view of the torn-down layout.
        target.btnTorch = null;

        btnTorchView.setOnClickListener(null);
        btnTorchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

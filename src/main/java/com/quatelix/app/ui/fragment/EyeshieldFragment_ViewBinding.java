/*
 * Connects EyeshieldFragment's ten view fields to views in its inflated layout and routes clicks
 * on seven of them to the fragment's onClick. The constructor does every lookup at bind time.
 * unbind reverses this once, nulling the fragment's fields and removing the click listeners, and
 * throws if it is called again.
 */
package com.quatelix.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class EyeshieldFragment_ViewBinding implements Unbinder {

    private EyeshieldFragment target;
    /**
     * Holds each clickable view only so that unbind can remove its listener.
     */
    private View eyeshieldView;
    private View switchView;
    private View yejianView;
    private View baitianView;
    private View yueduView;
    private View yinshiView;
    private View youxiView;

    /**
     * A required lookup throws an exception when the id is missing or has the wrong type; the
     * description string is the text of that message.
     */
    @UiThread
    public EyeshieldFragment_ViewBinding(final EyeshieldFragment target, View source) {
        this.target = target;
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_yejian_liangdu, "field 'seekBar'", SeekBar.class);
        target.seekbar_yejian = Utils.findRequiredViewAsType(source, R.id.seekbar_yejianmoshi, "field 'seekbar_yejian'", SeekBar.class);
        View view;
        // Views that also take clicks are looked up untyped first and then cast, so one lookup
        // serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_eyeshield, "field 'tv_eyeshield' and method 'onClick'");
        target.tv_eyeshield = Utils.castView(view, R.id.tv_eyeshield, "field 'tv_eyeshield'", TextView.class);
        eyeshieldView = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // one double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imv_switch, "field 'imv_switch' and method 'onClick'");
        target.imv_switch = Utils.castView(view, R.id.imv_switch, "field 'imv_switch'", ImageView.class);
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yejian, "field 'tvYejian' and method 'onClick'");
        target.tvYejian = Utils.castView(view, R.id.tv_yejian, "field 'tvYejian'", RadioButton.class);
        yejianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baitian, "field 'tvBaitian' and method 'onClick'");
        target.tvBaitian = Utils.castView(view, R.id.tv_baitian, "field 'tvBaitian'", RadioButton.class);
        baitianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yuedu, "field 'tvYuedu' and method 'onClick'");
        target.tvYuedu = Utils.castView(view, R.id.tv_yuedu, "field 'tvYuedu'", RadioButton.class);
        yueduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinshi, "field 'tvYinshi' and method 'onClick'");
        target.tvYinshi = Utils.castView(view, R.id.tv_yinshi, "field 'tvYinshi'", RadioButton.class);
        yinshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_youxi, "field 'tvYouxi' and method 'onClick'");
        target.tvYouxi = Utils.castView(view, R.id.tv_youxi, "field 'tvYouxi'", RadioButton.class);
        youxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EyeshieldFragment target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment let go of its destroyed view hierarchy.
        target.seekBar = null;
        target.seekbar_yejian = null;
        target.tv_eyeshield = null;
        target.rl_1 = null;
        target.imv_switch = null;
        target.tvYejian = null;
        target.tvBaitian = null;
        target.tvYuedu = null;
        target.tvYinshi = null;
        target.tvYouxi = null;

        // Removing the listeners cuts the link from the views back to the fragment.
        eyeshieldView.setOnClickListener(null);
        eyeshieldView = null;
        switchView.setOnClickListener(null);
        switchView = null;
        yejianView.setOnClickListener(null);
        yejianView = null;
        baitianView.setOnClickListener(null);
        baitianView = null;
        yueduView.setOnClickListener(null);
        yueduView = null;
        yinshiView.setOnClickListener(null);
        yinshiView = null;
        youxiView.setOnClickListener(null);
        youxiView = null;
    }
}

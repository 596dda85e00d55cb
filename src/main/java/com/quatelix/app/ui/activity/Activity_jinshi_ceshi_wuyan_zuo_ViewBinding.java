/*
 * Binds views from an inflated layout into fields of Activity_jinshi_ceshi_wuyan_zuo and routes
 * taps on two views to its onClick, using ButterKnife's Unbinder contract. The constructor looks
 * up each required view in source, stores it on the target or in a private field, and attaches a
 * debounced listener. unbind later undoes the same wiring. The constructor must run before the
 * target reads its view fields, and unbind may run only once.
 */
package com.quatelix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class Activity_jinshi_ceshi_wuyan_zuo_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private Activity_jinshi_ceshi_wuyan_zuo target;

  private View viewGotoceshi;

  private View viewBack;

  @UiThread
  public Activity_jinshi_ceshi_wuyan_zuo_ViewBinding(final Activity_jinshi_ceshi_wuyan_zuo target,
      View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the error text for a missing view
    // names both.
    view = Utils.findRequiredView(source, R.id.button_jinshi_ceshi_wuyan_gotoceshi, "field 'button_gotoceshi' and method 'onClick'");
    target.button_gotoceshi = Utils.castView(view, R.id.button_jinshi_ceshi_wuyan_gotoceshi, "field 'button_gotoceshi'", Button.class);
    viewGotoceshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textview = Utils.findRequiredViewAsType(source, R.id.text_eye, "field 'textview'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview_eye, "field 'imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_jinshi_ceshi_wuyan_zuo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;
    target.button_gotoceshi = null;
    target.textview = null;
    target.imageview = null;

    viewGotoceshi.setOnClickListener(null);
    viewGotoceshi = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Wires the views of Activity_jinshi_ceshi_you's layout: two views go into target fields, and six
 * clickable views all forward taps to the target's single onClick, which must tell them apart by
 * the View passed in. The constructor finds each view by id in source and throws on the first one
 * that is absent. Each clickable view is also kept in a private field so unbind can detach its
 * listener later. unbind clears the target reference first, then the target's fields, then every
 * listener, and may only be called once.
 */
package com.quatelix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class Activity_jinshi_ceshi_you_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private Activity_jinshi_ceshi_you target;

  private View viewBack;

  private View viewShang;

  private View viewXia;

  private View viewZuo;

  private View viewYou;

  private View viewCentre;

  @UiThread
  public Activity_jinshi_ceshi_you_ViewBinding(final Activity_jinshi_ceshi_you target, View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.image_jinshi_ceshi_pic, "field 'imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_jinshi_ceshi_shang, "method 'onClick'");
    viewShang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_jinshi_ceshi_xia, "method 'onClick'");
    viewXia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_jinshi_ceshi_zuo, "method 'onClick'");
    viewZuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_jinshi_ceshi_you, "method 'onClick'");
    viewYou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_centre, "method 'onClick'");
    viewCentre = view;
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
    Activity_jinshi_ceshi_you target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means a second unbind call hits the check above and throws instead of
    // touching already-cleared fields.
    this.target = null;

    target.lin_toolbar = null;
    target.imageview = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShang.setOnClickListener(null);
    viewShang = null;
    viewXia.setOnClickListener(null);
    viewXia = null;
    viewZuo.setOnClickListener(null);
    viewZuo = null;
    viewYou.setOnClickListener(null);
    viewYou = null;
    viewCentre.setOnClickListener(null);
    viewCentre = null;
  }
}

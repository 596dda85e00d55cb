/*
 * Binds the result screen of Activity_jinshi_result: a toolbar, four TextViews, a container
 * ViewGroup and three clickable views that all report to the target's onClick. The constructor
 * fills the six target fields from source by id and registers a debounced listener on each
 * clickable view, remembering those views privately. unbind reverses this once, nulling the target
 * reference, the six fields and the three listeners. A later call throws.
 */
package com.quatelix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

/**
 * Holds no state beyond the target and the three clickable views, so unbind knows exactly what to
 * clear.
 */
public class Activity_jinshi_result_ViewBinding implements Unbinder {
  private Activity_jinshi_result target;

  private View viewBack;

  private View viewTestAgain;

  private View viewGotoback;

  @UiThread
  public Activity_jinshi_result_ViewBinding(final Activity_jinshi_result target, View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    target.textview_you_xiaoshu = Utils.findRequiredViewAsType(source, R.id.textview_jinshi_result_you_xiaoshu, "field 'textview_you_xiaoshu'", TextView.class);
    target.textview_you_zhengshu = Utils.findRequiredViewAsType(source, R.id.textview_jinshi_result_you_zhengshu, "field 'textview_you_zhengshu'", TextView.class);
    target.textview_zuo_xiaoshu = Utils.findRequiredViewAsType(source, R.id.textview_jinshi_result_zuo_xiaoshu, "field 'textview_zuo_xiaoshu'", TextView.class);
    target.textview_zuo_zhengshu = Utils.findRequiredViewAsType(source, R.id.textview_jinshi_result_zuo_zhengshu, "field 'textview_zuo_zhengshu'", TextView.class);
    // Typed as ViewGroup, so the layout may use any ViewGroup subclass at this id; a view that is
    // not a ViewGroup makes the cast check fail.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each listener calls the same onClick with the tapped view, so the target must distinguish
    // these views by their id.
    view = Utils.findRequiredView(source, R.id.button_jinshi_result_test_again, "method 'onClick'");
    viewTestAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_jinshi_result_gotoback, "method 'onClick'");
    viewGotoback = view;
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
    Activity_jinshi_result target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means the check above rejects any later call.
    this.target = null;

    target.lin_toolbar = null;
    target.textview_you_xiaoshu = null;
    target.textview_you_zhengshu = null;
    target.textview_zuo_xiaoshu = null;
    target.textview_zuo_zhengshu = null;
    target.container = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTestAgain.setOnClickListener(null);
    viewTestAgain = null;
    viewGotoback.setOnClickListener(null);
    viewGotoback = null;
  }
}

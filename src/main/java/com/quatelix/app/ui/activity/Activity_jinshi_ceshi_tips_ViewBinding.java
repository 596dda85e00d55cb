/*
 * Connects an Activity_jinshi_ceshi_tips instance to its layout. The constructor fills lin_toolbar
 * and routes clicks from iv_back and button_jinshi_gotoceshi into the activity's one onClick.
 * unbind undoes both steps and works only once. The button id matches the one on the
 * Activity_jinshi screen, but each screen is bound against its own layout.
 */
package com.quatelix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class Activity_jinshi_ceshi_tips_ViewBinding implements Unbinder {
  private Activity_jinshi_ceshi_tips target;

  /**
   * The clickable views are not stored on the activity, so these fields are unbind's only way to
   * reach them.
   */
  private View viewBack;

  private View viewGoToCeshi;

  @UiThread
  public Activity_jinshi_ceshi_tips_ViewBinding(final Activity_jinshi_ceshi_tips target,
      View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    // Fails with an IllegalStateException naming onClick if the inflated layout lacks iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_jinshi_gotoceshi, "method 'onClick'");
    viewGoToCeshi = view;
    // Debouncing stops a quick double tap from starting Activity_jinshi_ceshi_wuyan_you twice
    // before this screen finishes.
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
    Activity_jinshi_ceshi_tips target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;

    // The anonymous listeners capture target, so they are cleared to drop the views' hold on the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoToCeshi.setOnClickListener(null);
    viewGoToCeshi = null;
  }
}

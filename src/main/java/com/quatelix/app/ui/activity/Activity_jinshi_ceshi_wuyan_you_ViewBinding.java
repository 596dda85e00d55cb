/*
 * Binds an Activity_jinshi_ceshi_wuyan_you instance to its layout. The constructor fills
 * lin_toolbar and routes clicks from iv_back and button_jinshi_ceshi_wuyan_gotoceshi to the
 * activity's onClick, which chooses the next screen by id. unbind clears the field and both
 * listeners, and the binding cannot be unbound a second time.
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

public class Activity_jinshi_ceshi_wuyan_you_ViewBinding implements Unbinder {
  private Activity_jinshi_ceshi_wuyan_you target;

  /**
   * Held only for unbind, since the activity keeps no field for either clickable view.
   */
  private View viewBack;

  private View viewGoToCeshi;

  @UiThread
  public Activity_jinshi_ceshi_wuyan_you_ViewBinding(
      final Activity_jinshi_ceshi_wuyan_you target, View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    // If the layout lacks iv_back, this lookup fails at bind time and names onClick in its error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_jinshi_ceshi_wuyan_gotoceshi, "method 'onClick'");
    viewGoToCeshi = view;
    // Debouncing keeps a rapid double tap from launching Activity_jinshi_ceshi_you twice before
    // finish runs.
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
    Activity_jinshi_ceshi_wuyan_you target = this.target;
    // target is nulled on the first call, so any later call throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;

    // The listeners hold the activity through the captured final target; detaching them lets it be
    // released while the views persist.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoToCeshi.setOnClickListener(null);
    viewGoToCeshi = null;
  }
}

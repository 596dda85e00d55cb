/*
 * Binds an Activity_jinshi instance to its layout. The constructor fills lin_toolbar and sends
 * clicks on iv_back and button_jinshi_gotoceshi to the activity's single onClick, which tells them
 * apart by id. unbind nulls the field, detaches both listeners and throws if it is called again.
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

public class Activity_jinshi_ViewBinding implements Unbinder {
  private Activity_jinshi target;

  /**
   * Neither clickable view has an activity field, so these two references exist only so unbind can
   * detach their listeners.
   */
  private View viewBack;

  private View viewGoToCeshi;

  @UiThread
  public Activity_jinshi_ViewBinding(final Activity_jinshi target, View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    // A missing id makes this lookup fail, with an error that names onClick as the member that
    // needed the view.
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
    // Debouncing drops a second click that arrives before the first has been handled, so one tap
    // cannot start the tips screen twice.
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
    Activity_jinshi target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;

    // Each listener holds the activity through the captured final target; removing them keeps the
    // views from holding it alive.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoToCeshi.setOnClickListener(null);
    viewGoToCeshi = null;
  }
}

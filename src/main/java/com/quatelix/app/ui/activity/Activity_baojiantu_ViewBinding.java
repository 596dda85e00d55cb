/*
 * Attaches an Activity_baojiantu instance to its layout. The constructor fills the activity's
 * lin_toolbar and container fields and sends iv_back clicks to the activity's onClick. unbind
 * clears both fields and the listener, and it can run only once.
 */
package com.quatelix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class Activity_baojiantu_ViewBinding implements Unbinder {
  private Activity_baojiantu target;

  /**
   * iv_back has no activity field, so this is the only reference unbind has for removing its
   * listener.
   */
  private View viewBack;

  @UiThread
  public Activity_baojiantu_ViewBinding(final Activity_baojiantu target, View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // If the layout lacks iv_back, this lookup fails with an error naming onClick as the member
    // that needed it.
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
    Activity_baojiantu target = this.target;
    // A second call sees target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;
    target.container = null;

    // The anonymous listener captures the final target, so clearing it lets the activity be
    // released while the view lives on.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

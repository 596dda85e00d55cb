/*
 * Wires Activity_sanguang_ceshi to its inflated views. The constructor looks up the toolbar and
 * the container by id, writes them into the activity's package-visible fields, and routes iv_back
 * clicks to the activity's onClick. unbind reverses each step and may run only once per binding.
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

public class Activity_sanguang_ceshi_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private Activity_sanguang_ceshi target;

  private View backView;

  @UiThread
  public Activity_sanguang_ceshi_ViewBinding(final Activity_sanguang_ceshi target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing or the view is of another type, using
    // the quoted field name in the message.
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks posted in the same frame as one
    // already handled, so a quick double tap reaches onClick once.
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
    Activity_sanguang_ceshi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;
    target.container = null;

    // Removing the listener drops the anonymous class's captured reference to the activity,
    // together with the cleared fields.
    backView.setOnClickListener(null);
    backView = null;
  }
}

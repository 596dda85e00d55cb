/*
 * Wires ContactActivity to its views. It assigns the toolbar into lin_toolbar and forwards iv_back
 * clicks to onViewClicked, the method name reported if iv_back is missing. unbind clears both and
 * throws on a second call.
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

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; the null check there relies on it.
   */
  private ContactActivity target;

  private View backView;

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    // The click target here is onViewClicked, so renaming that method in ContactActivity requires
    // changing this call too.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.lin_toolbar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

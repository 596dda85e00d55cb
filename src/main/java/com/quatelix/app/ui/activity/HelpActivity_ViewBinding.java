/*
 * Connects HelpActivity to its layout. The constructor assigns the RecyclerView and the toolbar to
 * the activity's fields and attaches debouncing listeners to the toolbar and the back icon, and
 * both listeners forward to onViewClicked. unbind clears the fields and the listeners, and calling
 * it a second time throws.
 */
package com.quatelix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Kept separately from target.lin_toolbar so that unbind can still remove the listener after it
   * has cleared the field.
   */
  private View toolbarView;

  private View backView;

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // lin_toolbar is both a bound field and a click source, so it is looked up once as a plain
    // View, then cast and stored, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.lin_toolbar, "field 'lin_toolbar' and method 'onViewClicked'");
    // castView throws if the view found at this id is not a LinearLayout.
    target.lin_toolbar = Utils.castView(view, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    HelpActivity target = this.target;
    // The target is cleared first, so a repeated call throws here instead of failing on the null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lin_toolbar = null;

    // The listener is removed before the reference is dropped, so the view no longer keeps the
    // activity reachable through the listener.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

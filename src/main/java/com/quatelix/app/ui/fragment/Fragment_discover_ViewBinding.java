/*
 * Binds the discover fragment's views. It finds four top rows, each with its own text and line
 * views, plus a recycler view, and stores them in the fragment's fields. Clicks on the four rows
 * go to the fragment's onClick. The constructor must run on the UI thread against the inflated
 * root view. unbind nulls every field the constructor filled and removes the row listeners, and a
 * second unbind throws, so each object serves one bind and unbind cycle.
 */
package com.quatelix.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class Fragment_discover_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings have already been released.
   */
  private Fragment_discover target;

  /**
   * Private copies of the four clickable rows, kept so unbind can still detach their listeners
   * after it has nulled the fragment's own ll_top fields.
   */
  private View topItemView1;
  private View topItemView2;
  private View topItemView3;
  private View topItemView4;

  @UiThread
  public Fragment_discover_ViewBinding(final Fragment_discover target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, when the id is missing from
    // the layout, so a layout without ll_top_1 stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_top_1, "field 'll_top_1' and method 'onClick'");
    target.ll_top_1 = Utils.castView(view, R.id.ll_top_1, "field 'll_top_1'", LinearLayout.class);
    topItemView1 = view;
    // Each row's listener captures the fragment and forwards the clicked view, so onClick tells
    // the four rows apart by view id. ButterKnife's debouncing drops a repeat click that arrives
    // before the main thread enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_1 = Utils.findRequiredViewAsType(source, R.id.tv_top_1, "field 'tv_top_1'", TextView.class);
    target.line_top_1 = Utils.findRequiredViewAsType(source, R.id.line_top_1, "field 'line_top_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_2, "field 'll_top_2' and method 'onClick'");
    target.ll_top_2 = Utils.castView(view, R.id.ll_top_2, "field 'll_top_2'", LinearLayout.class);
    topItemView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_2 = Utils.findRequiredViewAsType(source, R.id.tv_top_2, "field 'tv_top_2'", TextView.class);
    target.line_top_2 = Utils.findRequiredViewAsType(source, R.id.line_top_2, "field 'line_top_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_3, "field 'll_top_3' and method 'onClick'");
    target.ll_top_3 = Utils.castView(view, R.id.ll_top_3, "field 'll_top_3'", LinearLayout.class);
    topItemView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_3 = Utils.findRequiredViewAsType(source, R.id.tv_top_3, "field 'tv_top_3'", TextView.class);
    target.line_top_3 = Utils.findRequiredViewAsType(source, R.id.line_top_3, "field 'line_top_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_4, "field 'll_top_4' and method 'onClick'");
    target.ll_top_4 = Utils.castView(view, R.id.ll_top_4, "field 'll_top_4'", LinearLayout.class);
    topItemView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_4 = Utils.findRequiredViewAsType(source, R.id.tv_top_4, "field 'tv_top_4'", TextView.class);
    target.line_top_4 = Utils.findRequiredViewAsType(source, R.id.line_top_4, "field 'line_top_4'", TextView.class);
    // The recycler view is only stored; it gets no listener here.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_discover target = this.target;
    // A null target means unbind already ran; target is nulled on the next line, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_1 = null;
    target.tv_top_1 = null;
    target.line_top_1 = null;
    target.ll_top_2 = null;
    target.tv_top_2 = null;
    target.line_top_2 = null;
    target.ll_top_3 = null;
    target.tv_top_3 = null;
    target.line_top_3 = null;
    target.ll_top_4 = null;
    target.tv_top_4 = null;
    target.line_top_4 = null;
    target.recycle_view = null;

    // Listeners are removed last, through the private copies, so the views stop holding the
    // fragment through the reference each listener captured.
    topItemView1.setOnClickListener(null);
    topItemView1 = null;
    topItemView2.setOnClickListener(null);
    topItemView2 = null;
    topItemView3.setOnClickListener(null);
    topItemView3 = null;
    topItemView4.setOnClickListener(null);
    topItemView4 = null;
  }
}

/*
 * Wires Activity_testrecord_semang to its views. The constructor writes the toolbar and the list
 * view into the activity's lin_toolbar and listview fields and sends iv_back clicks to its
 * onClick(View). unbind undoes each step. The activity therefore needs those two fields with
 * compatible types, plus that method.
 */
package com.quatelix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class Activity_testrecord_semang_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, when it is cleared to mark the binding as released.
   */
  private Activity_testrecord_semang target;

  private View backView;

  @UiThread
  public Activity_testrecord_semang_ViewBinding(final Activity_testrecord_semang target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if lin_toolbar is absent from the inflated layout or is
    // not a LinearLayout.
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView_lookrecord, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores further clicks in the same frame, so rapid taps reach
    // onClick once.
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
    Activity_testrecord_semang target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;
    target.listview = null;

    // Clearing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Wires Activity_testrecord to its views. The constructor assigns lin_toolbar and
 * listView_lookrecord into the activity's fields and forwards iv_back clicks to its onClick;
 * unbind clears all three. afterCreate reads both fields, so binding has to happen before it.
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

public class Activity_testrecord_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it to mark the binding released.
   */
  private Activity_testrecord target;

  private View backView;

  @UiThread
  public Activity_testrecord_ViewBinding(final Activity_testrecord target, View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    // The id listView_lookrecord fills the field named listview. The quoted string only labels the
    // error thrown when that view is missing or is not a ListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView_lookrecord, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    Activity_testrecord target = this.target;
    // Because target was cleared by the first call, a second call throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;
    target.listview = null;

    // Removing the listener drops the captured reference to the activity that the back view would
    // otherwise keep.
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Wires Activity_testrecord_shili to its views, in the same steps as the other record bindings.
 * The toolbar and list view go into lin_toolbar and listview, and iv_back clicks go to
 * onClick(View). unbind clears the fields and the listener in one pass and refuses a second call.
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

public class Activity_testrecord_shili_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; its null value is the only marker that unbind already ran.
   */
  private Activity_testrecord_shili target;

  private View backView;

  @UiThread
  public Activity_testrecord_shili_ViewBinding(final Activity_testrecord_shili target,
      View source) {
    this.target = target;

    View view;
    // Both lookups fail fast with an exception if the id is missing or the view's type does not
    // match the field.
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView_lookrecord, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // Wrapped in ButterKnife's debouncing listener, so repeated clicks in a single frame are
    // collapsed into one onClick call.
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
    Activity_testrecord_shili target = this.target;
    // Reading target into a local first lets the method null the field and still clear the
    // activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;
    target.listview = null;

    // Detaches the click listener so the back view no longer holds the activity through it.
    backView.setOnClickListener(null);
    backView = null;
  }
}

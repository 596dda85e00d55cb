/*
 * Binds Fragment_jinshi by storing the toolbar layout in lin_toolbar and forwarding clicks on the
 * test button to the fragment's onClick. unbind undoes both, and it throws if called twice.
 */
package com.quatelix.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class Fragment_jinshi_ViewBinding implements Unbinder {
  private Fragment_jinshi target;

  /**
   * The button is not a field on the fragment, so this is the only reference unbind has for
   * detaching its listener.
   */
  private View gotoTestView;

  @UiThread
  public Fragment_jinshi_ViewBinding(final Fragment_jinshi target, View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_jinshi_gotoceshi, "method 'onClick'");
    gotoTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_jinshi target = this.target;
    // Throws when unbind already ran, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;

    gotoTestView.setOnClickListener(null);
    gotoTestView = null;
  }
}

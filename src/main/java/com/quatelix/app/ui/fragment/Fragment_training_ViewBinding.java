/*
 * Attaches a listener to ll_training in Fragment_training's view tree that forwards clicks to the
 * fragment's onClick, and removes that listener in unbind.
 */
package com.quatelix.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class Fragment_training_ViewBinding implements Unbinder {
  private Fragment_training target;

  /**
   * Kept so unbind can detach the listener, since no fragment field refers to this view.
   */
  private View trainingView;

  @UiThread
  public Fragment_training_ViewBinding(final Fragment_training target, View source) {
    this.target = target;

    View view;
    // If ll_training is missing from the layout, findRequiredView throws, so the layout must
    // contain it.
    view = Utils.findRequiredView(source, R.id.ll_training, "method 'onClick'");
    trainingView = view;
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
    Fragment_training target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    trainingView.setOnClickListener(null);
    trainingView = null;
  }
}

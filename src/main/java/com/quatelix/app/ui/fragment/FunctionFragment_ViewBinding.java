/*
 * Wires eight clickable views in FunctionFragment's layout to its single onClick method, keeping a
 * private reference to each so unbind can detach the listeners again. No fragment fields are
 * written, so unbind only has to clear the target and remove the listeners. The constructor must
 * run on the UI thread with the inflated root view. Every listed id must exist, or
 * findRequiredView throws and binding stops at that view.
 */
package com.quatelix.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  /**
   * One reference per bound view, in the same order as the ids in the fragment's OnClick list.
   */
  private View careChartView;
  private View eyeTestView;
  private View remakeEditionView;
  private View flashlightView;
  private View cameraView;
  private View rockView;
  private View astigmatismTestView;
  private View testRecordView;

  @UiThread
  public FunctionFragment_ViewBinding(final FunctionFragment target, View source) {
    this.target = target;

    View view;
    // This description goes into the exception message if imv_tye_care_chart is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.imv_tye_care_chart, "method 'onClick'");
    careChartView = view;
    // Every listener forwards the clicked view unchanged, so the fragment's switch on view id
    // decides the action. All these listeners share ButterKnife's debounce, which drops a second
    // click that arrives before the main thread enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_eye_test, "method 'onClick'");
    eyeTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_remake_edition, "method 'onClick'");
    remakeEditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_flashlight, "method 'onClick'");
    flashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rock, "method 'onClick'");
    rockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_astigmatism_test, "method 'onClick'");
    astigmatismTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_test_record, "method 'onClick'");
    testRecordView = view;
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
    FunctionFragment target = this.target;
    // Reading and nulling target first makes a repeated unbind throw here, instead of calling
    // setOnClickListener on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing each listener drops the view's hold on the fragment that the anonymous listener
    // captured.
    careChartView.setOnClickListener(null);
    careChartView = null;
    eyeTestView.setOnClickListener(null);
    eyeTestView = null;
    remakeEditionView.setOnClickListener(null);
    remakeEditionView = null;
    flashlightView.setOnClickListener(null);
    flashlightView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    rockView.setOnClickListener(null);
    rockView = null;
    astigmatismTestView.setOnClickListener(null);
    astigmatismTestView = null;
    testRecordView.setOnClickListener(null);
    testRecordView = null;
  }
}

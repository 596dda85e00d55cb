/*
 * Wires nine views of a ResultsActivity layout to the activity's single onClick, which tells them
 * apart by id. Each view is looked up by id in the source view, and binding fails straight away if
 * any of them is missing. Each listener is a DebouncingOnClickListener, which ignores a second
 * click that arrives before the first has been handled. The views are kept in fields only so that
 * unbind() can clear their listeners. unbind() may run once; a second call throws.
 */
package com.quatelix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

/**
 * Binds ResultsActivity's nine tiles to its onClick, which branches on the view id. unbind()
 * removes every listener set here.
 */
public class ResultsActivity_ViewBinding implements Unbinder {
  /**
   * Also marks whether the binding is still live: it is null after unbind, and the guard in unbind
   * checks that.
   */
  private ResultsActivity target;

  private View viewTestRecord;

  private View viewCareChart;

  private View viewRemakeEdition;

  private View viewAstigmatism;

  private View viewBack;

  private View viewFlashlight;

  private View viewEyeTest;

  private View viewCamera;

  private View viewRock;

  /**
   * Must run on the main thread. The text passed to findRequiredView names the bound member in the
   * exception thrown when an id is absent from source.
   */
  @UiThread
  public ResultsActivity_ViewBinding(final ResultsActivity target, View source) {
    this.target = target;

    View view;
    // Each block repeats the same three steps: find the view, keep it for unbind, and send its
    // debounced clicks to target.onClick.
    view = Utils.findRequiredView(source, R.id.imv_test_record, "method 'onClick'");
    viewTestRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This captures the constructor's final parameter, not the field, so the listener keeps a
        // reference to the activity until unbind removes the listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_tye_care_chart, "method 'onClick'");
    viewCareChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_remake_edition, "method 'onClick'");
    viewRemakeEdition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_astigmatism_test, "method 'onClick'");
    viewAstigmatism = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_flashlight, "method 'onClick'");
    viewFlashlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_eye_test, "method 'onClick'");
    viewEyeTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_camera, "method 'onClick'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rock, "method 'onClick'");
    viewRock = view;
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
    // A second unbind fails here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the path from the view back to the activity, so a view that
    // outlives the activity does not keep it reachable.
    viewTestRecord.setOnClickListener(null);
    viewTestRecord = null;
    viewCareChart.setOnClickListener(null);
    viewCareChart = null;
    viewRemakeEdition.setOnClickListener(null);
    viewRemakeEdition = null;
    viewAstigmatism.setOnClickListener(null);
    viewAstigmatism = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFlashlight.setOnClickListener(null);
    viewFlashlight = null;
    viewEyeTest.setOnClickListener(null);
    viewEyeTest = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewRock.setOnClickListener(null);
    viewRock = null;
  }
}

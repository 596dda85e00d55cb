/*
 * Connects six buttons in SettingFragment's layout to its onClick, keeping each view privately so
 * unbind can later remove the listeners. The fragment gets no view fields, so unbind only releases
 * the target and the listeners. Binding must happen on the UI thread, and a missing id makes
 * findRequiredView throw, which stops binding at that button.
 */
package com.quatelix.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * One field per bound button, matching the ids listed in the fragment's OnClick annotation.
   */
  private View instructionsView;
  private View feedbackView;
  private View contactView;
  private View aboutUsView;
  private View yhxyView;
  private View yszcView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_instructions, "method 'onClick'");
    instructionsView = view;
    // All six listeners call the same onClick with the clicked view, and the fragment branches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_yhxy and btn_yszc are the two buttons whose clicks start a link fetch in the fragment
    // instead of an activity launch.
    view = Utils.findRequiredView(source, R.id.btn_yhxy, "method 'onClick'");
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yszc, "method 'onClick'");
    yszcView = view;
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
    SettingFragment target = this.target;
    // Fails when unbind already ran; target is nulled just below, so repeated calls are caught
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing the listeners releases the fragment reference that each anonymous listener
    // captured.
    instructionsView.setOnClickListener(null);
    instructionsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
  }
}

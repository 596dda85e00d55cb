/*
 * Connects an Activity_SeMang instance to its inflated layout. The constructor looks up five views
 * by resource id and stores them in the activity's fields. It then wires the
 * button_semang_ceshi_next and iv_back views so that a click on either calls the activity's one
 * onClick method, which tells them apart by id. unbind reverses all of this and may run once per
 * binding.
 */
package com.quatelix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class Activity_SeMang_ViewBinding implements Unbinder {
  private Activity_SeMang target;

  /**
   * Kept only so unbind can detach its listener; the activity holds the same view as btn_next.
   */
  private View viewNext;

  private View viewBack;

  @UiThread
  public Activity_SeMang_ViewBinding(final Activity_SeMang target, View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.image_semang_ceshi_pic, "field 'imageview'", ImageView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext_semang_answer, "field 'edittext'", EditText.class);
    target.progress_jindu = Utils.findRequiredViewAsType(source, R.id.progress_jindu, "field 'progress_jindu'", ProgressBar.class);
    target.textview_count = Utils.findRequiredViewAsType(source, R.id.text_semang_count, "field 'textview_count'", TextView.class);
    // The view is fetched once and then cast because it serves as both a field and a click source;
    // the description names both, so a missing view produces an error that says what needed it.
    view = Utils.findRequiredView(source, R.id.button_semang_ceshi_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.button_semang_ceshi_next, "field 'btn_next'", Button.class);
    viewNext = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back is not stored on the activity, so viewBack is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    Activity_SeMang target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;
    target.imageview = null;
    target.edittext = null;
    target.progress_jindu = null;
    target.textview_count = null;
    target.btn_next = null;

    // The anonymous listeners capture the final target, so removing them stops these views from
    // keeping the activity reachable.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

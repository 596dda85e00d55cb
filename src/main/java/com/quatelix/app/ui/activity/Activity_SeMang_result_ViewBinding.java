/*
 * Binds an Activity_SeMang_result instance to its layout. It stores one toolbar, two buttons,
 * three text views and a container in the activity's fields. The two buttons and the iv_back view
 * each get a listener that forwards clicks to the activity's shared onClick. unbind clears every
 * field, detaches all three listeners and refuses to run twice. The constructor must finish before
 * unbind, because unbind dereferences the stored views without checking them.
 */
package com.quatelix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class Activity_SeMang_result_ViewBinding implements Unbinder {
  private Activity_SeMang_result target;

  /**
   * Same view as target.button_back, kept here so its listener can be removed after the activity
   * field is nulled.
   */
  private View viewGoBack;

  /**
   * Same view as target.button_backtoceshi, kept for the same reason as viewGoBack.
   */
  private View viewGoToCeshi;

  /**
   * iv_back has no activity field, so this is the only handle unbind has to it.
   */
  private View viewBack;

  @UiThread
  public Activity_SeMang_result_ViewBinding(final Activity_SeMang_result target, View source) {
    this.target = target;

    View view;
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    // Each clickable view is looked up once and reused as both field and listener host; if the id
    // is missing from the layout, the lookup fails here with the description naming both uses.
    view = Utils.findRequiredView(source, R.id.button_semang_result_gotoback, "field 'button_back' and method 'onClick'");
    target.button_back = Utils.castView(view, R.id.button_semang_result_gotoback, "field 'button_back'", Button.class);
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_semang_result_gotoceshi, "field 'button_backtoceshi' and method 'onClick'");
    target.button_backtoceshi = Utils.castView(view, R.id.button_semang_result_gotoceshi, "field 'button_backtoceshi'", Button.class);
    viewGoToCeshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These plain lookups get no listener, so unbind only has to null them.
    target.textview_result = Utils.findRequiredViewAsType(source, R.id.text_semang_state, "field 'textview_result'", TextView.class);
    target.textview_zhonglei = Utils.findRequiredViewAsType(source, R.id.text_semang_zhonglei, "field 'textview_zhonglei'", TextView.class);
    target.textview_score = Utils.findRequiredViewAsType(source, R.id.text_semang_result_point, "field 'textview_score'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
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
    Activity_SeMang_result target = this.target;
    // Guards against a double unbind: after the first call target is null, and a second call
    // throws rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_toolbar = null;
    target.button_back = null;
    target.button_backtoceshi = null;
    target.textview_result = null;
    target.textview_zhonglei = null;
    target.textview_score = null;
    target.container = null;

    // Each anonymous listener holds the activity through the captured final target, so it is
    // removed before the stored view reference is dropped.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewGoToCeshi.setOnClickListener(null);
    viewGoToCeshi = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Connects PrivacyStatementActivity to its layout. The constructor finds the title and body
 * TextViews by id and stores them in the activity's fields, and no click listeners are attached.
 * unbind clears both fields and throws if it is called after the binding has already been cleared.
 */
package com.quatelix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelix.app.R;

public class PrivacyStatementActivity_ViewBinding implements Unbinder {
  private PrivacyStatementActivity target;

  @UiThread
  public PrivacyStatementActivity_ViewBinding(PrivacyStatementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if fm_text is absent from the layout or is not a TextView.
    target.fmText = Utils.findRequiredViewAsType(source, R.id.fm_text, "field 'fmText'", TextView.class);
    target.privacyStatement = Utils.findRequiredViewAsType(source, R.id.privacy_statement, "field 'privacyStatement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind call throws at the null check above.
    this.target = null;

    target.fmText = null;
    target.privacyStatement = null;
  }
}

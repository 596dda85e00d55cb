/*
 * Shows the aty_contact layout and does nothing after creation, because afterCreate is empty.
 */
package com.quatelix.app.ui.activity;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;

public class ModeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.aty_contact;
    }

    @Override
    protected void afterCreate() {
    }
}

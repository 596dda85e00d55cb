/*
 * Hosts ContactFragment under a toolbar. afterCreate pads the toolbar by the StatusBarUtils value,
 * sets a light status bar, and places the fragment in fl_contact with isBack set to true. The back
 * icon closes the activity.
 */
package com.quatelix.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.ui.fragment.ContactFragment;
import com.quatelix.app.utils.StatusBarUtils;

public class ContactActivity extends BaseActivity {

    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;
    @Override
    protected void afterCreate() {
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);
        // The contact page itself (id, copy to clipboard) is ContactFragment.
        Bundle args = new Bundle();
        // The flag travels in the fragment's arguments Bundle, which the fragment can read in any
        // lifecycle state.
        args.putBoolean("isBack", true);
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        // replace swaps out any fragment already in fl_contact. commitAllowingStateLoss does not
        // throw if the activity's state is already saved, but the transaction can then be lost on
        // restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_contact, fragment).commitAllowingStateLoss();
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId()== R.id.iv_back){
            finish();
        }
    }

    /**
     * aty_contact must contain lin_toolbar, iv_back and fl_contact, the ids that this class and
     * its binding look up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.aty_contact;
    }
}

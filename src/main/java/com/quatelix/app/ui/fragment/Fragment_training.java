/*
 * Fragment that shows fragment_training; its one bound click, on ll_training, hands mContext to
 * GamesMainActivity.newIntent, and afterCreate does nothing.
 */
package com.quatelix.app.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.base.ui.jylxl.GamesMainActivity;
import com.quatelix.app.R;

public class Fragment_training extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training;
    }

    @Override
    protected void afterCreate() {

    }

    @OnClick({ R.id.ll_training })
    public void onClick(View view) {
        int id = view.getId();
        // A click from any other view id is ignored.
        if (id == R.id.ll_training) {
            GamesMainActivity.newIntent(mContext);
        }
    }

}

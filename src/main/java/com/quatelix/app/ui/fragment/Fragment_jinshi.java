/*
 * Fragment that inflates fragment_jinshi and, when its test button is clicked, opens
 * Activity_jinshi_ceshi_tips with an explicit Intent built from the host activity.
 */
package com.quatelix.app.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseFragment;
import com.quatelix.app.R;
import com.quatelix.app.ui.activity.Activity_jinshi_ceshi_tips;

public class Fragment_jinshi extends BaseFragment {

    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jinshi;
    }

    @Override
    protected void afterCreate() {
    }


    @OnClick({ R.id.button_jinshi_gotoceshi })
    public void onClick(View view) {
        // Any id other than button_jinshi_gotoceshi goes to default and does nothing, because only
        // that button is bound to this method.
        switch (view.getId()) {
            case R.id.button_jinshi_gotoceshi:
                Intent ceshi = new Intent();
                ceshi.setClass(getActivity(), Activity_jinshi_ceshi_tips.class);
                startActivity(ceshi);
                break;
            default:
            break;
        }
    }
}

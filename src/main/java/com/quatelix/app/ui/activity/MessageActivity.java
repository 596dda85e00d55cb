/*
 * Shows a screen titled in afterCreate with a single-column list built from HelpAdapter, where
 * tapping a row toggles its click flag and redraws the list. initData creates the list empty and
 * nothing in this class adds to it, so the list starts with no rows. Views are bound and the
 * toolbar is padded in onCreate, before afterCreate sets the title. The back icon finishes the
 * screen.
 */
package com.quatelix.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.adapters.BaseRecyclerviewAdapter;
import com.quatelix.app.R;
import com.quatelix.app.bean.HelpBean;
import com.quatelix.app.ui.adapter.HelpAdapter;
import com.quatelix.app.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;
    private HelpAdapter adapter;
    List<HelpBean> helpList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the padding below, because lin_toolbar is assigned by binding.
        ButterKnife.bind(this);
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);
    }

    @Override
    protected void afterCreate() {
        tvTitle.setText("消息");
        // initData must come before initUI, because the adapter is built from helpList.
        initData();
        initUI();
    }


    private void initData() {
        // The list starts with zero items, so the adapter has no rows and the click listener below
        // has nothing to fire on.
        helpList=new ArrayList<>();

    }

    private void initUI() {
        adapter = new HelpAdapter(this, helpList);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener() {
            @Override
            public void OnRecyclerItemClick(View view, int position) {
                // When rows exist, this flips the flag of the tapped row and redraws the whole
                // list; two taps on the same row bring it back to its starting value.
                adapter.getList().get(position).setClick(!adapter.getList().get(position).isClick());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only one id is bound, so the handler takes no View argument and the binding calls it with
     * none.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

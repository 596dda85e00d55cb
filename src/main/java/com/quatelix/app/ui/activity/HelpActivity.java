/*
 * Shows a help centre of five fixed question-and-answer entries built in code, laid out as a
 * single-column list. Tapping an entry flips its click flag and redraws the list. afterCreate
 * calls initData before initUI because the adapter is built from helpList, so the list has to
 * exist first. Views are bound in onCreate, which runs before afterCreate uses them. Only the back
 * icon does anything when clicked, and it finishes the screen.
 */
package com.quatelix.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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

/**
 * 帮助中心
 */
public class HelpActivity extends BaseActivity {
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;
    /**
     * Null until initData runs, then holds the five entries that are passed to the adapter.
     */
    List<HelpBean> helpList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HelpAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void afterCreate() {
        // The order matters: if initUI ran first, the adapter would be built with a null list.
        initData();
        initUI();
    }

    private void initData() {
        helpList =new ArrayList<>();
        // Each entry takes a question, an answer with lines separated by \n, and a click flag that
        // starts as false.
        helpList.add(new HelpBean("怎么使用WIFI网络增强器？","第一步：打开WIFI网络增强器\n" +
                "第二步：选择加速的游戏或者软件\n" +
                "第三步：点击立即加速按钮开启加速",false));
        helpList.add(new HelpBean("网络延迟怎么办？","" +
                "1. 切换网络重新打开WIFI网络增强器\n" +
                "2. 查看网络是否正常\n" +
                "3. 联系我们",false));
        helpList.add(new HelpBean("加速一直不成功怎么办？","" +
                "1. 退出WIFI网络增强器\n" +
                "2. 重新开启WIFI网络增强器增强网络信号。",false));
        helpList.add(new HelpBean("下载游戏失败怎么办？","" +
                "1. 查看网络是否正常\n" +
                "2. 切换网络重新尝试下载\n" +
                "3. 联系我们",false));
        helpList.add(new HelpBean("加速过程中闪退？","" +
                "1. 检查游戏是否正常\n" +
                "2. 重新开启游戏加速器\n" +
                "3. 联系我们",false));
    }

    protected void initUI() {
        // The toolbar is padded here rather than in onCreate, which is still after binding, so
        // lin_toolbar is already set.
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);

        // The adapter receives the application context rather than the activity.
        adapter = new HelpAdapter(getApplicationContext(), helpList);

        // A GridLayoutManager with a span count of 1 places the items in one vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener() {
            @Override
            public void OnRecyclerItemClick(View view, int position) {
                // Flips the flag of the tapped entry and then redraws every row. For example,
                // tapping position 2 changes it from false to true, and a second tap changes it
                // back to false.
                adapter.getList().get(position).setClick(!adapter.getList().get(position).isClick());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * lin_toolbar is bound as a click source here too, but the switch has no case for it, so a
     * toolbar tap matches nothing and does nothing.
     */
    @OnClick({R.id.iv_back,R.id.lin_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

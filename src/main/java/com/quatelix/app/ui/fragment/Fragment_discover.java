/*
 * Drives a discover screen: four header tabs above a single-column list whose entries come from a
 * bundled JSON asset. A tab click reaches onClick, which maps the view id to an index from 1 to 4.
 * selectTab recolours the headers and then calls loadTabContent, which re-reads the asset, keeps
 * the entries for that tab and replaces the adapter's data. initRecyclerView must run before any
 * load, since loading and item clicks both use the adapter it creates. Tapping an item opens the
 * detail activity with that entry attached.
 */
package com.quatelix.app.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.utils.FileUtils;
import com.quatelix.app.R;
import com.quatelix.app.bean.DiscoverBean;
import com.quatelix.app.ui.activity.ActivityDiscoverDetail;
import com.quatelix.app.ui.adapter.DiscoverAdapter;

import java.util.ArrayList;
import java.util.List;

public class Fragment_discover extends BaseFragment {

    @BindView(R.id.ll_top_1)
    LinearLayout ll_top_1;
    @BindView(R.id.line_top_1)
    TextView     line_top_1;
    @BindView(R.id.tv_top_1)
    TextView     tv_top_1;
    @BindView(R.id.ll_top_2)
    LinearLayout ll_top_2;
    @BindView(R.id.line_top_2)
    TextView     line_top_2;
    @BindView(R.id.tv_top_2)
    TextView     tv_top_2;
    @BindView(R.id.ll_top_3)
    LinearLayout ll_top_3;
    @BindView(R.id.line_top_3)
    TextView     line_top_3;
    @BindView(R.id.tv_top_3)
    TextView     tv_top_3;
    @BindView(R.id.ll_top_4)
    LinearLayout ll_top_4;
    @BindView(R.id.line_top_4)
    TextView     line_top_4;
    @BindView(R.id.tv_top_4)
    TextView     tv_top_4;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Set once in initRecyclerView. loadTabContent and the item-click listener both dereference
     * it, so no tab may load before it exists.
     */
    private DiscoverAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    /**
     * The layout starts with tab 1 highlighted, and initRecyclerView loads tab 1.
     */
    @Override
    protected void afterCreate() {
        initRecyclerView();
    }

    /**
     * Only the four header containers are handled, and any other id is ignored. For example,
     * tapping ll_top_3 calls selectTab(3).
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_top_1) {
            selectTab(1);
        } else if (id == R.id.ll_top_2) {
            selectTab(2);
        } else if (id == R.id.ll_top_3) {
            selectTab(3);
        } else if (id == R.id.ll_top_4) {
            selectTab(4);
        }
    }

    /**
     * Shows the items of one tab, read from assets/discover.json (an array of DiscoverBean). A
     * missing or unreadable file gives an empty list.
     */
    private void loadTabContent(int index) {
        // The list starts empty so that a parse failure or a null result still reaches setNewData.
        // The previous tab's items are then cleared rather than left on screen.
        List<DiscoverBean> items = new ArrayList<>();
        try {
            // The asset is read and parsed again on every tab switch, because no parsed copy is
            // kept between calls.
            List<DiscoverBean> all = JSON.parseArray(FileUtils.readFileFromAssets(getActivity(), "discover.json"), DiscoverBean.class);
            if (all != null) {
                for (DiscoverBean bean : all) {
                    // Entries are matched on their tab number and keep their file order. With
                    // index 2, only entries whose getTab() returns 2 are kept.
                    if (bean.getTab() == index) {
                        items.add(bean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This replaces the adapter's whole list rather than appending to it.
        adapter.setNewData(items);
    }

    // Resets all tabs to the unselected look, highlights the chosen one and loads its content
    private void selectTab(int index) {
        // Every tab is reset before one is highlighted. Without this, the previously chosen tab
        // would stay coloured next to the new one.
        tv_top_1.setTextColor(this.getResources().getColor(R.color.black3));
        line_top_1.setBackgroundColor(this.getResources().getColor(R.color.white));

        tv_top_2.setTextColor(this.getResources().getColor(R.color.black3));
        line_top_2.setBackgroundColor(this.getResources().getColor(R.color.white));

        tv_top_3.setTextColor(this.getResources().getColor(R.color.black3));
        line_top_3.setBackgroundColor(this.getResources().getColor(R.color.white));


        tv_top_4.setTextColor(this.getResources().getColor(R.color.black3));
        line_top_4.setBackgroundColor(this.getResources().getColor(R.color.white));

        // An index outside 1 to 4 highlights nothing but still loads content, which is empty
        // unless some entry carries that tab number.
        switch (index) {
            case 1:
                tv_top_1.setTextColor(this.getResources().getColor(R.color.main_color));
                line_top_1.setBackgroundColor(this.getResources().getColor(R.color.main_color));
                break;
            case 2:
                tv_top_2.setTextColor(this.getResources().getColor(R.color.main_color));
                line_top_2.setBackgroundColor(this.getResources().getColor(R.color.main_color));
                break;
            case 3:
                tv_top_3.setTextColor(this.getResources().getColor(R.color.main_color));
                line_top_3.setBackgroundColor(this.getResources().getColor(R.color.main_color));
                break;
            case 4:
                tv_top_4.setTextColor(this.getResources().getColor(R.color.main_color));
                line_top_4.setBackgroundColor(this.getResources().getColor(R.color.main_color));
                break;
        }
        loadTabContent(index);
    }

    private void initRecyclerView() {
        adapter = new DiscoverAdapter();

        recycle_view.setAdapter(adapter);
        // A span count of 1 in the vertical direction lays the items out as a single column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(manager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the fragment's adapter field, and position indexes the
                // list of the tab currently shown.
                DiscoverBean bean = Fragment_discover.this.adapter.getData().get(position);
                Intent intent = new Intent();
                // putExtra only takes the bean if DiscoverBean is Serializable or Parcelable. The
                // detail activity must read it back under the same "DiscoverBean" key.
                intent.putExtra("DiscoverBean", bean);
                intent.setClass(getActivity(), ActivityDiscoverDetail.class);
                getActivity().startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        });

        // The first load runs only after the adapter and layout manager are attached, and tab 1
        // matches the header that starts highlighted.
        loadTabContent(1);

    }
}

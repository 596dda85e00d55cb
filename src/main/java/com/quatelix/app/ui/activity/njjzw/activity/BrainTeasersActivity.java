/*
 * Shows a paged, pull-to-refresh list of brain teasers fetched from a remote API, and opens a
 * detail screen when a row is tapped. afterCreate builds the views and adapter, then requestData
 * posts the static page number as a multipart form. The OkHttp callback hops back to the UI
 * thread, and getJokSuccess either replaces or appends rows and then advances page.
 * Pull-to-refresh resets page to 1, and the adapter's load-more hook calls requestData again with
 * whatever page holds.
 */
package com.quatelix.app.ui.activity.njjzw.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
import com.belroVio.libs.net.net.GetJokPresenter;
import com.quatelix.app.R;
import com.quatelix.app.ui.activity.brainteaser.adapter.BrainTeaserAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BrainTeasersActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener , IGetJokView {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    private BrainTeaserAdapter adapter;
    private List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> contentList = new ArrayList<>();
    private GetJokPresenter presenter;
    /**
     * Next page to request. Because it is static, every instance of this screen shares it and it
     * outlives the activity; getJokSuccess increments it only after a non-empty response.
     */
    public static int page = 1;
    public static String appId = "YOUR_SHOWAPI_APPID";
    public static String appSecret = "YOUR_SHOWAPI_SIGN";

    @Override
    protected void afterCreate() {
        presenter = new GetJokPresenter(this);
        // The views and adapter must exist before requestData runs, because its callbacks touch
        // refreshLayout and adapter.
        initUI();
        // 随机选择起始页
        page = (int) (Math.random() * 100);
        requestData();
    }

    private void initAdapter() {
        adapter = new BrainTeaserAdapter(contentList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Looks up the tapped item by its position in the adapter's current data and hands
                // it to the detail screen as an intent extra.
                BrainTeasersDetailList.newTntent(mContext, adapter.getData().get(position));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData();
            }
        });
    }

    private void initUI() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.rv_list);
        refreshLayout = findViewById(R.id.refresh_notife_info);
        refreshLayout.setOnRefreshListener(this);
        initAdapter();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brain_teaser;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getJokSuccess replace the rows instead of appending to them.
        page = 1;
        requestData();
    }

    /**
     * Sends the current page and credentials as multipart form fields. The body is parsed on the
     * UI thread and passed to getJokSuccess. On failure the spinner stops and load-more is marked
     * failed.
     */
    private void requestData() {
        try {
            OkHttpClient client = new OkHttpClient();
            // 参数以表单形式提交
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);

            // HashMap does not keep insertion order, so the form parts are written in its
            // iteration order.
            Map<String, String> fields = new HashMap();
            fields.put("page", "" + page);
            fields.put("showapi_appid", appId);
            fields.put("showapi_sign", appSecret);

            if (fields.size() > 0) {
                Set<Map.Entry<String, String>> entrySet = fields.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody requestBody = bodyBuilder.build();
            Request.Builder builder = new Request.Builder();
            builder.url(RxApp.url("https://route.showapi.com/1618-2"));
            builder.post(requestBody);
            // enqueue returns at once; the callbacks run on an OkHttp worker thread, not the UI
            // thread.
            client.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    // Views may only be changed on the main thread, so stopping the spinner and
                    // marking load-more as failed are both posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(false);
                            adapter.loadMoreFail();
                        }
                    });
                }
                @Override
                public void onResponse(Call call, final Response response) {
                    try {
                        // The body is read here, off the UI thread, because string() blocks while
                        // it reads the network stream.
                        final String body = response.body().string();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BeainTeasersBean data = JSON.parseObject(body, BeainTeasersBean.class);
                                getJokSuccess(data);
                            }
                        });

                    } catch (Exception e) {
                        // Routes read errors through the same failure path, so the spinner and
                        // load-more state are reset.
                        onFailure(call, new IOException(e));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    public void getJokSuccess(BeainTeasersBean bean) {
        refreshLayout.setRefreshing(false);
        if(bean!=null&&bean.getShowapi_res_body()!=null&&bean.getShowapi_res_body().getContentlist()!=null&&bean.getShowapi_res_body().getContentlist().size()!=0){
            // Example: after a refresh page is 1, so 20 returned items replace the list and page
            // becomes 2; the next load-more sends page 2, and its items are appended.
            if (page == 1) {
                adapter.setNewData(bean.getShowapi_res_body().getContentlist());
            } else {
                adapter.addData(bean.getShowapi_res_body().getContentlist());
            }

            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
            page++;
        }else {
            // A null body, a missing list or an empty list ends load-more at the bottom of the
            // list and leaves page unchanged.
            adapter.loadMoreEnd();
        }
    }

}

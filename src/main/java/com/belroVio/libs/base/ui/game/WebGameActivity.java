/*
 * Lists the games read from a bundled JSON asset and plays the chosen one in the same screen. The
 * list and the WebView swap visibility, so only one shows at a time. Back first closes a running
 * game and only then leaves the screen. afterCreate must run before openGame or onBackPressed,
 * since both use the views it finds.
 */
package com.belroVio.libs.base.ui.game;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.game.adapter.GameListAdapter;
import com.belroVio.libs.base.ui.game.bean.GameListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.cooby.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * H5 game list (BaseActivity.btn_game_web). The rows come from the asset GAME_LIST (a JSON array of
 * GameListBean); a tap opens the row's game_url in this screen's WebView, and back returns from
 * the game to the list.
 */
public class WebGameActivity extends BaseActivity {
    /**
     * Path inside the app's assets folder, read through getAssets().
     */
    public static final String GAME_LIST = "h5game/game_list.json";

    private RecyclerView rv_game_web_list;
    private WebView wv_game;
    private TextView tv_game_title;
    private GameListAdapter gameListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_game;
    }

    @Override
    protected void afterCreate() {
        tv_game_title = findViewById(R.id.tv_game_title);
        rv_game_web_list = findViewById(R.id.rv_game_web_list);
        wv_game = findViewById(R.id.wv_game);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Pages get script and DOM storage. A plain WebViewClient keeps link navigation inside
        // this WebView instead of passing it to another app.
        WebSettings settings = wv_game.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wv_game.setWebViewClient(new WebViewClient());

        gameListAdapter = new GameListAdapter(readGameList());
        rv_game_web_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_game_web_list.setAdapter(gameListAdapter);
        gameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes getData(), which is the list readGameList returned.
                openGame(gameListAdapter.getData().get(position));
            }
        });
    }

    /**
     * Copies the whole asset in 4096-byte chunks, decodes it as UTF-8, then parses it. A missing
     * asset, bad JSON or a null parse all yield an empty list, so the screen shows no rows rather
     * than failing.
     */
    private List<GameListBean> readGameList() {
        try {
            InputStream in = getAssets().open(GAME_LIST);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                List<GameListBean> list = JSON.parseArray(out.toString("UTF-8"), GameListBean.class);
                if (list != null) {
                    return list;
                }
            } finally {
                // Closed in finally, so the stream is released even when parsing throws.
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    private void openGame(GameListBean bean) {
        // A row with a null or empty game_url is ignored, and the list stays shown.
        if (bean == null || bean.getGame_url() == null || bean.getGame_url().isEmpty()) {
            return;
        }
        tv_game_title.setText(bean.getAap_name());
        rv_game_web_list.setVisibility(View.GONE);
        wv_game.setVisibility(View.VISIBLE);
        wv_game.loadUrl(bean.getGame_url());
    }

    @Override
    public void onBackPressed() {
        // Loading about:blank replaces the game page so it stops running while hidden. The list
        // and title then come back. Only when no game is visible does back close the screen.
        if (wv_game != null && wv_game.getVisibility() == View.VISIBLE) {
            wv_game.stopLoading();
            wv_game.loadUrl("about:blank");
            wv_game.setVisibility(View.GONE);
            rv_game_web_list.setVisibility(View.VISIBLE);
            tv_game_title.setText("H5小游戏");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView's resources are freed while the activity
        // still exists.
        if (wv_game != null) {
            wv_game.destroy();
        }
        super.onDestroy();
    }
}

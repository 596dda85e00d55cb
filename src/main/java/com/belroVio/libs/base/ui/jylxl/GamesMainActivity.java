/*
 * Runs a memory game on a 7-column grid of 63 picture cells. Each round, chageAddDataView reveals
 * one random hidden cell after 500 ms and records its index in the static nowC_num. Tapping that
 * cell advances through btnSkip, while tapping any other revealed cell opens the end popup. When
 * no hidden cells remain, the game-over popup appears. Both popups route to the again, restart or
 * leave handlers, and the level label shows the number of revealed cells.
 */
package com.belroVio.libs.base.ui.jylxl;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.jylxl.adapter.GameMainListAdapter;
import com.belroVio.libs.base.ui.jylxl.bean.GameSelectBean;
import com.belroVio.libs.base.ui.jylxl.popup.GamesEndPopupDialog;
import com.belroVio.libs.base.ui.jylxl.popup.GamesOverPopupDialog;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.CsjUtls.CsjAdUtils;
import com.lib.cooby.R;

import java.util.ArrayList;
import java.util.List;

public class GamesMainActivity extends BaseActivity {

    private GameMainListAdapter gameListAdapter;
    private RecyclerView rv_game_list;
    private TextView tv_num;
    /**
     * Static, so newIntent, restartGamesOnclick and onDestroy reset it. It also serves as the
     * adapter position, because each cell's num equals its index.
     */
    public static int nowC_num = -1;//当前新显示格子的下标，-1代表没有

    @Override
    protected int getLayoutId() {
        return R.layout.activity_games_main;
    }

    public static void newIntent(Activity context) {
        nowC_num = -1;
        Intent intent = new Intent(context, GamesMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void afterCreate() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initAdapter();
        // Requests a full-screen video ad through CsjAdUtils with a placement constant from
        // Constants, right after the board is set up.
        CsjAdUtils.showCsjLoadFullScreenVideoAd(GamesMainActivity.this, Constants.CSJ_NEW_INTERTERSTAL);
    }

    private void initAdapter() {
        tv_num = findViewById(R.id.tv_num);
        rv_game_list = findViewById(R.id.rv_game_list);
        // Seven columns, so the 63 cells form nine rows.
        rv_game_list.setLayoutManager(new GridLayoutManager(mContext, 7));

        gameListAdapter = new GameMainListAdapter(GamesMainActivity.this, new ArrayList());
        gameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GameSelectBean bean = gameListAdapter.getData().get(position);
                // Hidden cells ignore taps. A revealed cell counts as correct only if it is the
                // newest one: with nowC_num 12, tapping position 12 advances, while tapping an
                // older revealed cell at 5 ends the round.
                if (bean != null && bean.isShow()) {
                    if (nowC_num == position) {
                        btnSkip(null);
                    } else {
                        gameEndPopup();
                    }
                }
            }
        });
        rv_game_list.setAdapter(gameListAdapter);

        restartGamesOnclick();
    }

    /**
     * Blinks the newest cell so the player can find it: hidden at once, shown at 300 ms, hidden at
     * 600 ms and shown again at 900 ms, so it ends visible. Each delayed step returns early if the
     * activity is finishing or no cell is current. Taps during the hidden phases are ignored by
     * the click handler.
     */
    public void btnRemind(View view) {
        //提醒按钮
        if (isFinishing()) {
            return;
        }
        if (nowC_num == -1) {
            return;
        }
        gameListAdapter.getData().get(nowC_num).setShow(false);
        gameListAdapter.notifyItemChanged(nowC_num);
        tv_num.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || nowC_num == -1) {
                    return;
                }
                gameListAdapter.getData().get(nowC_num).setShow(true);
                gameListAdapter.notifyItemChanged(nowC_num);
            }
        }, 300);
        tv_num.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || nowC_num == -1) {
                    return;
                }
                gameListAdapter.getData().get(nowC_num).setShow(false);
                gameListAdapter.notifyItemChanged(nowC_num);
            }
        }, 600);
        tv_num.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || nowC_num == -1) {
                    return;
                }
                gameListAdapter.getData().get(nowC_num).setShow(true);
                gameListAdapter.notifyItemChanged(nowC_num);
            }
        }, 900);



    }

    /**
     * Advances one level. If nothing is hidden, it shows the game-over popup. Otherwise it opens
     * GameNumActivity with the revealed count plus one and schedules the next reveal. With 3 cells
     * revealed the level screen reads 4; 500 ms later a fourth cell appears and the label also
     * reads 4.
     */
    public void btnSkip(View view) {
        //跳过按钮
        if (nowC_num == -1) {//-1代表没有选中
            return;
        }
        if (isFinishing()) {
            return;
        }
        List<GameSelectBean> list = new ArrayList<>();
        for (GameSelectBean gameSelectBean : gameListAdapter.getData()) {
            if (!gameSelectBean.isShow()) {
                list.add(gameSelectBean);
            }
        }

        if (list.size() == 0) {
            //都显示了，则结束游戏
            gameOverPopup();
            return;
        }

        GameNumActivity.newIntent(mContext, getCountNum() + 1);
        chageAddDataView();
    }

    /**
     * After 500 ms, picks a hidden cell at random. Math.random() times the hidden count, cast to
     * int, stays within 0..size-1: with 5 hidden, a draw of 0.73 gives 3.65 and index 3. The
     * chosen cell is revealed and its num becomes nowC_num. If no cells are hidden, the game-over
     * popup opens instead. getCountNum runs either way to refresh the label.
     */
    public void chageAddDataView() {
        tv_num.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                List<GameSelectBean> list = new ArrayList<>();
                for (GameSelectBean gameSelectBean : gameListAdapter.getData()) {
                    if (!gameSelectBean.isShow()) {
                        list.add(gameSelectBean);
                    }
                }

                if (list.size() == 0) {
                    //都显示了，则结束游戏
                    gameOverPopup();
                } else {
                    GameSelectBean bean = list.get((int) (Math.random() * list.size()));
                    bean.setShow(true);
                    nowC_num = bean.getNum();
                    gameListAdapter.notifyDataSetChanged();
                }

                getCountNum();
            }
        }, 500);

    }

    /**
     * Rebuilds the board with 63 hidden cells whose num matches their position and whose image
     * names run from icon_2_1 to icon_2_63. It then clears nowC_num, schedules the first reveal
     * and dismisses either popup if one exists.
     */
    private void restartGamesOnclick() {
        nowC_num = -1;
        List<GameSelectBean> mData = new ArrayList<>();
        for (int i = 0; i < 63; i++) {
            GameSelectBean bean = new GameSelectBean();
            bean.setGame_img_name("icon_2_" + (i + 1));
            bean.setShow(false);
            bean.setNum(i);
            mData.add(bean);
        }
        gameListAdapter.setNewData(mData);
        chageAddDataView();

        if (gamesEndPopupDialog != null) {
            gamesEndPopupDialog.dismiss();
        }
        if (gamesOverPopupDialog != null) {
            gamesOverPopupDialog.dismiss();
        }
    }

    private void againGamesOnclick() {
        // Either ad outcome only dismisses the popups. The board and nowC_num keep their state.
        AdUtil.showJLSP(mContext, new IAdJlspView() {
            @Override
            public void showAdFail() {
                if (gamesEndPopupDialog != null) {
                    gamesEndPopupDialog.dismiss();
                }
                if (gamesOverPopupDialog != null) {
                    gamesOverPopupDialog.dismiss();
                }
            }

            @Override
            public void showAdSuccess() {
                if (gamesEndPopupDialog != null) {
                    gamesEndPopupDialog.dismiss();
                }
                if (gamesOverPopupDialog != null) {
                    gamesOverPopupDialog.dismiss();
                }
            }
        });
    }

    /**
     * Dismisses either popup first, so none is left showing over the finishing activity.
     */
    private void endGamesOnclick() {
        if (gamesEndPopupDialog != null) {
            gamesEndPopupDialog.dismiss();
        }
        if (gamesOverPopupDialog != null) {
            gamesOverPopupDialog.dismiss();
        }
        finish();
    }

    /**
     * Each field holds only the most recently created dialog; the again, restart and leave
     * handlers dismiss whichever fields are non-null.
     */
    private GamesEndPopupDialog gamesEndPopupDialog;
    private GamesOverPopupDialog gamesOverPopupDialog;

    /**
     * Builds a new end dialog with handlers for watching an ad, restarting and leaving, and shows
     * it centred over the decor view. The back key on its content dismisses the dialog and is
     * consumed; other keys pass through.
     */
    public void gameEndPopup() {
        gamesEndPopupDialog = new GamesEndPopupDialog(GamesMainActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                againGamesOnclick();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restartGamesOnclick();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endGamesOnclick();
            }
        });
        gamesEndPopupDialog.setFocusable(true);
        gamesEndPopupDialog.showAtLocation(GamesMainActivity.this.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
        gamesEndPopupDialog.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (gamesEndPopupDialog != null) {
                        gamesEndPopupDialog.dismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Same construction as gameEndPopup, but uses the game-over dialog, which is shown once every
     * cell has been revealed.
     */
    public void gameOverPopup() {
        gamesOverPopupDialog = new GamesOverPopupDialog(GamesMainActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                againGamesOnclick();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restartGamesOnclick();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endGamesOnclick();
            }
        });
        gamesOverPopupDialog.setFocusable(true);
        gamesOverPopupDialog.showAtLocation(GamesMainActivity.this.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
        gamesOverPopupDialog.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (gamesOverPopupDialog != null) {
                        gamesOverPopupDialog.dismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Counts the revealed cells, writes that count into the label as the current level and returns
     * it; with 4 revealed cells the label reads level 4.
     */
    public int getCountNum() {
        int count_num = 0;

        for (GameSelectBean gameSelectBean : gameListAdapter.getData()) {
            if (gameSelectBean.isShow()) {
                count_num = count_num + 1;
            }
        }

        tv_num.setText("第" + count_num + "关");
        return count_num;
    }

    /**
     * Returns false without calling super, so the default key handling is skipped and back does
     * not close the board.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared because the field is static and would otherwise carry the last index into the
        // next session.
        nowC_num = -1;
    }
}

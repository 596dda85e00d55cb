/*
 * Robolectric tests that drive the training games and brain-teaser screens through clicks, timed
 * looper idling and a local HTTP server, then check the visible text, popups and started intents.
 * Each test builds its activities with Robolectric, advances the main looper's clock by fixed
 * amounts with idle, or polls it with waitFor for work that finishes on other threads.
 * RecyclerViews are laid out at a fixed size so that rows exist and can be clicked. Several
 * screens keep static fields (level counters, popup references, page numbers), so setUp resets the
 * ones the assertions depend on, and the tests read the others directly as shared state.
 */
package com.belroVio.libs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BrainTeasers.BrainTeasersDetailList_1;
import com.belroVio.libs.base.ui.game.WebGameActivity;
import com.belroVio.libs.base.ui.jjcc.activity.StartMainActivity;
import com.belroVio.libs.base.ui.jjcc.popup.PopupErr;
import com.belroVio.libs.base.ui.jjcc.popup.PopupJjcc;
import com.belroVio.libs.base.ui.jjcc.popup.PopupSuccess;
import com.belroVio.libs.base.ui.jylxl.GameNumActivity;
import com.belroVio.libs.base.ui.jylxl.GamesMainActivity;
import com.belroVio.libs.base.ui.jylxl.bean.GameSelectBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.cooby.R;
import com.quatelix.app.ui.activity.MainActivity;
import com.quatelix.app.ui.activity.njjzw.activity.BrainTeasersActivity;
import com.quatelix.app.ui.activity.njjzw.activity.BrainTeasersDetailList;
import com.quatelix.app.ui.fragment.Fragment_training;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Training games (memory grid, arithmetic quiz, H5 list) and the brain teasers, run as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Local HTTP server started fresh for each test; its request log backs the count and
     * lastRequest checks in the brain-teaser tests.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // The server must be running before BASE_URL is set, because url() supplies the address
        // that the network-backed screens call.
        server = StandInServer.start();
        RxApp.BASE_URL = server.url();
        // Robolectric needs media info for each MediaPlayer data source; this gives every source a
        // 200 ms duration and no preparation delay, so any sound a screen plays can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Static fields outlive a single test in the same JVM, so the arithmetic level counter and
        // both popup references are reset here. The tests later treat a null popup reference as
        // proof that the popup was never shown.
        com.belroVio.libs.base.ui.jjcc.activity.GamesMainActivity.num = 1;
        PopupErr.popupShowAd = null;
        PopupSuccess.popupShowAd = null;
    }

    @After
    public void tearDown() {
        // Cleared so that no later test reaches the server stopped on the next line.
        RxApp.BASE_URL = null;
        server.stop();
    }

    /**
     * Runs every main-looper task due within the next ms milliseconds of simulated time, which is
     * how the tests step through the games' timed delays and countdowns.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls for up to 10 s of real time, which suits results produced on background threads, such
     * as network responses, that simulated time alone cannot bring in.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass runs whatever those threads have posted to the main looper, then sleeps 20
            // ms so they can make progress before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * RecyclerView creates no view holders until a measure and layout pass, so without this
     * findViewHolderForAdapterPosition returns null. The 1080 by 1920 size decides which rows get
     * bound.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void tapRow(RecyclerView list, int position) {
        layout(list);
        // Throws NullPointerException if the position was not bound in the 1920-pixel-high layout.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static PopupWindow latestPopup() {
        // Robolectric records each PopupWindow the app shows, so the game-over popups can be found
        // without a reference from the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // ---------- memory game (jylxl) ----------

    private static int shown(List<GameSelectBean> cells) {
        // Counts the cells whose isShow flag is set; the memory game is expected to raise this by
        // one per level.
        int n = 0;
        for (GameSelectBean cell : cells) {
            if (cell.isShow()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void memoryGame_newestCellGoesOn_olderCellLoses_restartFromEndPopup() {
        // The memory game is reached the way the app reaches it: through the training fragment's
        // ll_training entry, whose click must start GamesMainActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Fragment_training()).commitNow();
        host.findViewById(com.quatelix.app.R.id.ll_training).performClick();
        Intent start = shadowOf(host).getNextStartedActivity();
        assertEquals(GamesMainActivity.class.getName(), start.getComponent().getClassName());

        GamesMainActivity game = Robolectric.buildActivity(GamesMainActivity.class, start).setup().get();
        RecyclerView grid = game.findViewById(R.id.rv_game_list);
        List<GameSelectBean> cells = ((BaseQuickAdapter) grid.getAdapter()).getData();
        assertEquals(63, cells.size());
        // After 600 ms the first cell is revealed, and nowC_num holds its adapter position.
        idle(600);
        assertEquals(1, shown(cells));
        int first = GamesMainActivity.nowC_num;
        layout(grid);
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.ll_games).getVisibility());

        // Tapping the newest cell counts as a correct answer: it starts GameNumActivity with num 2
        // and, 600 ms later, reveals a second cell at a new position.
        tapRow(grid, first);
        Intent level = shadowOf(game).getNextStartedActivity();
        assertEquals(GameNumActivity.class.getName(), level.getComponent().getClassName());
        assertEquals(2, level.getIntExtra("num", 0));
        idle(600);
        assertEquals(2, shown(cells));
        assertNotEquals(first, GamesMainActivity.nowC_num);
        assertEquals("第2关", ((TextView) game.findViewById(R.id.tv_num)).getText().toString());

        game.findViewById(R.id.btn_remind).performClick(); // its blink runs on past the restart below
        // The old cell is no longer the newest one, so tapping it ends the game with the popup
        // that offers againGamesOnclick.
        tapRow(grid, first);
        PopupWindow end = latestPopup();
        assertTrue(end.isShowing());
        assertNotNull(end.getContentView().findViewById(R.id.againGamesOnclick));

        end.getContentView().findViewById(R.id.restartGamesOnclick).performClick();
        assertFalse(end.isShowing());
        idle(1000);
        // The adapter's data is fetched again because the restart may replace the list; after 1 s
        // exactly one cell is revealed.
        assertEquals(1, shown(cells = ((BaseQuickAdapter) grid.getAdapter()).getData()));
    }

    @Test
    public void memoryGame_all63Win_andRestartFromTheGameOverPopupClosesIt() {
        // Built without an intent, so this test does not depend on the training fragment's launch
        // path.
        GamesMainActivity game = Robolectric.buildActivity(GamesMainActivity.class).setup().get();
        RecyclerView grid = game.findViewById(R.id.rv_game_list);
        idle(600);
        grid.setVisibility(View.GONE); // skip drawing the cell pictures 62 times; the rules run on the data
        // Rounds 1 to 62 press skip 62 times, each followed by just over the 500 ms reveal step,
        // taking the shown count from 1 to 63.
        for (int round = 1; round < 63; round++) {
            game.findViewById(R.id.btn_skip).performClick();
            idle(510);
        }
        grid.setVisibility(View.VISIBLE);
        assertEquals(63, shown(((BaseQuickAdapter) grid.getAdapter()).getData()));
        assertEquals("第63关", ((TextView) game.findViewById(R.id.tv_num)).getText().toString());
        // Tapping the newest cell at level 63 finishes the game, so the popup shows the completion
        // text instead of the failure layout.
        tapRow(grid, GamesMainActivity.nowC_num);
        PopupWindow over = latestPopup();
        assertTrue(over.isShowing());
        assertEquals("恭喜通关！", ((TextView) ((android.view.ViewGroup) over.getContentView().findViewById(R.id.pop_layout)).getChildAt(0)).getText().toString());

        over.getContentView().findViewById(R.id.restartGamesOnclick).performClick();
        assertFalse(over.isShowing());
        idle(600);
        // Restarting from the completion popup must also go back to a single revealed cell.
        assertEquals(1, shown(((BaseQuickAdapter) grid.getAdapter()).getData()));
    }

    // ---------- arithmetic game (jjcc) ----------

    private static boolean shownResultIsRight(Activity game) {
        // Recomputes the displayed sum from the two operands and the operator icon, found by its
        // drawable resource id. The plus icon adds, the minus icon subtracts, and any other icon
        // multiplies; for example 3, 4 and the minus icon give -1, which is compared with the text
        // of tv_jieguo.
        int a = Integer.parseInt(((TextView) game.findViewById(R.id.tv_text_01)).getText().toString());
        int b = Integer.parseInt(((TextView) game.findViewById(R.id.tv_text_02)).getText().toString());
        int op = shadowOf(((ImageView) game.findViewById(R.id.icon_jjcc_back_fh)).getDrawable()).getCreatedFromResId();
        int right = op == R.drawable.icon_jjcc_back_jia ? a + b : op == R.drawable.icon_jjcc_back_jian ? a - b : a * b;
        return String.valueOf(right).equals(((TextView) game.findViewById(R.id.tv_jieguo)).getText().toString());
    }

    private static com.belroVio.libs.base.ui.jjcc.activity.GamesMainActivity startArithmetic() {
        // Opens the start screen and clicks its start button, then builds the arithmetic
        // GamesMainActivity from the intent that click produced, so the extras are the real ones.
        StartMainActivity start = Robolectric.buildActivity(StartMainActivity.class).setup().get();
        start.findViewById(R.id.btn_start_game).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(com.belroVio.libs.base.ui.jjcc.activity.GamesMainActivity.class.getName(), intent.getComponent().getClassName());
        com.belroVio.libs.base.ui.jjcc.activity.GamesMainActivity game =
                Robolectric.buildActivity(com.belroVio.libs.base.ui.jjcc.activity.GamesMainActivity.class, intent).setup().get();
        // A short idle lets startup work that was posted to the looper run before the tests read
        // the labels.
        idle(10);
        return game;
    }

    @Test
    public void arithmetic_rightVerdictGoesUpALevel() {
        com.belroVio.libs.base.ui.jjcc.activity.GamesMainActivity game = startArithmetic();
        assertEquals("第1关", ((TextView) game.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("10秒", ((TextView) game.findViewById(R.id.tv_end_time)).getText().toString());

        // Clicks whichever button agrees with the shown sum, so the test passes whatever question
        // is generated.
        game.findViewById(shownResultIsRight(game) ? R.id.btn_dui : R.id.btn_cuo).performClick();
        assertTrue(PopupSuccess.popupShowAd.isShowing());
        assertEquals("第1关", ((TextView) PopupSuccess.popupShowAd.getContentView().findViewById(R.id.tv_level)).getText().toString());
        PopupSuccess.popupShowAd.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(PopupSuccess.popupShowAd.isShowing());
        assertEquals("第2关", ((TextView) game.findViewById(R.id.tv_num)).getText().toString());
        // Still null from setUp, which proves that no fail popup was created for a correct
        // verdict.
        assertEquals(null, PopupErr.popupShowAd);
    }

    @Test
    public void arithmetic_wrongVerdictOrTimeoutShowsTheFailPopup() {
        com.belroVio.libs.base.ui.jjcc.activity.GamesMainActivity game = startArithmetic();
        // Clicks the button that disagrees with the shown sum, the inverse of the choice in the
        // success test.
        game.findViewById(shownResultIsRight(game) ? R.id.btn_cuo : R.id.btn_dui).performClick();
        assertTrue(PopupErr.popupShowAd.isShowing());
        assertEquals(null, PopupSuccess.popupShowAd);
        // restart: back to level 1 with a fresh countdown
        PopupErr.popupShowAd.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(PopupErr.popupShowAd.isShowing());
        assertEquals("第1关", ((TextView) game.findViewById(R.id.tv_num)).getText().toString());

        // no answer: after the 10 s countdown the fail popup opens
        PopupErr.popupShowAd = null;
        // At 10.5 s the countdown label reads zero seconds, but the fail popup opens only about a
        // second later; the next idle brings total time to 11.5 s, matching the elapsed time of
        // 00:11.
        idle(10500);
        assertEquals("0秒", ((TextView) game.findViewById(R.id.tv_end_time)).getText().toString());
        assertEquals(null, PopupErr.popupShowAd);
        idle(1000);
        assertTrue(PopupErr.popupShowAd.isShowing());
        assertEquals("耗时： 00:11", ((TextView) PopupErr.popupShowAd.getContentView().findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void arithmeticPromptShowsAfterASecondButNotOnAScreenClosedMeanwhile() {
        // The first popup appears only after about a second, and only while its host activity is
        // still open.
        PopupJjcc.popupShowAd = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PopupJjcc.showPopup(host, host.getWindow().getDecorView());
        idle(1100);
        assertTrue(PopupJjcc.popupShowAd.isShowing());
        // The btn_no click closes the first popup before the second, destroyed host is tried.
        PopupJjcc.popupShowAd.getContentView().findViewById(R.id.btn_no).performClick();

        ActivityController<Activity> left = Robolectric.buildActivity(Activity.class).setup();
        PopupJjcc.showPopup(left.get(), left.get().getWindow().getDecorView());
        left.get().finish();
        // The host goes through finish and the full lifecycle to destroyed before the one-second
        // delay runs out; by then no popup reference is expected to remain.
        left.pause().stop().destroy();
        idle(1100);
        assertEquals(null, PopupJjcc.popupShowAd);
    }

    // ---------- H5 game list ----------

    @Test
    public void h5ListOpensAGameAndBackReturnsToTheList() {
        MainActivity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops any activity started while MainActivity was being set up, so the next started
        // activity is the one from the game-list click.
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(R.id.btn_game_list).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebGameActivity.class.getName(), intent.getComponent().getClassName());

        WebGameActivity games = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();
        RecyclerView list = games.findViewById(R.id.rv_game_web_list);
        assertEquals(2, list.getAdapter().getItemCount());
        layout(list);
        assertEquals("猜数字", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_aap_name)).getText().toString());

        // Row 1 loads its page from the app assets into the WebView on the same screen, rather
        // than starting another activity.
        tapRow(list, 1);
        WebView web = games.findViewById(R.id.wv_game);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("file:///android_asset/h5game/color.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("找不同色块", ((TextView) games.findViewById(R.id.tv_game_title)).getText().toString());

        // Back first closes the open game and shows the list again, instead of finishing the
        // activity.
        games.onBackPressed();
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(games.isFinishing());
    }

    // ---------- brain teasers ----------

    @Test
    public void brainTeasers_onePageLoadsOnce_andATapShowsQuestionAndAnswer() {
        BrainTeasersActivity activity = Robolectric.buildActivity(BrainTeasersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.quatelix.app.R.id.rv_list);
        // Rows arrive from the server on another thread, so the test polls instead of idling
        // simulated time.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        try {
            // Waits a little longer and runs the looper again, so a duplicate request for the same
            // page would already have been counted below.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(1, server.count("1618-2"));
        // The static page counter is left one past the page that was requested, ready for the next
        // load.
        assertEquals(Integer.parseInt(server.lastRequest("1618-2").get("page")) + 1, BrainTeasersActivity.page);

        BeainTeasersBean.ShowapiResBodyBean.ContentlistBean row =
                (BeainTeasersBean.ShowapiResBodyBean.ContentlistBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(2);
        // Row 2's bean is captured before the tap, so the detail screen's question and answer can
        // be compared with what the list held.
        tapRow(list, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrainTeasersDetailList.class.getName(), intent.getComponent().getClassName());
        BrainTeasersDetailList detail = Robolectric.buildActivity(BrainTeasersDetailList.class, intent).setup().get();
        assertEquals(row.getQuestion(), ((TextView) detail.findViewById(com.quatelix.app.R.id.tv_question)).getText().toString());
        assertEquals("答案：" + row.getAnswer(), ((TextView) detail.findViewById(com.quatelix.app.R.id.tv_answer)).getText().toString());
    }

    @Test
    public void brainTeasers_refreshReplacesTheList_andAFailedLoadStopsTheSpinners() throws Exception {
        BrainTeasersActivity activity = Robolectric.buildActivity(BrainTeasersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.quatelix.app.R.id.rv_list);
        android.support.v4.widget.SwipeRefreshLayout refresh = activity.findViewById(com.quatelix.app.R.id.refresh_notife_info);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        // sent records page just after onRefresh; the wait ends once the response has raised it by
        // one, and the request must have asked for page 1.
        activity.onRefresh();
        int sent = BrainTeasersActivity.page;
        waitFor(() -> BrainTeasersActivity.page == sent + 1);
        assertEquals("1", server.lastRequest("1618-2").get("page"));
        assertEquals(10, list.getAdapter().getItemCount());

        // Binding port 0 yields a free port, and closing the socket leaves nothing listening
        // there, so the next requests fail with connection refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        RxApp.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();
        // The spinner is switched on first, so the wait proves that the failed refresh switches it
        // off.
        refresh.setRefreshing(true);
        activity.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        layout(list); // binding the last row asks for the next page, which fails too
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertTrue(adapter.isLoading());
        // The load-more spinner must stop after its failure, and the ten rows already loaded stay
        // in place.
        waitFor(() -> !adapter.isLoading());
        assertEquals(10, adapter.getItemCount());
    }

    @Test
    public void brainTeaserCard_answerOnTap_thenAnotherQuestion() {
        BeainTeasersBean.ShowapiResBodyBean.ContentlistBean bean = new BeainTeasersBean.ShowapiResBodyBean.ContentlistBean();
        bean.setQuestion("什么东西越洗越脏？");
        bean.setAnswer("水");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The detail card is opened through its static starter, so the intent extras come from the
        // real code path.
        BrainTeasersDetailList_1.newTntent(host, bean);
        Intent intent = shadowOf(host).getNextStartedActivity();
        BrainTeasersDetailList_1 detail = Robolectric.buildActivity(BrainTeasersDetailList_1.class, intent).setup().get();
        TextView question = detail.findViewById(R.id.tv_question);
        TextView answer = detail.findViewById(R.id.tv_answer);
        TextView button = detail.findViewById(R.id.btn_answer);
        assertEquals("什么东西越洗越脏？", question.getText().toString());
        assertEquals(View.GONE, answer.getVisibility());

        // The first click reveals the answer with its prefix and relabels the button.
        button.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("答案：水", answer.getText().toString());
        assertEquals("再猜", button.getText().toString());

        button.performClick();
        // The second click fetches a different question asynchronously; once the button shows its
        // first label again, the answer must be hidden once more.
        waitFor(() -> "查看答案".equals(button.getText().toString()));
        assertNotEquals("什么东西越洗越脏？", question.getText().toString());
        assertEquals(View.GONE, answer.getVisibility());
    }
}

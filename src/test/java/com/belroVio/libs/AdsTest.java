/*
 * Robolectric tests that drive the app's ad paths against a local HTTP server. The server starts
 * once per class, and its URL is passed on through the quatelix.base_url system property. Before
 * each test the server is reset, IS_FIRST_OPEN is set, every ad switch is stored as "1" and
 * AdUtil.isOpenMainTcAdSuccess is cleared. After each test the TTAdSdk and GDTAdSdk no-fill and
 * no-answer flags are cleared. Ads show up as TextViews tagged 广告 whose text names their kind, and
 * the ads helpers find them. idle advances the main looper, and await polls a condition in the
 * same steps.
 */
package com.belroVio.libs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.SplashAdActivity;
import com.belroVio.libs.base.ui.SplashCsjActivity;
import com.belroVio.libs.base.ui.SplashCsjGdtActivity;
import com.belroVio.libs.base.ui.SplashFullVideoActivity;
import com.belroVio.libs.base.ui.SplashFunctionActivity;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.base.ui.vip.view.IAliPayView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.AdGNGG2SPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.AdHpInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.AdJCMSPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoJCMSView;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.CsjUtls.CsjAdUtils;
import com.belroVio.libs.utils.CsjUtls.SplashCardManager;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.CsjUtls.popup.PopupAdCsjDraw;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quatelix.app.ui.activity.MainActivity;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ads through the stand-in SDKs: splash variants, the function splash, in-page ads and the VIP check. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One server is shared by every test in the class; reset() runs before each test.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        // Set before any test runs, so code that reads quatelix.base_url reaches this server;
        // stopServer clears it again.
        System.setProperty("quatelix.base_url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("quatelix.base_url");
        server.stop();
    }

    @Before
    public void setUp() {
        server.reset();
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        // All switches are on by default; a test that needs ads off calls storeSwitches("0")
        // itself.
        storeSwitches("1");
        // This static flag would otherwise carry over from one test to the next, so it is cleared
        // before each.
        AdUtil.isOpenMainTcAdSuccess = false;
    }

    @After
    public void tearDown() {
        // These static flags live for the whole JVM, so clearing them after each test keeps a
        // no-fill or no-answer setting from reaching the next test.
        TTAdSdk.standInNoFill = false;
        GDTAdSdk.standInNoFill = false;
        TTAdSdk.standInNoAnswer = false;
        GDTAdSdk.standInNoAnswer = false;
    }

    /**
     * Polls up to 1000 times with 100 ms of looper time each, about 100 s of app time, then fails
     * with "timed out" if the condition never held.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(100);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void storeSwitches(String v) {
        // Builds the VersionDataBean from a relaxed JSON literal with unquoted keys and single
        // quotes, which fastjson accepts. Every switch, including each entry of ad_kind_list, gets
        // the same value.
        PublicSp.setVersionData(JSON.parseObject("{ad_switch:'" + v + "',game_switch:'" + v + "',ad_cp_on:'" + v
                + "',ad_tc_on:'" + v + "',ad_gn3_on:'" + v + "',ad_kind_list:{csj:'" + v + "',gdt:'" + v + "'}}", VersionDataBean.class));
    }

    /**
     * endSeconds is in seconds, as the callers build it from currentTimeMillis / 1000.
     */
    private static void storeMember(int type, long endSeconds) {
        MenberGetInfoBean bean = new MenberGetInfoBean();
        bean.setM_type(type);
        bean.setM_end_time(endSeconds);
        PublicSp.setVipDataStart(bean);
    }

    /** Runs the main looper for ms of app time, letting loopback replies arrive in between. */
    private static void idle(long ms) {
        // ms is used up in whole 100 ms steps: a value under 100 still runs one step, and 250 runs
        // three (t = 0, 100, 200).
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real 5 ms pause gives threads outside the looper, such as HTTP replies, time
                // to post their results before the next step.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The ad placeholders (solid blocks labelled 广告) under view whose text contains kind. */
    private static List<TextView> ads(View view, String kind) {
        List<TextView> out = new ArrayList<>();
        // Only TextViews tagged 广告 whose text contains kind count; an empty kind matches every
        // such placeholder.
        if ("广告".equals(view.getTag()) && view instanceof TextView
                && ((TextView) view).getText().toString().contains(kind)) {
            out.add((TextView) view);
        }
        // Recurses depth first, so the results follow the order of the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(ads(((ViewGroup) view).getChildAt(i), kind));
            }
        }
        return out;
    }

    private static List<TextView> ads(Activity a, String kind) {
        // Searches from the activity's decor view, so it covers only that window and not popups
        // shown in their own windows.
        return ads(a.getWindow().getDecorView(), kind);
    }

    private static String nextStarted() {
        // Each call takes one started intent off the application's queue, and returns null once
        // the queue is empty.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Starts a splash and runs it until it finishes (at most maxMs); returns the screen it opened. */
    private static String runSplash(Class<? extends Activity> cls, long maxMs, boolean expectAd) {
        // setup() takes the splash through create, start, resume and visible, so it begins its ad
        // flow at once.
        Activity splash = Robolectric.buildActivity(cls).setup().get();
        boolean adSeen = false;
        // Polls in 200 ms steps until the splash finishes or maxMs runs out; once any 开屏
        // placeholder has been seen, adSeen stays true.
        for (long t = 0; t < maxMs && !splash.isFinishing(); t += 200) {
            idle(200);
            adSeen |= !ads(splash, "开屏").isEmpty();
        }
        // Fails if the splash is still open after maxMs, then checks whether a placeholder was
        // seen against expectAd.
        assertTrue(cls.getSimpleName() + " finished", splash.isFinishing());
        assertEquals(cls.getSimpleName() + " showed an ad", expectAd, adSeen);
        return nextStarted();
    }

    @Test
    public void vipCheckFollowsTheStoredMemberRecord() {
        // Times are in seconds; the records below end a day ahead or a minute back.
        long now = System.currentTimeMillis() / 1000;
        assertFalse(AdUtil.getIsvipStart());
        // Of the three records, only the type-3 one with a future end passes getIsvipStart.
        storeMember(0, now + 86400);
        assertFalse("ordinary member", AdUtil.getIsvipStart());
        storeMember(2, now - 60);
        assertFalse("expired VIP", AdUtil.getIsvipStart());
        storeMember(3, now + 86400);
        assertTrue("VIP", AdUtil.getIsvipStart());
    }

    @Test
    public void splashCsjShowsAdThenItsCardThenTheMainPage() {
        // Timeline: at 300 ms one 开屏 ad is up. About 5 s later the card is showing and the splash
        // is still open. After another 3 s the card is gone, the splash has finished and
        // MainActivity has been started.
        SplashCsjActivity splash = Robolectric.buildActivity(SplashCsjActivity.class).setup().get();
        idle(300);
        assertEquals(1, ads(splash, "开屏").size());
        idle(5000);
        assertTrue("card shown when the splash ran out", SplashCardManager.getInstance().isShowing());
        assertEquals(1, ads(splash, "卡片").size());
        assertFalse(splash.isFinishing());
        idle(3000);
        assertFalse(SplashCardManager.getInstance().isShowing());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void splashCsjWithAdsSwitchedOffGoesStraightToTheMainPage() {
        // With every switch set to "0", no ad shows and MainActivity still follows within 3 s.
        storeSwitches("0");
        assertEquals(MainActivity.class.getName(), runSplash(SplashCsjActivity.class, 3000, false));
    }

    @Test
    public void splashVariantsEndOnTheMainPage() {
        // Each variant gets its own upper bound; runSplash fails if the variant has not finished
        // by then or if no ad was seen.
        assertEquals(MainActivity.class.getName(), runSplash(SplashCsjGdtActivity.class, 20000, true));
        assertEquals(MainActivity.class.getName(), runSplash(SplashFullVideoActivity.class, 12000, true));
    }

    @Test
    public void splashVariantsWithNoFillEndOnTheMainPage() {
        // With no fill on both SDKs, every variant must move on without an ad within the shorter
        // limits given.
        TTAdSdk.standInNoFill = true;
        GDTAdSdk.standInNoFill = true;
        assertEquals(MainActivity.class.getName(), runSplash(SplashCsjActivity.class, 3000, false));
        assertEquals(MainActivity.class.getName(), runSplash(SplashCsjGdtActivity.class, 5000, false));
        assertEquals(MainActivity.class.getName(), runSplash(SplashFullVideoActivity.class, 5000, false));
    }

    @Test
    public void functionSplashReportsToItsCallerEveryTime() {
        // A plain Activity acts as the caller; showCsjGdtSplashAd starts SplashFunctionActivity
        // from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] reports = new int[1];
        // showFun is expected once per run, whether the ad was shown or failed.
        IAliPayView feature = new IAliPayView() {
            @Override
            public void showFun() {
                reports[0]++;
            }
        };
        // First: the ad is shown and closed.
        AdUtil.showCsjGdtSplashAd(host, feature);
        Intent first = shadowOf(host).getNextStartedActivity();
        assertEquals(SplashFunctionActivity.class.getName(), first.getComponent().getClassName());
        // Built from the exact intent that AdUtil started, so it carries whatever extras AdUtil
        // put in.
        SplashFunctionActivity one = Robolectric.buildActivity(SplashFunctionActivity.class, first).setup().get();
        idle(300);
        assertEquals(1, ads(one, "开屏").size());
        // About 6 s after the ad appeared, the screen has closed and reported once.
        idle(6000);
        assertTrue(one.isFinishing());
        assertEquals(1, reports[0]);

        // Second: no ad answers at all; the timeout still reports (a failure) and closes.
        TTAdSdk.standInNoAnswer = true;
        GDTAdSdk.standInNoAnswer = true;
        final List<String> outcome = new ArrayList<>();
        AdUtil.showCsjGdtSplashAd(host, feature);
        Intent second = shadowOf(host).getNextStartedActivity();
        // Wraps the static callback installed for this launch, so the test records which callback
        // fires while still passing each one on. It is swapped before the activity is built.
        final IAdShowJlspTypeView viaAdUtil = SplashFunctionActivity.iAdShowTypeView;
        SplashFunctionActivity.iAdShowTypeView = new IAdShowJlspTypeView() {
            public void loadAdFail() { outcome.add("loadFail"); viaAdUtil.loadAdFail(); }
            public void showSplashAdSuccess() { outcome.add("success"); viaAdUtil.showSplashAdSuccess(); }
            public void showSplashAdFail() { outcome.add("fail"); viaAdUtil.showSplashAdFail(); }
        };
        ActivityController<SplashFunctionActivity> two = Robolectric.buildActivity(SplashFunctionActivity.class, second).setup();
        // After 5.2 s with no answer, only showSplashAdFail has fired and showFun has still run,
        // which brings the count to 2.
        idle(5200);
        assertTrue(two.get().isFinishing());
        assertEquals(2, reports[0]);
        assertEquals("[fail]", outcome.toString());
    }

    @Test
    public void interstitialDailyCapHolds() {
        // After 6 s of looper time the main page shows no 视频 placeholder.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(6000);
        assertTrue(ads(main, "视频").isEmpty());
        // Three requests leave exactly two 视频 placeholders, so the third is refused.
        for (int i = 0; i < 3; i++) {
            main.openTcCSJ(2);
            idle(300);
        }
        assertEquals(2, ads(main, "视频").size());
    }

    @Test
    public void rewardVideoReportsItsRewardOnClose() {
        // Set on the shared static before show_Jlsp reads it.
        Constants.CSJ_JLSP_ID = "945000001";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> outcome = new ArrayList<>();
        AdUtil.show_Jlsp(host, "42", new IAdShowJlspTypeView() {
            public void loadAdFail() { outcome.add("loadFail"); }
            public void showSplashAdSuccess() { outcome.add("success"); }
            public void showSplashAdFail() { outcome.add("fail"); }
        });
        idle(300);
        List<TextView> video = ads(host, "激励视频");
        assertEquals(1, video.size());
        // Before the click, 42 is not recorded. Clicking the 激励视频 placeholder reports success,
        // records 42 (passed above as the string "42") and removes the placeholder.
        assertFalse(AdUtil.isViewShowJlsp(42));
        video.get(0).performClick();
        assertEquals("[success]", outcome.toString());
        assertTrue(AdUtil.isViewShowJlsp(42));
        assertTrue(ads(host, "激励视频").isEmpty());
    }

    @Test
    public void vipSeesNoAd() {
        // A valid type-3 record makes every ad call below skip its ad, yet the reward callback
        // still reports success.
        storeMember(3, System.currentTimeMillis() / 1000 + 86400);
        Constants.CSJ_JLSP_ID = "945000001";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openTcCSJ(5);
        main.openAd();
        final List<String> outcome = new ArrayList<>();
        AdUtil.show_Jlsp(main, "", new IAdShowJlspTypeView() {
            public void loadAdFail() { outcome.add("loadFail"); }
            public void showSplashAdSuccess() { outcome.add("success"); }
            public void showSplashAdFail() { outcome.add("fail"); }
        });
        idle(1000);
        assertEquals("[success]", outcome.toString());
        // An empty kind matches any placeholder, so no ad of any kind may be on screen.
        assertTrue(ads(main, "").isEmpty());
    }

    @Test
    public void houseBannerShowsItsClickOpensItsLinkAndCounts() {
        // the main screen as the app reaches it: from the launcher's splash (consent given before)
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Starts from the app's launcher intent, as a real start would, and also gives the splash
        // window focus.
        Robolectric.buildActivity(SplashAdActivity.class, launch).setup().windowFocusChanged(true);
        Intent toMain = null;
        // Polls up to 200 times at 100 ms for the intent to MainActivity, then builds MainActivity
        // from that same intent.
        for (int i = 0; i < 200 && toMain == null; i++) {
            idle(100);
            toMain = shadowOf(app()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity page = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        idle(1000);
        // Reset after the main page settles, so the counts below cover only the presenter calls
        // made here.
        server.reset();
        FrameLayout banner = page.findViewById(com.lib.cooby.R.id.bannerContainer);
        // With no house ad on the server, the request still goes out once but the banner container
        // stays empty.
        new AdHpInfoPresenter(page).getAdRandomInfo(page.getPackageName(), "2");
        await(() -> server.count("Ad/getRandomInfo") == 1);
        idle(300);
        assertEquals("no house ad: no banner", 0, banner.getChildCount());

        // Now the server has house ad 51 with a link under h5/banner. The request brings one
        // staticPop with ad_pop_type "2" and one incClickNum call, and the banner holds one child.
        server.setHouseAd("51", "1", "护眼横幅", server.url() + "h5/banner", "");
        new AdHpInfoPresenter(page).getAdRandomInfo(page.getPackageName(), "2");
        await(() -> server.count("Ad/staticPop") == 1 && server.count("Ad/incClickNum") == 1);
        assertEquals("2", server.lastRequest("Ad/staticPop").get("ad_pop_type"));
        assertEquals(1, banner.getChildCount());
        // Clicking the image opens WebActivity with the link in its extras and reports incPopNum
        // for ad 51; the dismiss button then empties the container.
        banner.findViewById(com.lib.cooby.R.id.im_ad).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("h5/banner"));
        await(() -> server.count("Ad/incPopNum") == 1);
        assertEquals("51", server.lastRequest("Ad/incPopNum").get("ad_id"));
        banner.findViewById(com.lib.cooby.R.id.btn_dismiss).performClick();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void houseSlotsJcmsAndGngg2RouteTheirAdAndCountIt() {
        // Records which callback each presenter call reaches, as "none", "jcms:<id>" or
        // "gngg2:<id>".
        final List<String> calls = new ArrayList<>();
        IAdInfoJCMSView view = new IAdInfoJCMSView() {
            public void showMyAdJCMS() { calls.add("none"); }
            public void showMyAdJCMSSuccess(AdRandomInfoBean bean) { calls.add("jcms:" + bean.getAd_id()); }
            public void showMyAdGNGG2Success(AdRandomInfoBean bean) { calls.add("gngg2:" + bean.getAd_id()); }
        };
        // The first call, with no house ad set, reaches showMyAdJCMS. Once ad 61 is set,
        // AdJCMSPresenter receives it, and AdGNGG2SPresenter with position "9" receives the same
        // ad through its own callback. By then incClickNum has been counted twice.
        new AdJCMSPresenter(view).getAdRandomInfo("", "8");
        await(() -> calls.size() == 1);
        server.setHouseAd("61", "2", "护眼", "", "");
        new AdJCMSPresenter(view).getAdRandomInfo("", "8");
        await(() -> calls.size() == 2);
        new AdGNGG2SPresenter(view).getAdRandomInfo("", "9");
        await(() -> calls.size() == 3 && server.count("Ad/incClickNum") == 2);
        assertEquals("[none, jcms:61, gngg2:61]", calls.toString());
        assertEquals("9", server.lastRequest("Ad/getRandomInfo").get("position"));
    }

    @Test
    public void drawPopupShowsTheDrawAdAndClosesOnItsButton() {
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final PopupAdCsjDraw[] shown = new PopupAdCsjDraw[1];
        // Loads a draw-feed ad straight through the SDK holder, then builds the popup inside the
        // load callback and shows it centred on the host's window.
        AdSlot slot = new AdSlot.Builder().setCodeId("945000003").setAdCount(1).build();
        TTAdManagerHolder.get().createAdNative(host).loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {
            public void onError(int code, String message) {
            }

            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                PopupAdCsjDraw popup = new PopupAdCsjDraw(host, ads.get(0));
                popup.getNativeExpressAd1().addView(ads.get(0).getExpressAdView());
                popup.showAtLocation(host.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                shown[0] = popup;
            }
        });
        idle(300);
        assertNotNull(shown[0]);
        assertTrue(shown[0].isShowing());
        // The popup is its own window, so its content view is searched instead of the activity's.
        assertEquals(1, ads(shown[0].getContentView(), "").size());
        // btn_no closes the popup.
        shown[0].getContentView().findViewById(com.lib.cooby.R.id.btn_no).performClick();
        assertFalse(shown[0].isShowing());
    }

    @Test
    public void vipGetsNoFullScreenVideo() {
        storeMember(3, System.currentTimeMillis() / 1000 + 86400);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // After 1 s no placeholder has appeared for a valid VIP member.
        CsjAdUtils.showCsjLoadFullScreenVideoAd(host, "945000004");
        idle(1000);
        assertTrue(ads(host, "").isEmpty());
    }

    @Test
    public void clickEyeShrinksTheSplashIntoAWindowOfTheAdsSize() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CSJSplashAd ad = new com.bytedance.sdk.openadsdk.yk.b.b.iz(
                new com.bytedance.sdk.openadsdk.yk.qp.iz.iz(host, "887000001"));
        ViewGroup content = host.findViewById(android.R.id.content);
        content.addView(ad.getSplashView());
        // The manager takes the ad, its splash view and the decor view. The animation call then
        // reports start and end and returns the small container the splash view is moved into.
        SplashClickEyeManager.getInstance().setCSJSplashInfo(ad, ad.getSplashView(), host.getWindow().getDecorView());
        final List<String> events = new ArrayList<>();
        ViewGroup eye = SplashClickEyeManager.getInstance().startSplashClickEyeAnimationInTwoActivity(content,
                new SplashClickEyeManager.AnimationCallBack() {
                    public void animationStart(int time) { events.add("start"); }
                    public void animationEnd() { events.add("end"); }
                });
        idle(1000);
        assertEquals("[start, end]", events.toString());
        // The container's size is the ad's own dp size converted with dp2px, and the splash view
        // is now its child.
        int[] dp = ad.getSplashClickEyeSizeToDp();
        assertEquals(UIUtils.dp2px(host, dp[0]), eye.getLayoutParams().width);
        assertEquals(UIUtils.dp2px(host, dp[1]), eye.getLayoutParams().height);
        assertEquals(ad.getSplashView().getParent(), eye);
        // Clears the manager's static data so later tests start without this ad.
        SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
    }
}

/*
 * Drives the membership screens under Robolectric against a StandInServer that each test starts
 * fresh, with RxApp.BASE_URL pointed at it, so every member record, price and order the screens
 * show comes from that server's answers. Each test opens a screen or popup and clicks through a
 * buy, cancel, log-off or permission path. It then polls with waitFor until the network answer has
 * reached the main looper, and only after that asserts on views, toasts, the requests the server
 * recorded and AdUtil's VIP flag. Payments go through PayTask, whose answer is set with
 * PayTaskAnswers. setUp and tearDown reset that answer to null, under which a buy ends with the
 * failure toast, so a test gets a paid result only by feeding in PAID.
 */
package com.belroVio.libs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.app.PayTaskAnswers;
import com.belroVio.libs.base.ui.logout.LogoutActivity;
import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity;
import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.base.ui.vip.activity.MyVipDetailActivity;
import com.belroVio.libs.base.ui.vip.popup.PopupPayVip;
import com.belroVio.libs.base.ui.vip.popup.PopupPermission;
import com.belroVio.libs.base.ui.vip.popup.PopupVip;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.utils.pay.SelectPayTypeActivity;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.lib.cooby.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Membership: the VIP screen, buying through the Alipay stand-in, the agreement dialog, the VIP
 * gate after a purchase, and account cancellation. The member record comes only from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * The PayTask answer a test feeds in to make a payment come back paid; the screens then show
     * the success toast and refetch the member record.
     */
    private static final String PAID = "resultStatus={9000};memo={};result={paid}";
    /**
     * Started in setUp and stopped in tearDown; tests read its request counts and last request
     * parameters, and change what it answers with setMember and failPaths.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // The server must be running before its url is read on the next line, and every request
        // the screens make goes to that url.
        server = StandInServer.start();
        RxApp.BASE_URL = server.url();
        // Clearing the answer and the last order means a test sees only its own orders, and a buy
        // ends unpaid unless the test opts in.
        PayTaskAnswers.answer(null);
        PayTask.lastOrderInfo = null;
    }

    @After
    public void tearDown() {
        // These are static globals, so they are undone here to keep one test's settings from
        // reaching the next.
        PayTaskAnswers.answer(null);
        RxApp.BASE_URL = null;
        server.stop();
    }

    /**
     * Checks the condition, and while it is false runs the tasks queued on the main looper and
     * sleeps 20 ms so background requests can answer; after about 10 s (roughly 500 rounds) it
     * fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each idle, so a condition that is already true
            // returns at once without running the looper.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Network answers are posted to the main thread and run only when the test idles it;
            // without this the views never change and the wait times out.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep becomes a test failure instead of being ignored.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Reads a view's current text; it fails with ClassCastException if the id is not a TextView
     * and with NullPointerException if the id is absent from the layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** An app that opens alipays: links, so the screen's "Alipay installed" check passes. */
    private static void installAlipay() throws Exception {
        // Registers an activity in the shadow package manager and gives it a VIEW/DEFAULT filter
        // for the alipays scheme, so an alipays: intent resolves to it.
        ComponentName wallet = new ComponentName("test.wallet", "test.wallet.PayActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wallet);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        // The filter is attached to the component registered a line earlier; it needs that
        // component to be present first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wallet, filter);
    }

    /**
     * Opens the screen the way the app does: newIntent starts it from a plain host activity, and
     * the started intent, extras included, is used to build the real activity.
     */
    private AliPayVipDetailActivity2 openVipScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AliPayVipDetailActivity2.newIntent(host, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AliPayVipDetailActivity2 vip = Robolectric.buildActivity(AliPayVipDetailActivity2.class, intent).setup().get();
        // Waits until the member record has been requested and the yearly price has replaced its
        // "--" placeholder, so every price the tests check is filled in.
        waitFor(() -> server.count("Member/getInfo") > 0 && !text(vip, R.id.tv_nkhy_now_price).equals("--"));
        // One more idle runs anything posted in the same pass as the last update.
        shadowOf(Looper.getMainLooper()).idle();
        return vip;
    }

    /**
     * Resetting first keeps a toast left over from an earlier buy from satisfying the wait; the
     * wait then needs this exact text.
     */
    private void buyAndWaitForToast(AliPayVipDetailActivity2 vip, String toast) {
        ShadowToast.reset();
        vip.findViewById(R.id.btn_open_vip).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ordinaryMemberSeesThePlansAndThePayPanel() {
        // With the server's default record (not a member) the plans, prices, pay panel and
        // agreement text show, and the VIP flag stays off.
        AliPayVipDetailActivity2 vip = openVipScreen();
        assertEquals("普通会员", text(vip, R.id.tv_vip_type));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_pay_view).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.ll_alipay_type).getVisibility());
        assertEquals("30天畅享", text(vip, R.id.tv_ykhy));
        assertEquals("1.00", text(vip, R.id.tv_now_price));
        assertEquals("  原价 ¥ 12.00  ", text(vip, R.id.tv_price_old_ykhy));
        assertEquals("68.00", text(vip, R.id.tv_nkhy_now_price));
        assertEquals("  原价 ¥ 204", text(vip, R.id.tv_price_old_nkhy));
        assertTrue(text(vip, R.id.tv_type_4).startsWith("到期后按照9.9元自动续费至"));
        // The cb_vip_7 box takes layout space but is hidden.
        assertEquals(View.INVISIBLE, vip.findViewById(R.id.cb_vip_7).getVisibility());
        assertTrue(text(vip, R.id.cb_agreement).contains("《会员服务协议》"));
        assertFalse(AdUtil.getIsvipStart());
    }

    @Test
    public void buyingEndsUnpaidWithTheFailureToastAndNoVip() throws Exception {
        // With Alipay registered and the agreement ticked, the buy skips both the install check
        // and the agreement dialog.
        installAlipay();
        AliPayVipDetailActivity2 vip = openVipScreen();
        ((CheckBox) vip.findViewById(R.id.cb_agreement)).setChecked(true);

        // The default monthly plan orders through payVipAgreement1 with type 5, and its order
        // names VIP5.
        buyAndWaitForToast(vip, "支付宝支付失败");
        assertEquals("5", server.lastRequest("Member/payVipAgreement1").get("type"));
        assertTrue(PayTask.lastOrderInfo.contains("subject=VIP5"));

        // Selecting the yearly card switches the order to payVip with type 2.
        vip.findViewById(R.id.ll_nkhy_bg).performClick();
        buyAndWaitForToast(vip, "支付宝支付失败");
        assertEquals("2", server.lastRequest("Member/payVip").get("type"));
        assertTrue(PayTask.lastOrderInfo.contains("subject=VIP2"));

        // An unpaid buy changes nothing: the pay panel stays and the VIP flag stays off.
        assertEquals("普通会员", text(vip, R.id.tv_vip_type));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_pay_view).getVisibility());
        assertFalse(AdUtil.getIsvipStart());
    }

    @Test
    public void aPaidAnswerRefetchesAndTheServersRecordDecides() throws Exception {
        installAlipay();
        AliPayVipDetailActivity2 vip = openVipScreen();
        ((CheckBox) vip.findViewById(R.id.cb_agreement)).setChecked(true);
        // From here on every PayTask call comes back paid.
        PayTaskAnswers.answer(PAID);

        // Counting before the buy lets fetched + 1 show that exactly one refetch follows the
        // success toast.
        int fetched = server.count("Member/getInfo");
        buyAndWaitForToast(vip, "升级成功");
        waitFor(() -> server.count("Member/getInfo") == fetched + 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The server still reports no membership, so the paid answer alone grants nothing; the
        // screen shows what the refetched record says.
        assertEquals("普通会员", text(vip, R.id.tv_vip_type));
        assertFalse(AdUtil.getIsvipStart());

        // Level 3 with an expiry 365 × 86400 s (one year) ahead of now in seconds; the next paid
        // buy refetches this record, which hides the pay panel and turns the VIP flag on.
        server.setMember(3, System.currentTimeMillis() / 1000 + 365 * 86400L, "");
        buyAndWaitForToast(vip, "升级成功");
        waitFor(() -> "年卡会员".equals(text(vip, R.id.tv_vip_type)));
        assertEquals(View.GONE, vip.findViewById(R.id.ll_pay_view).getVisibility());
        assertTrue(AdUtil.getIsvipStart());
    }

    @Test
    public void noAlipayStopsTheBuy_andAnUntickedAgreementOpensTheDialogFirst() throws Exception {
        // Without installAlipay the buy stops at the not-installed toast.
        AliPayVipDetailActivity2 vip = openVipScreen();
        buyAndWaitForToast(vip, "升级失败,您还未安装支付宝APP");

        // Now installed but with the agreement unticked, the click opens the prompt dialog before
        // any order is made.
        installAlipay();
        vip.findViewById(R.id.btn_open_vip).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("请先同意《会员服务协议》"));
        // No order request has been sent while the dialog is up.
        assertEquals(0, server.count("Member/payVipAgreement1"));

        ShadowToast.reset();
        // Confirming closes the dialog, ticks the agreement and carries on into the buy, which
        // ends unpaid after one order request.
        dialog.findViewById(R.id.btn_text).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((CheckBox) vip.findViewById(R.id.cb_agreement)).isChecked());
        waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.count("Member/payVipAgreement1"));
    }

    @Test
    public void aVipRecordHidesThePayPanel_cancelRenewGoesToTheServer_andAnExpiredOneIsNoVip() {
        // Level 5 with 30 days left (30 × 86400 s) and one agreement record; the screen then shows
        // the Alipay renewal panel instead of the pay panel.
        server.setMember(5, System.currentTimeMillis() / 1000 + 30 * 86400L, "[{\"agreement_no\":\"A1\"}]");
        AliPayVipDetailActivity2 vip = openVipScreen();
        waitFor(() -> "VIP会员".equals(text(vip, R.id.tv_vip_type)));
        assertTrue(AdUtil.getIsvipStart());
        assertEquals(View.GONE, vip.findViewById(R.id.ll_pay_view).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_alipay_type).getVisibility());
        assertEquals(View.INVISIBLE, vip.findViewById(R.id.tv_type_4).getVisibility());

        AtomicInteger ran = new AtomicInteger();
        // For a member whose record is current, the gate runs the callback straight away, so ran
        // is 1 as soon as the call returns.
        PopupVip.isShowAliPayVipActivity(vip, vip.findViewById(R.id.tv_id), ran::incrementAndGet, "2");
        assertEquals(1, ran.get());

        // The server answers "no membership" from now on, so after the break-agreement call the
        // refetch shows the ordinary state.
        server.setMember(0, 0, "");
        vip.findViewById(R.id.btn_break_agreement).performClick();
        waitFor(() -> "普通会员".equals(text(vip, R.id.tv_vip_type)));
        assertEquals("5", server.lastRequest("Member/payVipAgreementBreak").get("type"));
        assertFalse(AdUtil.getIsvipStart());

        // Level 3 whose expiry passed 60 s ago: the screen still names the card, but the VIP flag
        // stays off.
        server.setMember(3, System.currentTimeMillis() / 1000 - 60, "");
        AliPayVipDetailActivity2 again = openVipScreen();
        waitFor(() -> "年卡会员".equals(text(again, R.id.tv_vip_type)));
        assertFalse(AdUtil.getIsvipStart());
    }

    @Test
    public void closingThePayScreenAfterAPurchaseRunsTheFeature_elseTheUpsellShows() {
        // vip_upgrade "1" turns the gate on, so the gate opens the pay screen instead of running
        // the feature.
        PublicSp.setVersionData(JSON.parseObject("{\"vip_upgrade\":\"1\"}", VersionDataBean.class));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = host.getWindow().getDecorView();
        AtomicInteger ran = new AtomicInteger();

        // closed without buying: the upsell popup shows, the feature does not run
        PopupVip.isShowAliPayVipActivity(host, anchor, ran::incrementAndGet, "2");
        // The gate called with plan "2" starts AliPayVipDetailActivity2.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AliPayVipDetailActivity2.class.getName(), intent.getComponent().getClassName());
        ActivityController<AliPayVipDetailActivity2> pay = Robolectric.buildActivity(AliPayVipDetailActivity2.class, intent).setup();
        waitFor(() -> server.count("Member/getInfo") > 0);
        // Closing the screen without a purchase shows the upsell popup, with its reward-video
        // button gone, and does not run the callback.
        pay.pause().stop().destroy();
        PopupWindow upsell = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(upsell.isShowing());
        assertEquals(View.GONE, upsell.getContentView().findViewById(R.id.btn_show_jlsp).getVisibility());
        assertEquals(0, ran.get());
        upsell.dismiss();

        // bought: the server now says VIP, so closing the screen starts the feature
        PopupVip.isShowAliPayVipActivity(host, anchor, ran::incrementAndGet, "2");
        intent = shadowOf(host).getNextStartedActivity();
        // The member record is changed before the screen is built, so its first fetch already sees
        // a month member and closing the screen runs the callback once.
        server.setMember(2, System.currentTimeMillis() / 1000 + 30 * 86400L, "");
        pay = Robolectric.buildActivity(AliPayVipDetailActivity2.class, intent).setup();
        AliPayVipDetailActivity2 screen = pay.get();
        waitFor(() -> "月卡会员".equals(text(screen, R.id.tv_vip_type)));
        pay.pause().stop().destroy();
        assertEquals(1, ran.get());
    }

    @Test
    public void logoffRunsItsDialogsAndEndsWithTheServersAnswer() {
        // A level-5 member holding an agreement, so log-off also breaks that agreement.
        server.setMember(5, System.currentTimeMillis() / 1000 + 30 * 86400L, "[{\"agreement_no\":\"A1\"}]");
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        waitFor(() -> server.count("Member/getInfo") > 0);
        // The extra 200 ms and idle let the other start-up answers land before the clicks.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();

        logout.findViewById(R.id.btn_logout).performClick();
        // The four confirmation dialogs in order; confirming each one opens the next.
        String[] titles = {"账户注销", "账户注销代表你放弃一切权益", "数据安全", "账户注销"};
        for (String title : titles) {
            AlertDialog step = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(title, shadowOf(step).getTitle().toString());
            step.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Log-off succeeds once the server has received exactly one logoff request and the success
        // message is showing.
        waitFor(() -> server.count("Member/logoff") == 1 && "账户注销成功。".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals("5", server.lastRequest("Member/payVipAgreementBreak").get("type"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the success message closes the screen.
        assertTrue(logout.isFinishing());

        // the server refuses: the failure answer is shown
        server.failPaths.add("Member/logoff");
        server.setMember(0, 0, "");
        LogoutActivity second = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        second.findViewById(R.id.btn_logout).performClick();
        for (int i = 0; i < 4; i++) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failure message shows, and the count stays at 1, so this run sent no break request.
        waitFor(() -> "账户申请注销失败，请你稍后再试。".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals(1, server.count("Member/payVipAgreementBreak"));
    }

    @Test
    public void payVipPopup_showsThePrice_andItsRewardButtonRunsTheVideoThenReportsBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger granted = new AtomicInteger();
        // showAdSuccess counts grants; a failure is ignored and would leave the count at 0.
        PopupPayVip popup = new PopupPayVip(host, new IAdJlspView() {
            @Override
            public void showAdSuccess() {
                granted.incrementAndGet();
            }

            @Override
            public void showAdFail() {
            }
        });
        popup.showAtLocation(host.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView buy = popup.getContentView().findViewById(R.id.btn_open_vip);
        // The buy button takes its price from the server's answer.
        waitFor(() -> "12.00元 开通会员".equals(buy.getText().toString()));

        popup.getContentView().findViewById(R.id.btn_show_jlsp).performClick();
        // Advances the clock one second at a time, up to 120 s, until the reward reports back; it
        // stops early once granted.
        for (int i = 0; i < 120 && granted.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // One grant, and the popup has closed.
        assertEquals(1, granted.get());
        assertFalse(popup.isShowing());
    }

    @Test
    public void tipPayment_unpaidStaysOnTheScreen_paidThanksAndReturnsOk() {
        // A tip of "6.6" with no pay_info.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPayTypeActivity.class)
                .putExtra("amount", "6.6").putExtra("isReward", true).putExtra("pay_info", "");
        SelectPayTypeActivity tip = Robolectric.buildActivity(SelectPayTypeActivity.class, intent).setup().get();
        assertEquals("6.6", text(tip, R.id.last_pay_count_tv));

        ShadowToast.reset();
        tip.findViewById(R.id.btn_pay_submit).performClick();
        waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The amount is written into the order with two decimals, so 6.6 becomes 6.60.
        assertTrue(PayTask.lastOrderInfo.contains("total_amount=6.60"));
        // An unpaid tip keeps the screen open.
        assertFalse(tip.isFinishing());

        PayTaskAnswers.answer(PAID);
        tip.findViewById(R.id.btn_pay_submit).performClick();
        // A paid tip shows the thank-you toast, finishes the screen and sets RESULT_OK.
        waitFor(tip::isFinishing);
        assertEquals("赞赏成功，谢谢小主", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(tip).getResultCode());
    }

    @Test
    public void vipScreen1_fromTheGate_signsTheFreeMonthByDeepLink_andAYearBuyEndsUnpaid() throws Exception {
        PublicSp.setVersionData(JSON.parseObject("{\"vip_upgrade\":\"1\"}", VersionDataBean.class));
        installAlipay();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger ran = new AtomicInteger();
        // The overload without a plan argument opens AliPayVipDetailActivity, whose prices and
        // texts differ from those on AliPayVipDetailActivity2.
        PopupVip.isShowAliPayVipActivity(host, host.getWindow().getDecorView(), ran::incrementAndGet);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AliPayVipDetailActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AliPayVipDetailActivity> pay = Robolectric.buildActivity(AliPayVipDetailActivity.class, intent).setup();
        AliPayVipDetailActivity vip = pay.get();
        waitFor(() -> !text(vip, R.id.tv_nkhy_now_price).equals("--"));
        assertEquals("普通会员", text(vip, R.id.tv_vip_type));
        assertEquals("3天畅享", text(vip, R.id.tv_ykhy));
        assertEquals("0.00", text(vip, R.id.tv_now_price));
        assertTrue(text(vip, R.id.tv_type_4).startsWith("到期后按照9.90元自动续费至"));
        assertEquals("68.00", text(vip, R.id.tv_nkhy_now_price));
        assertEquals("  原价：204", text(vip, R.id.tv_price_old_nkhy));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_pay_view).getVisibility());

        ((CheckBox) vip.findViewById(R.id.cb_agreement)).setChecked(true);
        // The free month is signed instead of paid: one payVipAgreement request with type 4, then
        // an alipays deep link is started in place of PayTask.
        vip.findViewById(R.id.btn_open_vip).performClick();
        waitFor(() -> server.count("Member/payVipAgreement") == 1);
        waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null);
        String link = shadowOf(vip).getNextStartedActivity().getDataString();
        // The sign parameters from the server are URL-encoded into the link's sign_params.
        assertTrue(link, link.startsWith("alipays://platformapi/startapp?appId=60000157&") && link.contains("sign_params=app_id%3Dstandin%26"));
        assertEquals("4", server.lastRequest("Member/payVipAgreement").get("type"));

        // The yearly card still goes through payVip with type 2 and ends unpaid.
        vip.findViewById(R.id.ll_nkhy_bg).performClick();
        ShadowToast.reset();
        vip.findViewById(R.id.btn_open_vip).performClick();
        waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.lastRequest("Member/payVip").get("type"));
        assertEquals("普通会员", text(vip, R.id.tv_vip_type));
        assertFalse(AdUtil.getIsvipStart());

        // Closing the screen after an unpaid buy shows the upsell popup with its buy button, and
        // the callback is not run.
        pay.pause().stop().destroy();
        PopupWindow upsell = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(upsell.isShowing() && upsell.getContentView().findViewById(R.id.btn_open_vip) != null);
        assertEquals(0, ran.get());
    }

    @Test
    public void vipScreen3_fromThePopupsBuyButton_showsThePrices_andABuyEndsUnpaid() throws Exception {
        PublicSp.setVersionData(JSON.parseObject("{\"vip_upgrade\":\"1\"}", VersionDataBean.class));
        installAlipay();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // showFunPopupVip returns false when it shows the popup instead of letting the feature
        // run; the popup's buy button then opens MyVipDetailActivity.
        assertFalse(PopupVip.showFunPopupVip(host, host.getWindow().getDecorView(), true, "3", null));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_open_vip).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MyVipDetailActivity.class.getName(), intent.getComponent().getClassName());
        MyVipDetailActivity vip = Robolectric.buildActivity(MyVipDetailActivity.class, intent).setup().get();
        waitFor(() -> !text(vip, R.id.tv_nkhy_now_price).equals("--"));
        assertEquals("普通会员", text(vip, R.id.tv_vip_type));
        assertEquals("12.00", text(vip, R.id.tv_now_price));
        assertEquals("68.00", text(vip, R.id.tv_nkhy_now_price));

        ShadowToast.reset();
        vip.findViewById(R.id.btn_open_vip).performClick();
        waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The default plan here is type 1, ordered through payVip as VIP1.
        assertEquals("1", server.lastRequest("Member/payVip").get("type"));
        assertTrue(PayTask.lastOrderInfo.contains("subject=VIP1"));
        assertEquals("普通会员", text(vip, R.id.tv_vip_type));
        assertFalse(AdUtil.getIsvipStart());
    }

    @Test
    public void permissionPopup_okRunsTheCallback_closeToastsOnly_aTapAboveDismisses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = host.getWindow().getDecorView();
        AtomicInteger yes = new AtomicInteger();
        PopupPermission ok = new PopupPermission(host, yes::incrementAndGet, "需要相机权限");
        ok.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        assertEquals("需要相机权限", ((TextView) ok.getContentView().findViewById(R.id.tv_protocol_name)).getText().toString());
        // OK runs the callback once and closes the popup.
        ok.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(ok.isShowing());
        assertEquals(1, yes.get());

        PopupPermission close = new PopupPermission(host, yes::incrementAndGet, "x");
        close.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        ShadowToast.reset();
        // The close icon closes the popup and shows the grant-all-permissions toast, without
        // running the callback.
        close.getContentView().findViewById(R.id.iv_dims).performClick();
        assertFalse(close.isShowing());
        assertEquals("请授权所有权限以更好使用此功能", ShadowToast.getTextOfLatestToast());
        assertEquals(1, yes.get());

        PopupPermission tap = new PopupPermission(host, yes::incrementAndGet, "x");
        tap.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        View content = tap.getContentView();
        // The content is measured and laid out at 480 × 800 so that a touch has real coordinates
        // to hit.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        // A touch-up at (10, 10), near the top-left of the laid-out content, closes the popup
        // without running the callback.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(tap.isShowing());
        assertEquals(1, yes.get());
    }
}

/*
 * Drives the app's network presenters end to end against a local server that is started once for
 * the class. Each test sets up the server's replies, calls a presenter or request object, and
 * pumps the Robolectric main looper until the view callback fires. It then checks three things:
 * what the view received, what was written to PublicSp or shared preferences, and which form
 * fields the server recorded. setUp resets the server and clears the static VersionAdSwitchBean
 * cache before every test, so switch state from one test cannot leak into the next. One test skips
 * the network and instead round-trips parsed Baidu reply beans through Java serialization.
 */
package com.belroVio.libs.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.AdInfoKpPresenter;
import com.belroVio.libs.net.MyAdUtils.base.BaiduTextTransWithDictBean;
import com.belroVio.libs.net.MyAdUtils.base.BaiduTextTransWithDictDictBean;
import com.belroVio.libs.net.MyAdUtils.Presenter.AddInPopNumPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionUpdatePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoView;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.belroVio.libs.net.net.GetJokPresenter;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.quatelix.app.net.api.CountLoadDetailHit;
import com.quatelix.app.presenter.FeedbackPresenter;
import com.quatelix.app.view.FeedbackView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The network core (CoobyApi → HttpManager → BaseResultBean → presenter → view) against the local
 * stand-in server, one presenter family per test.
 */
@RunWith(RobolectricTestRunner.class)
public class NetCoreTest {
    /**
     * Shared by all tests in the class. It is started in startServer and stopped in stopServer,
     * and its replies and recorded requests are reset in setUp.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        // Sets the host the app reads from this system property before any test runs, so requests
        // built from it go to this server.
        System.setProperty("quatelix.base_url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Reset before each test, because the tests below change the server's replies through
        // failPaths, httpErrorPaths, setMember, setHouseAd and setAdSwitch.
        server.reset();
        // Points the static base URL used for requests at the server as well, again for every
        // test.
        RxApp.BASE_URL = server.url();
        // VersionAdSwitchBean keeps a static in-memory copy in the private field
        // versionAdSwitchBean. Nulling it by reflection makes the next getVersionAdSwitchBean()
        // build a new copy instead of returning one left by an earlier test.
        Field cache = VersionAdSwitchBean.class.getDeclaredField("versionAdSwitchBean");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    /**
     * Polls done every 10 ms for up to 10 s of wall time. Each turn idles the main looper so that
     * callbacks posted there by network replies can run. On timeout it fails the test with the
     * given label. The condition is checked before the first idle, so a condition that is already
     * true returns at once.
     */
    private static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Wrapped unchecked because await declares no checked exceptions.
                throw new RuntimeException(e);
            }
        }
    }

    /** An IGetVersionView that records what it was told. */
    private static class VersionView implements IGetVersionView {
        /**
         * Success appends the bean itself and failure appends the string "failure", so a test can
         * tell the two apart at index 0 by type or by value.
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        public void getVersionSuccess(VersionDataBean bean) {
            calls.add(bean);
        }

        @Override
        public void getVersionFailure() {
            calls.add("failure");
        }
    }

    /**
     * Only vip_upgrade, ad_cp_on and the gdt ad kind are turned to "0" on the server. The other
     * switches checked below are expected as "1", which shows that each stored value follows its
     * own field and not a neighbour's.
     */
    @Test
    public void versionRecordSwitchesLandInPublicSp() {
        server.version.put("vip_upgrade", "0");
        server.version.put("ad_cp_on", "0");
        server.adKindList.put("gdt", "0");
        VersionView view = new VersionView();

        // getVersion replies asynchronously, so the test waits for the first callback of either
        // kind before reading anything back.
        new VersionUpdatePresenter(view).getVersion();
        await("version reply", () -> !view.calls.isEmpty());

        assertTrue(view.calls.get(0) instanceof VersionDataBean);
        assertEquals("1", PublicSp.getIsOpenAd());
        assertEquals("1", PublicSp.getIsOpenGame());
        assertEquals("0", PublicSp.getOpen_vip());
        assertEquals("0", PublicSp.getad_cp_on());
        assertEquals("1", PublicSp.getad_tc_on());
        assertEquals("1", PublicSp.getad_is_open_csj_on());
        assertEquals("0", PublicSp.getad_is_open_gdt_on());
        // lastRequest gives the form fields of the latest call to that path, which lets the test
        // check what the presenter sent as well as what it stored.
        Map<String, String> sent = server.lastRequest("Version/getCurrent");
        assertEquals(RxApp.application.getPackageName(), sent.get("app_application_id"));
        assertEquals("2", sent.get("os"));
    }

    @Test
    public void adSwitchesAreStoredUnderOwnKeysAndSurviveARestart() throws Exception {
        // Marks the app as already opened once in shared preferences before the switches are
        // fetched.
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        // Four switches across three SDK groups are turned off. The readback below also checks
        // switches that were left alone (csj and gdt cjjlsp, csj kp) and expects them to stay "1",
        // so a switch stored under another switch's key would show up.
        server.setAdSwitch("csj", "eccp", "0");
        server.setAdSwitch("gdt", "eccp", "0");
        server.setAdSwitch("gdt", "kp", "0");
        server.setAdSwitch("qs", "hp", "0");

        // the common call form passes no app id: the request must carry this package and version
        VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        // The fetch returns before the reply arrives. The wait ends once the in-memory copy shows
        // csj eccp as "0".
        await("ad switch reply", () -> "0".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getCsj().getEccp()));
        Map<String, String> sent = server.lastRequest("Version/versionAdSwitch");
        assertEquals(RxApp.application.getPackageName(), sent.get("app_application_id"));
        assertEquals(String.valueOf(Utils.getVersionCode(RxApp.application)), sent.get("version_code"));

        // a restart: the in-memory copy is gone, the stored switches are read back
        Field cache = VersionAdSwitchBean.class.getDeclaredField("versionAdSwitchBean");
        cache.setAccessible(true);
        cache.set(null, null);
        VersionAdSwitchBean restored = VersionAdSwitchBean.getVersionAdSwitchBean();
        assertEquals("0", restored.getCsj().getEccp());
        assertEquals("1", restored.getCsj().getCjjlsp());
        assertEquals("0", restored.getGdt().getEccp());
        assertEquals("1", restored.getGdt().getCjjlsp());
        assertEquals("0", restored.getGdt().getKp());
        assertEquals("1", restored.getCsj().getKp());
        assertEquals("0", restored.getQs().getHp());
    }

    /**
     * Builds beans from JSON with Gson, then serializes and deserializes them. Any nested bean
     * class that is not Serializable would make writeObject throw NotSerializableException and
     * fail the test.
     */
    @Test
    public void parsedBaiduRepliesSerializeWithTheirNestedBeans() throws Exception {
        BaiduTextTransWithDictBean text = roundTrip(new Gson().fromJson(
                "{\"log_id\":7,\"result\":{\"from\":\"zh\",\"trans_result\":[{\"dst\":\"hello\"}]}}",
                BaiduTextTransWithDictBean.class));
        assertEquals("hello", text.getResult().getTrans_result().get(0).getDst());
        // The same means/exp/des fragment fills both zdict.detail and zdict.simple, so the nested
        // types of both branches go through serialization.
        String des = "{\"means\":[{\"exp\":[{\"des\":[{\"main\":\"m\"}]}]}]}";
        BaiduTextTransWithDictDictBean dict = roundTrip(new Gson().fromJson("{\"lang\":\"0\",\"word_result\":{"
                + "\"common\":{\"text\":\"t\"},\"simple_means\":{\"symbols\":[{\"parts\":[{\"means\":[{\"text\":\"p\"}]}]}]},"
                + "\"zdict\":{\"detail\":" + des + ",\"simple\":" + des + "},\"netdata\":{\"types\":[{\"define\":\"d\"}]}}}",
                BaiduTextTransWithDictDictBean.class));
        assertEquals("m", dict.getWord_result().getZdict().getSimple().getMeans().get(0).getExp().get(0).getDes().get(0).getMain());
        assertEquals("d", dict.getWord_result().getNetdata().getTypes().get(0).getDefine());
    }

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T bean) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /**
     * Makes three calls while the server's member record changes. The default record must be
     * stored with four peizhi entries yet not count as VIP. Next comes an expired type-3 record,
     * then one that ends a day from now.
     */
    @Test
    public void memberInfoIsStoredAndOnlyAnUnexpiredServerRecordIsVip() {
        final List<MenberGetInfoBean> got = new ArrayList<>();
        MemberGetInfoView view = new MemberGetInfoView() {
            @Override
            public void showMenberGetInfo(MenberGetInfoBean bean) {
                got.add(bean);
            }

            @Override
            public void getMemberGetInfoFailure() {
                fail("member info failed");
            }
        };
        String pkg = RxApp.application.getPackageName();

        new MemberGetInfoPresenter(view).getMemberGetInfo("device-1", pkg, pkg);
        await("member info", () -> got.size() == 1);
        assertEquals("device-1", server.lastRequest("Member/getInfo").get("user_code"));
        assertNotNull(PublicSp.getVipDataStart());
        assertEquals(4, PublicSp.getVipDataStart().getPeizhi().size());
        assertFalse(PublicSp.isVip());

        // an expired year card is not VIP
        server.setMember(3, System.currentTimeMillis() / 1000 - 60, "");
        new MemberGetInfoPresenter(view).getMemberGetInfo("device-1", pkg, pkg);
        await("expired record", () -> got.size() == 2);
        assertEquals(3, PublicSp.getVipType());
        assertFalse(PublicSp.isVip());

        // a running year card set by the test is
        long end = System.currentTimeMillis() / 1000 + 86400;
        server.setMember(3, end, "");
        new MemberGetInfoPresenter(view).getMemberGetInfo("device-1", pkg, pkg);
        await("running record", () -> got.size() == 3);
        assertTrue(PublicSp.isVip());
        assertEquals(end * 1000, PublicSp.getVipDataStart().getM_end_time());
    }

    /**
     * With no house ad on the server, the SDK callback must fire and no click is counted. After a
     * house ad with id 42 is set, showMyAd must receive it and exactly one incClickNum request
     * must carry that id.
     */
    @Test
    public void houseAdGoesToItsOwnCallbackAndCountsOtherwiseTheSdkAd() {
        Constants.APP_PACKAGE_NAME = null; // a null form field is left out, the request still goes
        final List<String> calls = new ArrayList<>();
        IAdInfoView view = new IAdInfoView() {
            @Override
            public void showMyAd(AdRandomInfoBean bean) {
                calls.add("my:" + bean.getAd_id());
            }

            @Override
            public void showGdtAd(AdRandomInfoBean bean) {
                calls.add("sdk");
            }

            @Override
            public void getRandomInfoFailure() {
                calls.add("failure");
            }
        };

        // The empty argument still leads to position "6" in the request, as the assertion below
        // expects.
        new AdInfoKpPresenter(view).getAdRandomInfo("");
        await("no house ad", () -> calls.size() == 1);
        assertEquals("sdk", calls.get(0));
        assertEquals("6", server.lastRequest("Ad/getRandomInfo").get("position"));
        assertEquals(0, server.count("Ad/incClickNum"));

        server.setHouseAd("42", "1", "护眼", "https://ad.example/", "");
        new AdInfoKpPresenter(view).getAdRandomInfo("");
        // Waits for the callback and the counting request together, so the incClickNum checks
        // below do not race the second call.
        await("house ad", () -> calls.size() == 2 && server.count("Ad/incClickNum") == 1);
        assertEquals("my:42", calls.get(1));
        assertEquals("42", server.lastRequest("Ad/incClickNum").get("ad_id"));
    }

    /**
     * The server keeps each accepted feedback form in server.feedback. The typed content and
     * contact must arrive unchanged, together with Build.MODEL and this package, which the test
     * itself never passes.
     */
    @Test
    public void feedbackReachesTheServerWithTheDeviceModel() {
        final List<String> calls = new ArrayList<>();
        FeedbackView view = new FeedbackView() {
            @Override
            public void showResult() {
                calls.add("ok");
            }

            @Override
            public void showError() {
                calls.add("error");
            }
        };

        new FeedbackPresenter(view).submitFeedback("字太小", "qq 12345");
        await("feedback reply", () -> !calls.isEmpty());

        assertEquals("ok", calls.get(0));
        assertEquals(1, server.feedback.size());
        Map<String, String> kept = server.feedback.get(0);
        assertEquals("字太小", kept.get("content"));
        assertEquals("qq 12345", kept.get("contact"));
        assertEquals(Build.MODEL, kept.get("phone_model"));
        assertEquals(RxApp.application.getPackageName(), kept.get("app_application_id"));
    }

    /**
     * Covers three kinds of failure, each with a check that nothing was stored: an error envelope
     * for the member call, an HTTP error page for the version call, and a failure on every path
     * for feedback.
     */
    @Test
    public void serverErrorsReachTheFailureCallbacksAndKeepStoredState() {
        // an error envelope
        server.failPaths.add("Member/getInfo");
        final List<String> calls = new ArrayList<>();
        new MemberGetInfoPresenter(new MemberGetInfoView() {
            @Override
            public void showMenberGetInfo(MenberGetInfoBean bean) {
                calls.add("info");
            }

            @Override
            public void getMemberGetInfoFailure() {
                calls.add("failure");
            }
        }).getMemberGetInfo("device-1", "p", "p");
        await("member failure", () -> !calls.isEmpty());
        assertEquals("failure", calls.get(0));
        // No VIP record may be written when the member call fails.
        assertNull(PublicSp.getVipDataStart());

        // an HTTP error page
        server.httpErrorPaths.add("Version/getCurrent");
        VersionView view = new VersionView();
        new VersionUpdatePresenter(view).getVersion();
        await("version failure", () -> !view.calls.isEmpty());
        assertEquals("failure", view.calls.get(0));
        // Expected "0" here, whereas a successful reply with the default switches stores "1", as
        // the first test shows.
        assertEquals("0", PublicSp.getIsOpenAd());

        // the feedback screen hears of it too, and nothing is kept
        server.failPaths.add("*");
        final List<String> feedback = new ArrayList<>();
        new FeedbackPresenter(new FeedbackView() {
            @Override
            public void showResult() {
                feedback.add("ok");
            }

            @Override
            public void showError() {
                feedback.add("error");
            }
        }).submitFeedback("a", "b");
        await("feedback failure", () -> !feedback.isEmpty());
        assertEquals("error", feedback.get(0));
        assertTrue(server.feedback.isEmpty());
    }

    @Test
    public void callsWithNoCallerInTheAppReachTheServer() {
        // brain teasers page (a reply with no BaseResultBean envelope)
        final List<BeainTeasersBean> jokes = new ArrayList<>();
        // The cast turns jokes::add into the view interface, so each delivered page is appended to
        // jokes. This reply carries no BaseResultBean envelope.
        new GetJokPresenter((com.belroVio.libs.net.iViews.IGetJokView) jokes::add).getJok("3");
        await("brain teasers", () -> !jokes.isEmpty());
        assertFalse(jokes.get(0).getShowapi_res_body().getContentlist().isEmpty());
        assertEquals("3", server.lastRequest("1618-2").get("page"));

        // statistics: detail hit, load-detail hit, pop counter
        new AddInPopNumPresenter(null).addVideoHit("user-1", "code-1", "ad-1", "7");
        // Posted straight through HttpManager with a listener that ignores both outcomes; only the
        // request the server receives is checked.
        CountLoadDetailHit hit = new CountLoadDetailHit(new OnHttpListener<Object>() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
            }
        }, null);
        hit.setAdID("ad-2");
        HttpManager.getInstance().postAction(hit);
        new AddInPopNumPresenter(null).addAdIncPopNum("ad-3");
        // The three requests go out together, so the wait needs each path counted once before any
        // fields are read.
        await("statistics", () -> server.count("countDetail") == 1 && server.count("countLoadDetail") == 1
                && server.count("Ad/incPopNum") == 1);
        assertEquals("user-1", server.lastRequest("countDetail").get("userID"));
        assertEquals("ad-2", server.lastRequest("countLoadDetail").get("adID"));
        assertEquals("ad-3", server.lastRequest("Ad/incPopNum").get("ad_id"));
    }
}

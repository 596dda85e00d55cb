/*
 * Robolectric tests that drive the library's data calls (almanac, constellation, dream, history,
 * fortune and translations) and several app helpers (the accelerator dialog, APK install and
 * parsing, downloads) against a local HTTP server. setUp starts the server, points RxApp.BASE_URL
 * at it, hands RxApp the test application and clears ThirdPartyApis.failing; tearDown undoes the
 * flag and base URL and stops the server. Asynchronous replies are caught in AtomicReference or
 * thread-safe lists inside listeners and collected through await, which keeps draining the main
 * looper until a value appears. Tests that set ThirdPartyApis.failing make the server fail its
 * replies, which is how the error and no-caching paths are reached.
 */
package com.belroVio.libs;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belroVio.libs.base.ui.Base64Activity;
import com.belroVio.libs.base.ui.adapters.ViewHolder;
import com.belroVio.libs.bean.AlmanacBean;
import com.belroVio.libs.bean.ConstellationBean;
import com.belroVio.libs.bean.CrazyDreamBean;
import com.belroVio.libs.bean.LanguagePhotoBean;
import com.belroVio.libs.bean.LanguageSelectBean;
import com.belroVio.libs.bean.LanguageTextBean;
import com.belroVio.libs.bean.MeasuringAuspiciousnessBean;
import com.belroVio.libs.bean.TodayHistoryBean;
import com.belroVio.libs.bean.LanguageVoiceBean;
import com.belroVio.libs.net.MyAdUtils.tencent.bean.LanguageBean;
import com.belroVio.libs.net.MyAdUtils.tencent.utils.LangeuageListUtils;
import com.belroVio.libs.net.download.DownLoadService;
import com.belroVio.libs.utils.download.HttpUtil;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.MyAdUtils.tencent.TencentApiRequest;
import com.belroVio.libs.net.MyAdUtils.tencent.image.NIpImageTranslateBean;
import com.belroVio.libs.net.MyAdUtils.tencent.image.NlpImageIListener;
import com.belroVio.libs.net.MyAdUtils.tencent.text.NlpTextIListener;
import com.belroVio.libs.net.MyAdUtils.tencent.text.NlpTexttranslateBean;
import com.belroVio.libs.net.MyAdUtils.tencent.utils.TencentAISignSort;
import com.belroVio.libs.net.MyAdUtils.utils.AlmanacUtils;
import com.belroVio.libs.net.MyAdUtils.utils.ConstellationUtils;
import com.belroVio.libs.net.MyAdUtils.utils.CrazyDreamUtils;
import com.belroVio.libs.net.MyAdUtils.utils.MeasuringAuspiciousnessUtils;
import com.belroVio.libs.net.MyAdUtils.utils.TodayHistoryUtils;
import com.belroVio.libs.net.MyAdUtils.utils.TranslationShowapiTencentUtils;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;
import com.quatelix.app.ToolsTest;
import com.quatelix.app.bean.AppInfo;
import com.quatelix.app.dialog.AcceleratorDialog;
import com.quatelix.app.ui.adapter.UninstallTipAdapter;
import com.quatelix.app.utils.ApkParser;
import com.quatelix.app.utils.InstallHelper;
import com.quatelix.app.utils.PhoneOptimizer;
import com.torreza.app.ui.SosActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandInServer;
import standin.ThirdPartyApis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The library's public data calls that nothing in the app calls, against the local stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    /**
     * Assigned from StandInServer.start() in every setUp and stopped in tearDown; tests read what
     * it received through lastRequest and count, and steer it through httpErrorPaths.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // The base URL is a static field, so it is set again before each test and reset after it;
        // a value left over from another test would send calls elsewhere.
        RxApp.BASE_URL = server.url();
        // Set before any library call runs, so code that reads RxApp.application gets the test's
        // application context.
        RxApp.application = RuntimeEnvironment.getApplication();
        // Also reset in tearDown: several tests set this static flag to true, and leaving it set
        // would make the next test's calls fail.
        ThirdPartyApis.failing = false;
    }

    @After
    public void tearDown() {
        ThirdPartyApis.failing = false;
        // Cleared so nothing keeps pointing at the server that stops on the next line.
        RxApp.BASE_URL = null;
        server.stop();
    }

    /** Runs the main looper until the value arrives (replies come on OkHttp threads, then hop). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep, so the wait is capped at roughly 5 seconds plus the
        // time spent idling; the loop ends as soon as the supplier returns non-null.
        for (int i = 0; i < 500 && value.get() == null; i++) {
            Thread.sleep(10);
            // Without this idle, callbacks posted to the main looper would stay queued, the value
            // would never appear and the loop would run to its cap.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null on timeout; callers turn that into a failure through assertNotNull,
        // assertEquals or a dereference.
        return value.get();
    }

    @Test
    public void almanacIsBuiltFromTheDateAndCachedForTheSecondCall() throws Exception {
        // Holds every onError message so the assertion text can say why no almanac arrived; it is
        // checked again at the end for both calls.
        final List<String> errors = new ArrayList<>();
        final AtomicReference<AlmanacBean> first = new AtomicReference<>();
        AlmanacUtils.OnAlmanacResultListener listener = new AlmanacUtils.OnAlmanacResultListener() {
            @Override
            public void onError(String msg) {
                errors.add(msg);
            }

            @Override
            public void onResult(AlmanacBean almanac, String date) {
                first.set(almanac);
            }
        };
        // The date is in yyyyMMdd form, as the expected gongli "2024年1月5日" shows, and the same
        // string forms the cache key ALMANAC_20240105 read below.
        AlmanacUtils.getAlmanacData("20240105", listener);
        AlmanacBean bean = await(first::get);
        assertNotNull("no almanac, errors: " + errors, bean);
        assertTrue(bean.getShowapi_res_body().getGongli().startsWith("2024年1月5日"));
        assertEquals("龙", bean.getShowapi_res_body().getShengxiao());
        // Parses the JSON stored under ALMANAC_ plus the date back with Gson; an equal gongli
        // proves the first reply was written to SharedPreferences.
        assertEquals(bean.getShowapi_res_body().getGongli(), new com.google.gson.Gson()
                .fromJson(SharedPreferencesUtils.getSting("ALMANAC_20240105", ""), AlmanacBean.class)
                .getShowapi_res_body().getGongli());

        // the second call is answered from the store at once, even while the server fails
        ThirdPartyApis.failing = true;
        final AtomicReference<AlmanacBean> second = new AtomicReference<>();
        AlmanacUtils.getAlmanacData("20240105", new AlmanacUtils.OnAlmanacResultListener() {
            @Override
            public void onError(String msg) {
                errors.add(msg);
            }

            @Override
            public void onResult(AlmanacBean almanac, String date) {
                second.set(almanac);
            }
        });
        // Checked with no await and no looper idle, so the listener must have run synchronously
        // inside getAlmanacData.
        assertNotNull(second.get());
        assertEquals(bean.getShowapi_res_body().getGongli(), second.get().getShowapi_res_body().getGongli());
        // The list spans both calls, so neither the network fetch nor the cached answer reported
        // an error.
        assertTrue(errors.isEmpty());
    }

    @Test
    public void constellationKeepsItsWeekMonthAndYearFields() throws Exception {
        final AtomicReference<ConstellationBean> result = new AtomicReference<>();
        ConstellationUtils.getConstellationData("白羊座", new ConstellationUtils.OnConstellationResultListener() {
            @Override
            public void onError(String msg) {
            }

            @Override
            public void onResult(ConstellationBean constellation) {
                result.set(constellation);
            }
        });
        // If no reply arrives in time, await returns null and this line throws, which fails the
        // test.
        ConstellationBean.ShowapiResBodyBean body = await(result::get).getShowapi_res_body();
        assertEquals("白羊座", body.getStar());
        // The week notice naming the sign shows the request parameter reached the server and came
        // back inside the nested week object.
        assertTrue(body.getWeek().getWeek_notice().contains("白羊座"));
        assertNotNull(body.getWeek().getLucky_day());
        assertNotNull(body.getMonth().getMonth_advantage());
        assertNotNull(body.getYear().getOneword());
        assertNotNull(body.getYear().getGeneral_index());
        assertNotNull(body.getTomorrow().getGeneral_txt());
        // handed between screens as a Serializable extra
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // Writing through Java serialization throws NotSerializableException if any nested bean
        // class of the reply is not Serializable.
        new java.io.ObjectOutputStream(bytes).writeObject(result.get());
        ConstellationBean copy = (ConstellationBean) new java.io.ObjectInputStream(
                new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Comparing a field from the copy shows nested week data survives the round trip.
        assertEquals(body.getWeek().getWeek_notice(), copy.getShowapi_res_body().getWeek().getWeek_notice());
    }

    @Test
    public void networkFailuresReachOnErrorOnTheMainThread() throws Exception {
        // Binds an ephemeral port (0) on loopback with a backlog of 1 only to learn a free port
        // number, then closes it so connections to that port are refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        RxApp.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close(); // nothing listens there now
        final List<Boolean> onMain = new CopyOnWriteArrayList<>();
        // Each onError records whether it ran on the main looper's thread; a call on a worker
        // thread adds false.
        final Runnable error = () -> onMain.add(Looper.myLooper() == Looper.getMainLooper());
        ConstellationUtils.getConstellationData("白羊座", new ConstellationUtils.OnConstellationResultListener() {
            public void onError(String msg) { error.run(); }
            public void onResult(ConstellationBean constellation) { }
        });
        CrazyDreamUtils.getCrazyDreamData("下雨", new CrazyDreamUtils.OnCrazyDreamResultListener() {
            public void onError(String msg) { error.run(); }
            public void onResult(CrazyDreamBean crazyDreamBean, String keyWords) { }
        });
        AlmanacUtils.getAlmanacData("20240106", new AlmanacUtils.OnAlmanacResultListener() {
            public void onError(String msg) { error.run(); }
            public void onResult(AlmanacBean almanac, String date) { }
        });
        TodayHistoryUtils.getTodayHistoryData("0105", new TodayHistoryUtils.OnTodayHistoryResultListener() {
            public void onResult(TodayHistoryBean todayHistoryBean) { }
            public void onError(String msg) { error.run(); }
        });
        // Passes a full address instead of a path; the test expects this call, like the others, to
        // reach onError.
        MeasuringAuspiciousnessUtils.getMeasuringAuspiciousnessData("https://route.showapi.com/1234-5", "num", "8",
                new MeasuringAuspiciousnessUtils.OnMeasuringAuspiciousnessResultListener() {
                    public void onResult(MeasuringAuspiciousnessBean bean) { }
                    public void onError(String msg) { error.run(); }
                });
        TranslationShowapiTencentUtils.getTextTranslation("早上好", "zh", "en",
                new TranslationShowapiTencentUtils.OnTranslationTextResultListener() {
                    public void onResult(LanguageTextBean textBean, String WordsFormer) { }
                    public void onError() { error.run(); }
                });
        // Waits until six entries exist, one per call above, and requires all of them to be true;
        // with fewer than six, await returns null and the comparison fails.
        assertEquals(Collections.nCopies(6, true), await(() -> onMain.size() == 6 ? onMain : null));
    }

    @Test
    public void translationsReturnThroughTheirListeners() throws Exception {
        final AtomicReference<String> aiText = new AtomicReference<>();
        TencentApiRequest.tengxun_nlp_texttranslate("zh", "en", "你好", new NlpTextIListener() {
            @Override
            public void onResult(NlpTexttranslateBean bean, String source, String target, String text) {
                // Joins the echoed source, target and text with the translated text, so one string
                // checks that all four come back.
                aiText.set(source + "|" + target + "|" + text + "|" + bean.getData().getTarget_text());
            }

            @Override
            public void onError(String code, String msg) {
                aiText.set("error " + code + " " + msg);
            }
        });
        // The server answers with the target language in brackets before the text, giving
        // "zh|en|你好|[en] 你好".
        assertEquals("zh|en|你好|[en] 你好", await(aiText::get));

        // the cloud text translation used to log the reply and stop there
        final AtomicReference<String> cloud = new AtomicReference<>();
        // No languages or text are passed, so the expected "[vi] 待翻译的文本" must come from values the
        // call sets itself.
        TencentApiRequest.tencentcloudapi_nlp_texttranslate(new NlpTextIListener() {
            @Override
            public void onResult(NlpTexttranslateBean bean, String source, String target, String text) {
                cloud.set(bean.getData().getTarget_text());
            }

            @Override
            public void onError(String code, String msg) {
                cloud.set("error " + code + " " + msg);
            }
        });
        assertEquals("[vi] 待翻译的文本", await(cloud::get));
        // it is sent with the signer's signature over the fields it sends, its timestamp in seconds
        Map<String, String> sent = new HashMap<>(server.lastRequest(""));
        String signature = sent.remove("Signature");
        // The recomputed value matching the sent one shows the signature covers exactly the other
        // sent fields and not itself.
        assertEquals(TencentAISignSort.getSignature(sent), signature);
        // Ten digits means seconds since the epoch (1700000000 has ten); milliseconds would have
        // thirteen.
        assertEquals(10, sent.get("Timestamp").length());

        final AtomicReference<LanguageTextBean> showapi = new AtomicReference<>();
        TranslationShowapiTencentUtils.getTextTranslation("早上好", "zh", "en",
                new TranslationShowapiTencentUtils.OnTranslationTextResultListener() {
                    @Override
                    public void onResult(LanguageTextBean textBean, String WordsFormer) {
                        showapi.set(textBean);
                    }

                    @Override
                    public void onError() {
                    }
                });
        // The text reply is read through the nested body and response objects; a missing level
        // would throw here rather than fail the assertion.
        assertEquals("[en] 早上好", await(showapi::get).getShowapi_res_body().getResponse().getTargetText());
    }

    @Test
    public void anErrorPageInsteadOfJsonReachesOnError() throws Exception {
        // The server answers these four paths with an error page instead of JSON, and they match
        // the four calls below.
        server.httpErrorPaths.addAll(Arrays.asList("2546-1", "2546-4", "2546-2", "fcgi-bin/nlp/nlp_texttranslate"));
        final List<String> calls = new CopyOnWriteArrayList<>();
        TranslationShowapiTencentUtils.getTextTranslation("早上好", "zh", "en",
                new TranslationShowapiTencentUtils.OnTranslationTextResultListener() {
                    public void onResult(LanguageTextBean textBean, String WordsFormer) { calls.add("text result"); }
                    public void onError() { calls.add("text error"); }
                });
        TranslationShowapiTencentUtils.getPhotoTranslation("zh", "en", "aGVsbG8=",
                new TranslationShowapiTencentUtils.OnTranslationVoicPhotoResultListener() {
                    public void onResult(LanguagePhotoBean languagePhotoBean) { calls.add("photo result"); }
                    public void onError() { calls.add("photo error"); }
                });
        TranslationShowapiTencentUtils.getVoiceTranslation("zh", "en", "aGVsbG8=",
                new TranslationShowapiTencentUtils.OnTranslationVoiceResultListener() {
                    public void onResult(LanguageVoiceBean languageVoiceBean) { calls.add("voice result"); }
                    public void onError() { calls.add("voice error"); }
                });
        TencentApiRequest.tengxun_nlp_texttranslate("zh", "en", "你好", new NlpTextIListener() {
            public void onResult(NlpTexttranslateBean bean, String source, String target, String text) { calls.add("ai result"); }
            public void onError(String code, String msg) { calls.add("ai error " + code); }
        });
        // The value of await is not asserted; a timeout leaves fewer than four entries, which the
        // set comparison below catches.
        await(() -> calls.size() == 4 ? calls : null);
        // Compared as sets because the replies arrive on separate threads in no fixed order; "ai
        // error -1" shows the code given for an unreadable reply is -1.
        assertEquals(new HashSet<>(Arrays.asList("text error", "photo error", "voice error", "ai error -1")), new HashSet<>(calls));
    }

    @Test
    public void theOtherShowapiCallsAnswerFromTheirRequest() throws Exception {
        final AtomicReference<TodayHistoryBean> history = new AtomicReference<>();
        // "0105" is month and day, and the first entry's title "1月5日" shows the date reached the
        // server.
        TodayHistoryUtils.getTodayHistoryData("0105", new TodayHistoryUtils.OnTodayHistoryResultListener() {
            @Override
            public void onResult(TodayHistoryBean todayHistoryBean) {
                history.set(todayHistoryBean);
            }

            @Override
            public void onError(String error) {
            }
        });
        assertEquals("1月5日", await(history::get).getShowapi_res_body().getList().get(0).getTitle());

        final AtomicReference<MeasuringAuspiciousnessBean> fortune = new AtomicReference<>();
        MeasuringAuspiciousnessUtils.getMeasuringAuspiciousnessData("https://route.showapi.com/1234-5", "num", "8",
                new MeasuringAuspiciousnessUtils.OnMeasuringAuspiciousnessResultListener() {
                    @Override
                    public void onResult(MeasuringAuspiciousnessBean bean) {
                        fortune.set(bean);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
        // The remark joins the parameter name and value with a full-width colon, "num：8", showing
        // both were sent.
        assertEquals("num：8", await(fortune::get).getShowapi_res_body().getRemark());

        final AtomicReference<LanguagePhotoBean> photo = new AtomicReference<>();
        TranslationShowapiTencentUtils.getPhotoTranslation("zh", "en", "aGVsbG8=",
                new TranslationShowapiTencentUtils.OnTranslationVoicPhotoResultListener() {
                    @Override
                    public void onResult(LanguagePhotoBean languagePhotoBean) {
                        photo.set(languagePhotoBean);
                    }

                    @Override
                    public void onError() {
                    }
                });
        // "aGVsbG8=" has 8 characters, the count the server reports in "图片(8字符)", which shows the
        // image data was sent as given.
        assertEquals("[en] 图片(8字符)", await(photo::get).getShowapi_res_body().getResponse()
                .getImageRecord().getValue().get(0).getTargetText());
    }

    @Test
    public void aFailingReplyReachesOnErrorAndIsNotCached() throws Exception {
        // Every reply fails from here until the flag is cleared below.
        ThirdPartyApis.failing = true;
        final AtomicReference<String> dream = new AtomicReference<>();
        CrazyDreamUtils.getCrazyDreamData("飞翔", new CrazyDreamUtils.OnCrazyDreamResultListener() {
            @Override
            public void onError(String msg) {
                dream.set("error");
            }

            @Override
            public void onResult(CrazyDreamBean crazyDreamBean, String keyWords) {
                dream.set("result");
            }
        });
        assertEquals("error", await(dream::get));
        // The empty default shows nothing was stored under CRAZY_DREAM_ plus the keyword after the
        // failed call.
        assertEquals("", SharedPreferencesUtils.getSting("CRAZY_DREAM_飞翔", ""));

        final AtomicReference<String> image = new AtomicReference<>();
        TencentApiRequest.tengxun_nlp_imagetranslate("zh", "en", "aGVsbG8=", new NlpImageIListener() {
            @Override
            public void onResult(NIpImageTranslateBean bean) {
                image.set("result");
            }

            @Override
            public void onError(String code, String msg) {
                image.set(code);
            }
        });
        // Image translation reports the same "-1" code as text translation does for an unusable
        // reply.
        assertEquals("-1", await(image::get));

        // once the server answers again, the same key goes through and is stored
        ThirdPartyApis.failing = false;
        final AtomicReference<CrazyDreamBean> ok = new AtomicReference<>();
        CrazyDreamUtils.getCrazyDreamData("飞翔", new CrazyDreamUtils.OnCrazyDreamResultListener() {
            @Override
            public void onError(String msg) {
            }

            @Override
            public void onResult(CrazyDreamBean crazyDreamBean, String keyWords) {
                ok.set(crazyDreamBean);
            }
        });
        // The reply is read through the nested list, so the title "梦见飞翔" shows the keyword's
        // result came back from the server.
        assertEquals("梦见飞翔", await(ok::get).getShowapi_res_body().getList().get(0).getTitle());
    }

    @Test
    public void everyApiServiceMethodIsValidForRetrofit() {
        // @FormUrlEncoded on a @GET made Retrofit refuse the whole interface when validated eagerly
        ApiService service = new Retrofit.Builder()
                .baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .validateEagerly(true)
                .build()
                .create(ApiService.class);
        assertNotNull(service);
    }

    @Test
    public void base64ToolEndsOnItsFailureToasts() {
        // setup() takes the activity through create, start and resume so its views can be found.
        Base64Activity activity = Robolectric.buildActivity(Base64Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_ad)).setText("abc");
        // For the input "abc" the test expects decrypt to fail and show its toast.
        activity.findViewById(R.id.btn_decrypt).performClick();
        assertEquals("解密失败", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_encrypt).performClick();
        assertEquals("加密失败", ShadowToast.getTextOfLatestToast());
        // After both failures the output field must still be empty.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_ad_base)).getText().toString());
    }

    /** As on a device, every call hands out a fresh list (Robolectric hands out its own and empties it on clear()). */
    @Implements(ActivityManager.class)
    public static class FreshListActivityManager extends ShadowActivityManager {
        @Implementation
        @Override
        protected List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
            List<ActivityManager.RunningAppProcessInfo> list = super.getRunningAppProcesses();
            // Copying keeps a caller's clear() from emptying the list that later calls return;
            // null is passed through unchanged.
            return list == null ? null : new ArrayList<>(list);
        }
    }

    @Test
    @Config(shadows = FreshListActivityManager.class)
    public void acceleratorWithOptimizeRunsTheOptimizerAfterFiveSecondsAndClosesItsHost() throws Exception {
        // Camera 0 is opened only to give it OFF and TORCH flash modes, then released so the
        // optimizer can open it itself.
        Camera setup = Camera.open(0); // camera 0 with a torch mode, as on most phones
        shadowOf(setup.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        setup.release();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With write-settings denied, the optimizer has to ask for it on its own screen, which is
        // checked later.
        shadowOf((AppOpsManager) host.getSystemService(Context.APP_OPS_SERVICE)).setMode( // write-settings not given yet
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), host.getPackageName(), AppOpsManager.MODE_ERRORED);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Enabled first so the later assertFalse shows the optimizer switched Bluetooth off.
        shadowOf(bluetooth).setEnabled(true);
        AcceleratorDialog dialog = new AcceleratorDialog(host, true);
        dialog.show();
        // 4900 ms is 100 ms short of five seconds, so the dialog must still show and the host must
        // not be finishing yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(dialog.isShowing());
        assertFalse(host.isFinishing());

        // the flash blinks: the optimizer opens camera 0, lights it in torch mode, puts it back off and releases it
        PhoneOptimizer optimizer = PhoneOptimizer.getInstance(host);
        Camera camera = null;
        boolean lit = false;
        // Runs one main-looper task at a time, up to 500, so the brief torch-on state between
        // opening and releasing can be seen; the optimizer's private camera field is read by
        // reflection and kept once seen.
        for (int i = 0; i < 500 && (camera == null || !shadowOf(camera).isReleased()); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            camera = camera != null ? camera : ReflectionHelpers.getField(optimizer, "camera");
            // lit becomes true if, after any single task, the camera was previewing with the torch
            // flash mode set.
            lit |= camera != null && shadowOf(camera).isPreviewing()
                    && Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
        }
        assertTrue(lit);
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        // The optimizer's field is cleared after release, so a later blink opens the camera again.
        assertNull(ReflectionHelpers.getField(optimizer, "camera"));

        // 200 more ms takes the total past five seconds, after which the dialog is gone and the
        // host is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
        // 30 is the brightness level the test expects the optimizer to write, and mode 0 is
        // SCREEN_BRIGHTNESS_MODE_MANUAL.
        assertEquals(30, Settings.System.getInt(host.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(0, Settings.System.getInt(host.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
        Intent asked; // the write-settings grant is asked on its own screen, among the permission requests
        // Skips other started activities until the write-settings screen; if none is found asked
        // ends null and the next line throws.
        do asked = shadowOf(host).getNextStartedActivity();
        while (asked != null && !Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(asked.getAction()));
        assertEquals("package:com.quatelix.app", asked.getDataString());
        assertFalse(bluetooth.isEnabled());
        ActivityManager am = (ActivityManager) host.getSystemService(Activity.ACTIVITY_SERVICE);
        // Robolectric records here the package passed to killBackgroundProcesses, so the optimizer
        // killed the app's own package in the background.
        assertEquals("com.quatelix.app", shadowOf(am).getBackgroundPackage());

        // the torch is free for the flashlight screen afterwards
        CameraManager cameras = (CameraManager) host.getSystemService(Context.CAMERA_SERVICE);
        // Registers camera id "0" with the camera2 service, the id whose torch the flashlight
        // screen turns on.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Robolectric.buildActivity(SosActivity.class).setup();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    @Config(shadows = FreshListActivityManager.class)
    public void acceleratorClosedByAKeyBeforeFiveSecondsOptimizesNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AcceleratorDialog dialog = new AcceleratorDialog(host, true);
        dialog.show();
        // One second into the five-second delay, the back key closes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        // Idling past the original five-second mark proves the delayed optimize was cancelled: the
        // host does not finish and nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(host.isFinishing());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    @Config(shadows = ToolsTest.BusyCamera.class)
    public void aBusyCameraIsToldToTheUserOfTheLatestScreen() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // The first activity gives the instance its context and is then destroyed.
        PhoneOptimizer.getInstance(first.get());
        first.destroy(); // e.g. on rotation
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // The toast and the permission request below must reach the second activity, so
        // getInstance has to take the newest activity instead of keeping the destroyed one.
        PhoneOptimizer.getInstance(second).blinkFlashlight();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("使用前请先开启摄像头权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.CAMERA, shadowOf(second).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void rangedAndStreamedDownloadsComeFromTheStandIn() throws Exception {
        // The server's count at the end shows that the address from RxApp.url lands on the local
        // server.
        String url = RxApp.url("https://www.app.example/v1/Agreement/getlink");
        final AtomicReference<String> ranged = new AtomicReference<>();
        // Bytes 0 to 9 are asked for, yet the test expects status 200 and the whole 38-character
        // body, so this server ignores the range.
        HttpUtil.getInstance().downloadFileByRange(url, 0, 9, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ranged.set("error " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ranged.set(response.code() + " " + response.body().string());
            }
        });
        final AtomicReference<Long> length = new AtomicReference<>();
        HttpUtil.getInstance().getContentLength(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                length.set(-1L);
            }

            @Override
            public void onResponse(Call call, Response response) {
                length.set(response.body().contentLength());
            }
        });
        String body = "{\"code\":200,\"msg\":\"success\",\"data\":[]}";
        assertEquals("200 " + body, await(ranged::get));
        // The body is ASCII, so its 38 characters equal the 38 bytes the content length reports.
        assertEquals(Long.valueOf(body.length()), await(length::get));

        DownLoadService service = new Retrofit.Builder().baseUrl(server.url()).build().create(DownLoadService.class);
        // try-with-resources closes the streamed body even when the assertion fails.
        try (ResponseBody streamed = service.downloadFile(url).execute().body()) {
            assertEquals(body, streamed.string());
        }
        // Three requests: the ranged one, the content-length one and the streamed one.
        assertEquals(3, server.count("Agreement/getlink"));
    }

    @Test
    public void apkOnExternalStorageIsInstalledThroughTheFileProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // FileProvider keeps its roots in a static cache, and each test has its own storage folder
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
        // The expected URI keeps hygj/update.apk, the file's path relative to external storage,
        // under the provider's authority.
        File apk = new File(Environment.getExternalStorageDirectory(), "hygj/update.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        assertEquals("content://com.quatelix.app.fileprovider/hygj/update.apk",
                InstallHelper.getFileUri(activity, apk).toString());

        InstallHelper.installApk(activity, apk.getAbsolutePath());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(InstallHelper.getFileUri(activity, apk), install.getData());
        // Without the read-grant flag the installer could not open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void uninstallTipRowsShowTheParsedApkAndStayEmptyForABrokenOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the app's own resource package that aapt made is a real APK archive
        Properties config = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        File apk = new File(activity.getCacheDir(), "app.apk");
        // Copied into the cache dir so the parser reads it from a path inside the app's own
        // storage.
        Files.copy(new File(config.getProperty("android_resource_apk")).toPath(), apk.toPath());
        File broken = new File(activity.getCacheDir(), "broken.apk");
        // Three bytes are not a valid APK, which makes this file the failing case for the adapter.
        Files.write(broken.toPath(), new byte[]{1, 2, 3});

        AppInfo info = ApkParser.getAppInfo(apk.getAbsolutePath(), activity);
        // The package, version and label are the values the test expects from the app's own
        // manifest and resources.
        assertEquals("com.quatelix.app", info.getPackagName());
        assertEquals("1.0", info.getVersionName());
        assertEquals("护眼小助手", info.getName());
        assertNotNull(info.getIcon());

        UninstallTipAdapter adapter = new UninstallTipAdapter(activity, Arrays.asList(apk, broken));
        FrameLayout parent = new FrameLayout(activity);
        ViewHolder row = adapter.createViewHolder(parent, 0);
        // Row 0 is the parsed APK, so its label must be shown.
        adapter.bindViewHolder(row, 0);
        assertEquals(info.getName(), ((TextView) row.getView(com.quatelix.app.R.id.tv_name)).getText().toString());
        // Rebinding the same holder with the broken file must clear the name instead of leaving
        // row 0's label.
        adapter.bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.getView(com.quatelix.app.R.id.tv_name)).getText().toString());
    }

    @Test
    public void voiceTranslationAndTheLanguagePickers() throws Exception {
        final AtomicReference<LanguageVoiceBean> voice = new AtomicReference<>();
        TranslationShowapiTencentUtils.getVoiceTranslation("zh", "en", "aGVsbG8=",
                new TranslationShowapiTencentUtils.OnTranslationVoiceResultListener() {
                    @Override
                    public void onResult(LanguageVoiceBean languageVoiceBean) {
                        voice.set(languageVoiceBean);
                    }

                    @Override
                    public void onError() {
                    }
                });
        LanguageVoiceBean.ShowapiResBodyBean.ResponseBean reply = await(voice::get).getShowapi_res_body().getResponse();
        assertEquals("[en] 语音(8字符)", reply.getTargetText());
        // The recorded request to the voice path carries IsEnd set to "1".
        assertEquals("1", server.lastRequest("2546-2").get("IsEnd"));

        // The first of 16 language entries has the code "zh".
        List<LanguageSelectBean> showapi = TranslationShowapiTencentUtils.languageType();
        assertEquals(16, showapi.size());
        assertEquals("zh", showapi.get(0).getCode());

        // the names list is index for index the language list, and each call builds a fresh one
        ArrayList<LanguageBean> more = LangeuageListUtils.moreLangeuageListData();
        ArrayList<String> names = LangeuageListUtils.moreLangeuageListTypeData();
        assertEquals(22, more.size());
        assertEquals(22, names.size());
        for (int i = 0; i < more.size(); i++) {
            assertEquals(more.get(i).getName(), names.get(i));
        }
        // Clearing the returned list must not change what the next call returns, whose first entry
        // is still "中文(简体)".
        more.clear();
        assertEquals("中文(简体)", LangeuageListUtils.moreLangeuageListData().get(0).getName());
    }
}

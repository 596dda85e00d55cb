/*
 * Robolectric tests of app start, from the launcher splash through the first-run consent popup to
 * the main screen and its tabs. launch() resolves the manifest's launcher intent and builds the
 * splash from it, and followToMain() runs the main looper until the splash has started
 * MainActivity. The consent popup is reached through the static PopupProtocol.popupShowAd, so the
 * before and after hooks reset it around every test. The local test server counts requests by
 * path, so assertions can tell whether the version, switch and member calls ran before or after
 * consent.
 */
package com.quatelix.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belroVio.libs.base.ui.SplashAdActivity;
import com.belroVio.libs.base.ui.popup.IProtocolPopupView;
import com.belroVio.libs.base.ui.popup.PopupPermissions;
import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.quatelix.app.ui.activity.MainActivity;
import com.quatelix.app.ui.fragment.EyeshieldFragment;
import com.quatelix.app.ui.fragment.Fragment_discover;
import com.quatelix.app.ui.fragment.Fragment_jinshi;
import com.quatelix.app.ui.fragment.Fragment_training;
import com.quatelix.app.ui.fragment.FunctionFragment;
import com.quatelix.app.ui.fragment.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * App start: the launcher splash from the manifest, the first-run consent popup, the version /
 * switch / member requests against the stand-in server, and the main screen with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StartTestBase {

    /**
     * Clearing the server's records and the static popup reference makes request counts start at
     * zero, so a popup left from an earlier test cannot satisfy a later assertNotNull.
     */
    @Before
    public void plainServer() {
        server.reset();
        PopupProtocol.popupShowAd = null;
    }

    /**
     * The popup is reachable only through a static field, so a window still showing at the end of
     * one test is dismissed here rather than carried into the next.
     */
    @After
    public void dropPopup() {
        if (PopupProtocol.popupShowAd != null) {
            PopupProtocol.popupShowAd.dismiss();
            PopupProtocol.popupShowAd = null;
        }
    }

    /**
     * The assertion ties the test to the launcher entry in the manifest rather than a hard-coded
     * class. setup() runs create through resume, and the focus change is then delivered to the
     * splash window.
     */
    private static ActivityController<SplashAdActivity> launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashAdActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class, intent).setup();
        splash.windowFocusChanged(true);
        return splash;
    }

    /**
     * Polls up to 200 rounds of 100 ms of app time (20 s in all) and returns null if no
     * MainActivity start appears. nextStarted discards started intents of other classes while it
     * searches.
     */
    private static Intent followToMain() {
        Intent[] main = new Intent[1];
        for (int i = 0; i < 200 && main[0] == null; i++) {
            idle(100);
            main[0] = nextStarted(MainActivity.class);
        }
        return main[0];
    }

    @Test
    public void firstLaunchWaitsForConsentThenAgreeLandsOnMainWithItsTabs() {
        // The splash reaches the main screen through this class-name constant, so the name must
        // match MainActivity's real class.
        assertEquals("com.quatelix.app.ui.activity.MainActivity", Constants.MAIN_PATH);
        ActivityController<SplashAdActivity> splash = launch();
        PopupProtocol popup = PopupProtocol.popupShowAd;
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        String text = ((TextView) popup.getContentView().findViewById(R.id.tv_protocol_name)).getText().toString();
        assertTrue(text, text.contains("《用户服务协议》") && text.contains("《隐私政策》"));

        idle(8000);  // longer than every splash timeout: nothing moves without consent
        assertFalse(splash.get().isFinishing());
        assertNull(nextStarted(MainActivity.class));
        assertEquals(0, server.count("Version/getCurrent"));
        // An empty string is the default passed in, so it means the first-open flag has not been
        // written yet.
        assertEquals("", SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));

        // Agreeing both hides the popup and stores "1" as the first-open flag, which is the value
        // a later launch checks to skip the popup.
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(popup.isShowing());
        assertEquals("1", SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));

        // Only after consent does the version request go out, exactly once, and the switch and
        // member requests each carry the package name as app_application_id.
        Intent main = followToMain();
        assertNotNull("the splash never started the main activity", main);
        assertTrue(splash.get().isFinishing());
        assertEquals(1, server.count("Version/getCurrent"));
        assertEquals(app().getPackageName(), server.lastRequest("Version/versionAdSwitch").get("app_application_id"));
        assertEquals(app().getPackageName(), server.lastRequest("Member/getInfo").get("app_application_id"));

        // The main activity is built from the intent the splash actually started, so any extras
        // the splash added reach it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(300);
        // The default page is the function tab, whose fragment is registered under the tag
        // "page_0".
        assertEquals(MainActivity.PAGE_FUNCTION, activity.getCurrentPage());
        assertTrue(visible(activity, "page_0") instanceof FunctionFragment);
        for (int id : new int[]{R.id.tab_function, R.id.tab_eyeshield, R.id.tab_training, R.id.tab_setting}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    /**
     * Refusing consent must finish the splash without starting the main screen, writing the
     * first-open flag or sending the version request, even after 6 s of app time.
     */
    @Test
    public void disagreeClosesTheAppAndStoresNothing() {
        ActivityController<SplashAdActivity> splash = launch();
        PopupProtocol.popupShowAd.getContentView().findViewById(R.id.btn_no).performClick();
        idle(6000);
        assertTrue(splash.get().isFinishing());
        assertNull(nextStarted(MainActivity.class));
        assertEquals("", SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));
        assertEquals(0, server.count("Version/getCurrent"));
    }

    @Test
    public void popupLeftByBackIsBuiltAfreshForTheNextScreen() {
        // Dismissing the first popup with back leaves its splash running. The second launch must
        // build a new popup, so refusing it finishes only the second splash.
        ActivityController<SplashAdActivity> first = launch();
        back(PopupProtocol.popupShowAd);
        ActivityController<SplashAdActivity> second = launch();
        PopupProtocol.popupShowAd.getContentView().findViewById(R.id.btn_no).performClick();
        assertTrue(second.get().isFinishing());
        assertFalse(first.get().isFinishing());
    }

    @Test
    public void secondLaunchSkipsThePopupAndGoesOnEvenWhenTheServerFails() {
        // With the flag already "1" no popup is built. The "*" entry makes the server answer every
        // path with an HTTP error, yet the splash still moves on and the version request is still
        // counted once.
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        server.httpErrorPaths.add("*");
        ActivityController<SplashAdActivity> splash = launch();
        assertNull(PopupProtocol.popupShowAd);
        assertNotNull(followToMain());
        assertTrue(splash.get().isFinishing());
        assertEquals(1, server.count("Version/getCurrent"));
    }

    @Test
    public void eachTabAndEachExtraPageOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row holds a tab's view id, the page constant it selects and the fragment class
        // expected under the tag "page_" plus that page. Function comes last, so returning to the
        // first tab is checked too.
        Object[][] tabs = {
                {R.id.tab_eyeshield, MainActivity.PAGE_EYESHIELD, EyeshieldFragment.class},
                {R.id.tab_training, MainActivity.PAGE_TRAINING, Fragment_training.class},
                {R.id.tab_setting, MainActivity.PAGE_SETTING, SettingFragment.class},
                {R.id.tab_function, MainActivity.PAGE_FUNCTION, FunctionFragment.class}};
        for (Object[] tab : tabs) {
            activity.findViewById((Integer) tab[0]).performClick();
            idle(200);
            assertEquals(tab[1], activity.getCurrentPage());
            assertTrue(activity.findViewById((Integer) tab[0]).isSelected());
            Fragment shown = visible(activity, "page_" + tab[1]);
            assertTrue(String.valueOf(shown), ((Class<?>) tab[2]).isInstance(shown));
            // Only the selected page's fragment may be visible; every other attached fragment must
            // be hidden, not removed.
            for (Fragment other : activity.getSupportFragmentManager().getFragments()) {
                assertTrue(other == shown || other.isHidden());
            }
        }
        // These two pages have no tab views and are reached only through showPage, under the tags
        // "page_4" and "page_5".
        activity.showPage(MainActivity.PAGE_JINSHI);
        idle(200);
        assertTrue(visible(activity, "page_4") instanceof Fragment_jinshi);
        activity.showPage(MainActivity.PAGE_DISCOVER);
        idle(200);
        assertTrue(visible(activity, "page_5") instanceof Fragment_discover);
    }

    @Test
    public void consentLinksOpenTheAgreementAndPrivacyPagesFromTheAsset() {
        ActivityController<SplashAdActivity> splash = launch();
        TextView text = PopupProtocol.popupShowAd.getContentView().findViewById(R.id.tv_protocol_name);
        String[] links = {"《用户服务协议》", "《隐私政策》"};
        String[] pages = {"user.html", "privacy.html"};
        for (int i = 0; i < links.length; i++) {
            // A tap can come before the link targets have loaded, so await repeats the tap for up
            // to 5 s of real time until a WebActivity start appears.
            ClickableSpan span = spanAt(text, links[i]);
            Intent[] web = new Intent[1];
            assertTrue(await(() -> {
                span.onClick(text);  // a tap before the links have loaded asks for them again
                return (web[0] = nextStarted(WebActivity.class)) != null;
            }, 5000));
            String url = web[0].getStringExtra(WebActivity.EXTRA_URL);
            // Each link's URL must end with the package name followed by that link's page file.
            assertTrue(url, url.endsWith("/" + app().getPackageName() + "/" + pages[i]));
        }
        // Following the links does not count as consent, so the splash is still waiting.
        assertFalse(splash.get().isFinishing());
    }

    @Test
    public void olderConsentPopupAgreesToo() {
        // The first popup, hosted by one activity and closed with back, must not block a new popup
        // on a second host. Agreeing there runs the callback, clears the static reference and
        // stores the flag, and once the flag is set a further call shows nothing.
        MainActivity earlier = Robolectric.buildActivity(MainActivity.class).setup().get();
        PopupPermissions.showPopupProtocol(earlier, earlier.findViewById(R.id.tab_function), null);
        back(PopupPermissions.popupShowAd);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] ran = new boolean[1];
        PopupPermissions.showPopupProtocol(host, host.findViewById(R.id.tab_function), new IProtocolPopupView() {
            @Override
            public void runApp() {
                ran[0] = true;
            }

            @Override
            public void showWeb(int type, String url, String title) {
            }
        });
        assertTrue(PopupPermissions.popupShowAd.isShowing());
        PopupPermissions.popupShowAd.getContentView().findViewById(R.id.btn_ok).performClick();
        assertTrue(ran[0]);
        assertNull(PopupPermissions.popupShowAd);
        assertEquals("1", SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));
        PopupPermissions.showPopupProtocol(host, host.findViewById(R.id.tab_function), null);
        assertNull(PopupPermissions.popupShowAd);
    }

    /**
     * Dispatching both key down and key up to the popup window's root view mirrors a full back
     * press, after which the popup must be hidden.
     */
    private static void back(android.widget.PopupWindow popup) {
        idle(50);  // the popup window attaches
        View root = popup.getContentView().getRootView();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isShowing());
    }

    private static ClickableSpan spanAt(TextView view, String label) {
        // Looks up clickable spans at the label's first character and requires exactly one, with
        // the label as the failure message.
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(label);
        ClickableSpan[] spans = text.getSpans(start, start + 1, ClickableSpan.class);
        assertEquals(label, 1, spans.length);
        return spans[0];
    }

    /**
     * Finds a page fragment by tag and fails with the tag in the message if it is missing or not
     * visible.
     */
    private static Fragment visible(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        assertTrue(tag + " is hidden", fragment.isVisible());
        return fragment;
    }
}

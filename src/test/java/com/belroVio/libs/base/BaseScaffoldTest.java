/*
 * Runs the app's MainActivity and a minimal BaseActivity subclass under Robolectric against a
 * fresh StandInServer, checking what the shared page base does with the server's answers. The
 * checks cover which ad placeholders appear in the page and in the tools fragment, the house popup
 * shown after the splash, the VIP entry and game list visibility, and a permission request routed
 * back through BaseActivity. Most tests first call loadServerState, which waits until the answers
 * are stored in static beans. They then build MainActivity and advance the main looper before
 * walking the view tree. BaseActivity.isSplash2 and RxApp.BASE_URL are static and are reset in
 * tearDown.
 */
package com.belroVio.libs.base;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionAdSwitchPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionUpdatePresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.DrawUtilss;
import com.belroVio.libs.utils.PermissionUtil;
import com.quatelix.app.R;
import com.quatelix.app.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import adstandin.AdPlaceholder;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page scaffold every screen stands on (BaseActivity, BaseFragment): in-page ads as the
 * server switches them, none for a VIP member, the house popup after the splash, the VIP entry
 * and the permission helper. The server state is loaded the way the launch splash loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScaffoldTest {
    private StandInServer server;

    /** A bare screen on BaseActivity with the VIP entry the base looks up by name. */
    public static class ScaffoldActivity extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return com.lib.cooby.R.layout.activity_splash_full;
        }

        @Override
        public void setContentViewAfter(Bundle savedInstanceState) {
            LinearLayout line = new LinearLayout(this);
            // getIdentifier resolves the id from its name at run time, and returns 0 if no such id
            // exists.
            line.setId(getResources().getIdentifier("line_my_vip", "id", getPackageName()));
            line.setVisibility(View.GONE);
            TextView button = new TextView(this);
            button.setId(getResources().getIdentifier("btn_my_vip", "id", getPackageName()));
            button.setVisibility(View.GONE);
            line.addView(button);
            ((ViewGroup) findViewById(android.R.id.content)).addView(line);
        }

        /**
         * Left empty so nothing beyond the base class runs on create.
         */
        @Override
        protected void afterCreate() {
        }
    }

    @Before
    public void setUp() {
        // The server must be running before its url becomes the base for all requests.
        server = StandInServer.start();
        RxApp.BASE_URL = server.url();
    }

    @After
    public void tearDown() {
        // Only the house-popup test sets this flag; resetting it keeps the popup from showing in
        // other tests.
        BaseActivity.isSplash2 = false;
        RxApp.BASE_URL = null;
        server.stop();
    }

    /**
     * Checks the condition, idling the main looper and sleeping 10 ms between checks; it fails
     * after about 10 s.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Moves the paused main looper's clock forward, running any delayed tasks that fall due within
     * that time.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the launch splash asks the server: switches, per-network ad switches, member record. */
    private void loadServerState() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // Set by the success callbacks only; a failure answer leaves a flag false and the wait
        // times out.
        final AtomicBoolean version = new AtomicBoolean();
        final AtomicBoolean member = new AtomicBoolean();
        new VersionUpdatePresenter(new IGetVersionView() {
            @Override
            public void getVersionSuccess(VersionDataBean bean) {
                version.set(true);
            }

            @Override
            public void getVersionFailure() {
            }
        }).getVersion();
        new MemberGetInfoPresenter(new MemberGetInfoView() {
            @Override
            public void showMenberGetInfo(MenberGetInfoBean bean) {
                member.set(true);
            }

            @Override
            public void getMemberGetInfoFailure() {
            }
        }).getMemberGetInfo(DrawUtilss.getPhoneState(app), pkg, pkg);
        // Reads the expected CSJ value from the server's map before the request, so the wait can
        // tell when the stored bean holds the fresh answer.
        final String csjCp = server.adSwitch.get("csj").get("cp");
        // With no view to notify, the only sign of this answer is the static VersionAdSwitchBean,
        // which the wait below compares.
        new VersionAdSwitchPresenter(null).getVersionAdSwitch(pkg, 1);
        waitFor(() -> version.get() && member.get()
                && csjCp.equals(VersionAdSwitchBean.getVersionAdSwitchBean().getCsj().getCp()));
    }

    /** Every stand-in ad placeholder under root. */
    private static List<TextView> placeholders(View root) {
        // Depth-first walk that collects views tagged with AdPlaceholder.LABEL, keeping only
        // TextViews; a null root gives an empty list.
        List<TextView> found = new ArrayList<>();
        if (root == null) {
            return found;
        }
        if (AdPlaceholder.LABEL.equals(root.getTag()) && root instanceof TextView) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(placeholders(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    private static MainActivity startMain() {
        // The simulated second lets ad loads and other delayed start-up tasks run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1000);
        return activity;
    }

    private static View page(MainActivity activity) {
        // The first tab's fragment under tag "page_0"; this throws NullPointerException if no such
        // fragment is attached.
        return activity.getSupportFragmentManager().findFragmentByTag("page_0").getView();
    }

    @Test
    public void switchesOn_pageShowsInterstitialAndBothFeeds() {
        loadServerState();
        MainActivity activity = startMain();

        // The interstitial (CSJ full-screen video) lies over the whole page.
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<TextView> over = new ArrayList<>();
        for (TextView ad : placeholders(content)) {
            // Only placeholders attached directly to the content view lie over the whole page, so
            // the feed placeholders nested in the fragment are not counted.
            if (ad.getParent() == content) {
                over.add(ad);
            }
        }
        assertEquals(1, over.size());
        assertTrue(over.get(0).getText().toString().contains("视频"));

        // The tools tab (a BaseFragment) fills its two feed containers: GDT in 3, CSJ in 1.
        View page = page(activity);
        FrameLayout gdt = page.findViewById(R.id.nativeExpressAd3);
        FrameLayout csj = page.findViewById(R.id.nativeExpressAd1);
        assertEquals(1, placeholders(gdt).size());
        assertEquals(1, placeholders(csj).size());
        assertEquals(View.VISIBLE, gdt.getVisibility());
    }

    @Test
    public void switchesOff_noAdAnywhere() {
        // The switches must be off before loadServerState so that the stored bean reads them as
        // off.
        server.setAllSwitches("0");
        loadServerState();
        MainActivity activity = startMain();

        assertEquals(0, placeholders(activity.getWindow().getDecorView()).size());
        // The feed container has no children, not even an empty wrapper.
        assertEquals(0, ((FrameLayout) page(activity).findViewById(R.id.nativeExpressAd1)).getChildCount());
    }

    @Test
    public void vipMember_seesNoAdWithEverySwitchOn() {
        // Level 3 with an expiry 30 × 24 × 3600 = 2,592,000 s ahead; the VIP flag is set before
        // the page starts, so every ad is skipped although all switches are on.
        server.setMember(3, System.currentTimeMillis() / 1000 + 30 * 24 * 3600L, "");
        loadServerState();
        assertTrue(AdUtil.getIsvipStart());
        MainActivity activity = startMain();

        assertEquals(0, placeholders(activity.getWindow().getDecorView()).size());
        assertEquals(0, ((FrameLayout) page(activity).findViewById(R.id.nativeExpressAd3)).getChildCount());
    }

    @Test
    public void housePopup_onceAfterSplash_tapOpensLinkAndCounts() {
        // Ad "77" with a link into the server's h5 path; the same id comes back as ad_id when the
        // tap is counted.
        server.setHouseAd("77", "1", "护眼活动", server.url() + "h5/eye", "");
        loadServerState();
        BaseActivity.isSplash2 = true; // what the splash sets before the main page
        MainActivity activity = startMain();
        // The popup appears after the answer arrives, so this waits for it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View root = popup.getContentView();
        assertEquals("护眼活动", ((TextView) root.findViewById(com.lib.cooby.R.id.tv_popup_ad_title)).getText().toString());
        // Tapping the image closes the popup, opens WebActivity with the link and reports the tap.
        root.findViewById(com.lib.cooby.R.id.im_popup_ad).performClick();
        assertFalse(popup.isShowing());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("h5/eye"));
        waitFor(() -> server.count("Ad/incPopNum") == 1);
        assertEquals("77", server.lastRequest("Ad/incPopNum").get("ad_id"));

        // Back on the page: no second popup request.
        Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(1000);
        assertEquals(1, server.count("Ad/getRandomInfo"));
    }

    @Test
    public void vipEntryAndGameList_shownOnlyWhenServerOffersThem() {
        // Both offers are off on the first load; the second load stores the new values before the
        // next page is built.
        server.version.put("vip_upgrade", "0");
        server.version.put("game_switch", "0");
        loadServerState();
        MainActivity off = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, off.findViewById(com.lib.cooby.R.id.line_my_vip).getVisibility());
        assertEquals(View.GONE, off.findViewById(com.lib.cooby.R.id.btn_game_list).getVisibility());

        server.version.put("vip_upgrade", "1");
        server.version.put("game_switch", "1");
        loadServerState();
        MainActivity on = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, on.findViewById(com.lib.cooby.R.id.line_my_vip).getVisibility());
        assertEquals(View.VISIBLE, on.findViewById(com.lib.cooby.R.id.btn_game_list).getVisibility());
        View button = on.findViewById(com.lib.cooby.R.id.btn_my_vip);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The entry opens AliPayVipDetailActivity2 with isHisBtnVip7 set to true.
        button.performClick();
        Intent vip = shadowOf(on).getNextStartedActivity();
        assertEquals(AliPayVipDetailActivity2.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getBooleanExtra("isHisBtnVip7", false));
    }

    @Test
    public void permissionDialog_systemAnswerReachesListenerThroughBaseActivity() {
        ScaffoldActivity activity = Robolectric.buildActivity(ScaffoldActivity.class).setup().get();
        final AtomicReference<List<String>> granted = new AtomicReference<>();
        final AtomicReference<List<String>> denied = new AtomicReference<>();
        PermissionUtil.OnPermissionResultListener listener = new PermissionUtil.OnPermissionResultListener() {
            @Override
            public void onResultSuccess(int requestCode, List<String> list) {
                granted.set(list);
            }

            @Override
            public void onResultFailed(int requestCode, List<String> list) {
                denied.set(list);
            }
        };

        // Without the permission, a rationale dialog comes first, and its positive button makes
        // the system request.
        PermissionUtil.requestPermissionDialog(activity, "拍照需要相机权限", 100, listener, Manifest.permission.CAMERA);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // The system's answer is delivered by hand; BaseActivity passes it to the listener, so a
        // denial reaches onResultFailed with the permission list and granted stays null.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), denied.get());
        assertNull(granted.get());

        // Once granted, no dialog: success at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionUtil.requestPermissionDialog(activity, "拍照需要相机权限", 101, listener, Manifest.permission.CAMERA);
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), granted.get());
    }
}

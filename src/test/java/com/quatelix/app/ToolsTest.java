/*
 * Robolectric tests of the eye-shield tint overlay, brightness slider, torch, strobe and camera
 * screens, each reached by clicking tabs and tiles on MainActivity. One local server serves the
 * whole class, and its URL is given both as a system property and through RxApp.BASE_URL. Before
 * every test a back camera is registered with both the camera2 manager and the legacy Camera
 * shadow, so the torch and Camera.open both find a device. The helpers build the main screen, find
 * the tint dialog by its ll_main view, read its colour and drain started activity intents down to
 * a wanted class.
 */
package com.quatelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belroVio.libs.net.RxApp;
import com.quatelix.app.ui.activity.MainActivity;
import com.quatelix.app.ui.activity.ResultsActivity;
import com.quatelix.app.ui.fragment.EyeshieldFragment;
import com.torreza.app.ui.CameraActivity;
import com.torreza.app.ui.RockActivity;
import com.torreza.app.ui.SosActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.StandInServer;

/** Tools tab, eye shield, torch, strobe and camera, run from their tabs and tiles. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Started once per class and used by every test in it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        System.setProperty("quatelix.base_url", server.url());
        // Set directly as well, in addition to the system property.
        RxApp.BASE_URL = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Camera id "0" serves torch mode through camera2, and index 0 is described as back-facing
     * with orientation 90 for the legacy Camera API.
     */
    @Before
    public void cameras() {
        CameraManager cm = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs only tasks already due; the clock does not advance, so delayed work stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click lets anything the click posted to the main looper run before the test
     * inspects the result.
     */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * The torch state is read back from the camera2 shadow for camera "0", the id registered in
     * cameras().
     */
    private static boolean torch() {
        return shadowOf((CameraManager) app().getSystemService(Context.CAMERA_SERVICE)).getTorchMode("0");
    }

    /** The main screen on the given tab. */
    private static FragmentActivity main(int tab) {
        // Each call builds a new MainActivity, so the chosen tab's fragment is created fresh.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tab));
        return main;
    }

    private static EyeshieldFragment shield(FragmentActivity main) {
        // Returns the first eye-shield fragment attached to the activity and fails the test if the
        // tab never created one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EyeshieldFragment) return (EyeshieldFragment) f;
        }
        throw new AssertionError("no eye-shield tab");
    }

    /** The eye-shield tint window if it is on screen. */
    private static Dialog overlay() {
        // The tint window is told apart from other dialogs, such as a loading dialog, by the
        // ll_main view, and only a dialog still showing counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.ll_main) != null) return d;
        }
        return null;
    }

    private static int tint(Dialog overlay) {
        // The background is cast to ColorDrawable, so the test fails with a cast error if the tint
        // is drawn in any other way.
        return ((ColorDrawable) overlay.findViewById(R.id.ll_main).getBackground()).getColor();
    }

    /** The next started activity of the given class, skipping others. */
    private static Intent nextStarted(Activity from, Class<?> cls) {
        Intent i;
        // Consumes started intents from this activity, skipping implicit intents with no component
        // and intents for other classes, and returns null once the queue is empty.
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /**
     * Builds the started activity from the intent it was actually started with.
     */
    private static <T extends Activity> T start(Activity from, Class<T> cls) {
        Intent i = nextStarted(from, cls);
        assertNotNull(cls.getSimpleName() + " not started", i);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    @Test
    public void presetShowsTintOpensToolHubAndTheTintComesBack() {
        ShadowSettings.setCanDrawOverlays(true);
        FragmentActivity main = main(R.id.tab_eyeshield);
        View root = shield(main).getView();

        // The reading preset first shows a loading dialog, so the tint is checked only after 2 s
        // of app time have passed, and the ResultsActivity start is expected alongside it.
        click(root.findViewById(R.id.tv_yuedu));
        assertNull(overlay()); // hidden while the loading dialog runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        Dialog overlay = overlay();
        assertNotNull(overlay);
        assertEquals(Color.argb(40, 100, 100, 100), tint(overlay)); // reading preset
        assertTrue(((RadioButton) root.findViewById(R.id.tv_yuedu)).isChecked());
        assertEquals("关闭护眼", ((TextView) root.findViewById(R.id.tv_eyeshield)).getText().toString());
        assertNotNull(nextStarted(main, ResultsActivity.class));

        // The night slider takes 30 off blue; the tint is kept and a new eye-shield tab starts from it.
        SeekBar night = root.findViewById(R.id.seekbar_yejianmoshi);
        night.setProgress(30);
        // Alpha stays at 40 and blue drops from 100 to 70. The alpha is stored under "alapha" in
        // "myPreference".
        assertEquals(Color.argb(40, 100, 100, 70), tint(overlay));
        assertEquals(40, app().getSharedPreferences("myPreference", Context.MODE_PRIVATE).getInt("alapha", -1));
        overlay.dismiss();
        // Resetting the shown-dialog list lets overlay() find only the dialog created after this
        // point.
        ShadowDialog.reset();

        View again = shield(main(R.id.tab_eyeshield)).getView();
        SeekBar night2 = again.findViewById(R.id.seekbar_yejianmoshi);
        assertEquals(30, night2.getProgress());
        night2.setProgress(40); // measured from the restored position: blue 60, not 30 - 40
        click(again.findViewById(R.id.tv_eyeshield));
        assertEquals(Color.argb(100, 100, 0, 60), tint(overlay())); // "on" starts in the night preset
    }

    @Test
    public void offDismissesTheTintAndClearsTheModes() {
        ShadowSettings.setCanDrawOverlays(true);
        View root = shield(main(R.id.tab_eyeshield)).getView();
        TextView toggle = root.findViewById(R.id.tv_eyeshield);

        // Turning the shield on with nothing selected shows the tint and checks the night mode.
        click(toggle);
        assertNotNull(overlay());
        assertTrue(((RadioButton) root.findViewById(R.id.tv_yejian)).isChecked());

        // Turning it off removes the tint, restores the toggle label and unchecks all five mode
        // buttons.
        click(toggle);
        assertNull(overlay());
        assertEquals("开启护眼", toggle.getText().toString());
        for (int id : new int[]{R.id.tv_yejian, R.id.tv_baitian, R.id.tv_yuedu, R.id.tv_yinshi, R.id.tv_youxi}) {
            assertFalse(((RadioButton) root.findViewById(id)).isChecked());
        }
    }

    @Test
    public void leavingWithinTheModeSwitchDelayAppliesNothing() {
        ShadowSettings.setCanDrawOverlays(true);
        // For each mode, the activity is destroyed right after the click and before the 2 s delay
        // runs out, so neither the tint nor ResultsActivity may appear afterwards.
        for (int id : new int[]{R.id.tv_yejian, R.id.tv_baitian, R.id.tv_yuedu, R.id.tv_yinshi, R.id.tv_youxi}) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            click(main.get().findViewById(R.id.tab_eyeshield));
            click(shield(main.get()).getView().findViewById(id));
            main.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertNull(overlay());
            assertNull(nextStarted(main.get(), ResultsActivity.class));
        }
    }

    @Test
    public void brightnessSliderSetsAZeroToOneWindowBrightness() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        FragmentActivity main = main(R.id.tab_eyeshield);
        SeekBar slider = shield(main).getView().findViewById(R.id.seekbar_yejian_liangdu);

        // setProgress alone is not relied on; the listener is also called directly with fromUser
        // true, the flag a drag would report.
        slider.setProgress(128);
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 128, true);

        float b = main.getWindow().getAttributes().screenBrightness;
        // Window brightness is progress divided by 255, so 128 gives about 0.502, and with
        // WRITE_SETTINGS granted the system brightness setting is also set to 128.
        assertEquals(128 / 255f, b, 0.001f);
        assertEquals(128, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    @Test
    public void withoutOverlayPermissionTheNightSwitchAsksAndShowsNothing() {
        ShadowSettings.setCanDrawOverlays(false);
        FragmentActivity main = main(R.id.tab_eyeshield);
        View root = shield(main).getView();

        // Without overlay permission the switch opens the system overlay-permission screen instead
        // of showing a tint.
        click(root.findViewById(R.id.imv_switch));
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertNull(overlay());

        // Once granted, the same switch shows the tint and turns on.
        ShadowSettings.setCanDrawOverlays(true);
        click(root.findViewById(R.id.imv_switch));
        assertNotNull(overlay());
        // The switch also stores "1" under IS_OPEN_YEJIANMOSHI in the "QQCredit_SP" preferences.
        assertEquals("1", app().getSharedPreferences("QQCredit_SP", Context.MODE_PRIVATE).getString("IS_OPEN_YEJIANMOSHI", ""));
    }

    @Test
    public void torchSwitchesTheFlashOnAndOff() {
        FragmentActivity main = main(R.id.tab_function);
        click(main.findViewById(R.id.btn_flashlight));
        // Setting up the SOS screen turns the torch on by itself, before any button is pressed.
        ActivityController<SosActivity> sos = Robolectric.buildActivity(SosActivity.class, nextStarted(main, SosActivity.class)).setup();
        assertTrue(torch());
        CheckBox button = sos.get().findViewById(R.id.btn_torch);

        click(button);
        assertFalse(torch());
        assertFalse(button.isChecked());
        click(button);
        assertTrue(torch());

        // Destroying the screen must leave the torch off even though it was on just before.
        sos.pause().stop().destroy();
        assertFalse(torch());
    }

    @Test
    public void strobeStartsAndStops() throws Exception {
        FragmentActivity main = main(R.id.tab_function);
        click(main.findViewById(R.id.btn_rock));
        ActivityController<RockActivity> rock = Robolectric.buildActivity(RockActivity.class, nextStarted(main, RockActivity.class)).setup();
        View bg = rock.get().findViewById(R.id.bg_rock);
        ImageView logo = rock.get().findViewById(R.id.im_logo);
        CheckBox button = rock.get().findViewById(R.id.btn_open_camera);
        // The strobe starts running as soon as the screen opens, with the button checked and the
        // logo animating.
        assertTrue(button.isChecked());
        assertNotNull(logo.getAnimation());

        // The timer ticks every 300 ms: each tick repaints and flips the torch.
        boolean sawOn = false, sawOff = false;
        // The timer runs on its own thread, so real time has to pass: up to 40 rounds of 50 ms
        // sleep and an idle, stopping once both torch states have been seen.
        for (int i = 0; i < 40 && !(sawOn && sawOff); i++) {
            Thread.sleep(50);
            idle();
            if (torch()) sawOn = true; else sawOff = true;
        }
        assertTrue(sawOn && sawOff);

        ReflectionHelpers.<java.util.TimerTask>getField(rock.get(), "flashTask").run(); // a tick still queued at the stop
        // Stopping must leave the torch off, the background black and the logo animation cleared,
        // even after the queued tick above has run.
        click(button);
        assertFalse(torch());
        assertEquals(Color.BLACK, ((ColorDrawable) bg.getBackground()).getColor());
        assertNull(logo.getAnimation());
        // 700 ms is longer than two 300 ms ticks, so any timer still running would have changed
        // the torch or the background by now.
        Thread.sleep(700);
        idle();
        assertFalse(torch());
        assertEquals(Color.BLACK, ((ColorDrawable) bg.getBackground()).getColor());

        // Starting again must bring the repainting back, shown by a background that is no longer
        // black.
        click(button);
        Thread.sleep(700);
        idle();
        assertNotEquals(Color.BLACK, ((ColorDrawable) bg.getBackground()).getColor());
        rock.pause().stop().destroy();
        assertFalse(torch());
    }

    @Test
    public void cameraTileAsksForPermissionsAndOpensTheCameraOnceGranted() {
        FragmentActivity main = main(R.id.tab_function);
        click(main.findViewById(R.id.imv_camera));
        // The tile first shows an explanation dialog, and only its positive button triggers the
        // permission request.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        String[] perms = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        int[] denied = new int[perms.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Denying every requested permission shows the open_read_permission toast and does not
        // start the camera.
        main.onRequestPermissionsResult(code, perms, denied);
        assertEquals(app().getString(R.string.open_read_permission), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main, CameraActivity.class));

        click(main.findViewById(R.id.imv_camera));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Granting in the shadow as well as passing granted results covers code that checks the
        // permission state again after the callback.
        shadowOf(app()).grantPermissions(perms);
        int[] granted = new int[perms.length]; // all PERMISSION_GRANTED (0)
        main.onRequestPermissionsResult(code, perms, granted);
        assertNotNull(nextStarted(main, CameraActivity.class));
    }

    @Test
    public void photoIsWrittenToHygjAndTheThumbnailOpensThroughTheFileProvider() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps its roots in a static cache, and each test has its own storage folder
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
        FragmentActivity main = main(R.id.tab_function);
        click(main.findViewById(R.id.imv_camera));
        CameraActivity camera = start(main, CameraActivity.class);

        // Tap-to-focus asks the camera to focus (on its worker thread, after 100 ms).
        Camera device = ReflectionHelpers.getField(camera, "camera");
        click(camera.findViewById(R.id.my_surfaceView));
        // Waits up to 2 s of real time (100 rounds of 20 ms) for the focus request from the worker
        // thread.
        for (int i = 0; i < 100 && !shadowOf(device).hasRequestedAutoFocus(); i++) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(device).hasRequestedAutoFocus());

        File dir = new File(Environment.getExternalStorageDirectory(), "hygj");
        click(camera.findViewById(R.id.takePhoto));
        ImageView thumb = camera.findViewById(R.id.lookPictureIv);
        // The thumbnail is updated through the main looper after the photo is saved, so each round
        // idles as well as sleeping.
        for (int i = 0; i < 100 && thumb.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(View.VISIBLE, thumb.getVisibility());
        File[] photos = dir.listFiles();
        assertNotNull(photos);
        assertEquals(1, photos.length);
        // The file name is 14 digits followed by .jpg.
        assertTrue(photos[0].getName().matches("\\d{14}\\.jpg"));
        assertFalse(held(photos[0])); // writing it and decoding the thumbnail closed their streams

        click(thumb);
        Intent view = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent must use a content URI with the app's fileprovider authority and the
        // hygj root, plus a read-permission grant flag, instead of a file path.
        assertEquals("content://com.quatelix.app.fileprovider/hygj/" + photos[0].getName(), view.getData().toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Whether this process holds a descriptor open on the file (Linux /proc; false elsewhere). */
    private static boolean held(File file) throws Exception {
        // Where /proc is absent, listFiles returns null and the loop sees no descriptors, so the
        // result is false.
        File[] fds = new File("/proc/self/fd").listFiles();
        for (File fd : fds == null ? new File[0] : fds) {
            try {
                // A descriptor closed between listing and reading its link throws IOException and
                // is skipped.
                if (Files.readSymbolicLink(fd.toPath()).equals(file.getCanonicalFile().toPath())) return true;
            } catch (java.io.IOException closedMeanwhile) {
            }
        }
        return false;
    }

    /** Another app holds the camera: opening it fails, as Camera.open does on a device. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        /**
         * Every Camera.open call under this shadow throws, as when the device refuses the
         * connection.
         */
        @Implementation
        protected static Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aBusyCameraLeavesTheCameraScreenUpWithNothingToShoot() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // surfaceChanged is called by hand with a 1080 by 1920 size. With open failing, taking a
        // photo and switching cameras must neither finish the activity nor leave its camera field
        // set.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        SurfaceView surface = camera.findViewById(R.id.my_surfaceView);
        camera.surfaceChanged(surface.getHolder(), PixelFormat.RGBA_8888, 1080, 1920);
        click(camera.findViewById(R.id.takePhoto));
        click(camera.findViewById(R.id.cameraSwitch));
        assertFalse(camera.isFinishing());
        assertNull(ReflectionHelpers.getField(camera, "camera"));
    }
}

/*
 * Runs the app as a smoke run with almost no assertions. It fails only when no launcher activity
 * exists or the splash never starts MainActivity. Between those checks it accepts the consent
 * popup if one is showing, advances time until MainActivity is started, and then clicks the four
 * main tabs in turn. At each step show prints the view tree through dump and draws it to a PNG.
 * idle alternates looper time with real sleeps so that replies from background threads can land.
 */
package com.quatelix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.quatelix.app.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program with Robolectric as the host, the way a user starts it: the local stand-in
 * server answers the app's hosts (host setting = system property quatelix.base_url), the launcher
 * activity is taken from the manifest and started, the consent popup is agreed to, and the splash
 * is followed to the main screen. Each screen's view tree is printed and drawn to target/*.png.
 * Not picked up by a plain `mvn test` (the name has no Test); run it with
 *   mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        System.setProperty("quatelix.base_url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared after the class so that later test classes in the same JVM do
        // not inherit this server's address.
        System.clearProperty("quatelix.base_url");
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // A null intent means the manifest declares no launcher activity for the package, and the
        // run stops with that message.
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        System.out.println("== stand-in server at " + server.url());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(cls, intent).setup();
        splash.windowFocusChanged(true);
        idle(300);
        Activity activity = splash.get();
        System.out.println("== started " + cls.getName() + " (label: "
                + pm.getApplicationLabel(activity.getApplicationInfo()) + ")");
        show(activity.getWindow().getDecorView(), "splash");

        // The popup is found through the static PopupProtocol.popupShowAd. It is clicked only when
        // it is set and still showing, so a run where it never appears goes straight on.
        PopupProtocol popup = PopupProtocol.popupShowAd;
        if (popup != null && popup.isShowing()) {
            View content = popup.getContentView();
            System.out.println("== consent popup");
            show(content, "consent");
            content.findViewById(R.id.btn_ok).performClick();
            System.out.println("== agreed to the consent popup");
        }

        Intent next = null;
        // Each round idles 100 ms of looper time. Other started activities are printed and
        // skipped, and the loop stops at the first one naming MainActivity.
        for (int i = 0; i < 300 && next == null; i++) { // up to ~30 s of app time
            idle(100);
            // getNextStartedActivity takes each started intent off Robolectric's queue, so each
            // intent is seen once.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                System.out.println("== the splash started " + started.getComponent().getClassName());
                if (MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                    next = started;
                }
            }
        }
        if (next == null) {
            throw new AssertionError("the splash never went on to the main screen");
        }
        // Robolectric only records a started intent without launching it. MainActivity is
        // therefore built from that intent here, so its extras reach the activity.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
        // the main screen's own interstitial / full-screen ad (stand-in SDKs) closes after its countdown
        idle(7000);
        // tabs and names are parallel arrays: the tab at index i is clicked, and its screen is
        // drawn to target/ under names[i].
        int[] tabs = {R.id.tab_function, R.id.tab_eyeshield, R.id.tab_training, R.id.tab_setting};
        String[] names = {"main_function", "main_eyeshield", "main_training", "main_setting"};
        for (int i = 0; i < tabs.length; i++) {
            View tab = main.findViewById(tabs[i]);
            tab.performClick();
            idle(300);
            System.out.println("== main screen, tab \"" + ((TextView) tab).getText() + "\"");
            show(main.getWindow().getDecorView(), names[i]);
        }
    }

    /** Runs the main looper while letting background replies (network) arrive. */
    private static void idle(long millis) throws InterruptedException {
        // Each 50 ms step advances the looper clock by 50 ms but sleeps only 20 ms, so app time
        // runs about 2.5 times faster than wall time. For example, idle(300) takes 6 steps: 300 ms
        // of looper time and about 120 ms of sleep.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static void show(View root, String name) throws Exception {
        // A view that was never laid out has zero size, and createBitmap throws on a zero width or
        // height. Such a root is therefore measured and laid out at the display size first.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int w = root.getResources().getDisplayMetrics().widthPixels;
            int h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        dump(root, "");
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The canvas is filled white first, so transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File png = new File("target/" + name + ".png");
        // Creates target/ when it is absent; if it already exists, mkdirs returns false and that
        // is ignored.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value has no effect for PNG, which is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen drawn to " + png.getAbsolutePath());
    }

    /**
     * Prints one line per view: class, resource entry name or raw id, quoted text for a TextView,
     * and size, indented two spaces per level. A GONE view is skipped along with its whole
     * subtree, while INVISIBLE views are still listed.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that have no resource entry, such as
                // generated ones, so the numeric id is printed instead.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}

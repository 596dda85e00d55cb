package com.quatelix.app;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the start and settings tests: one stand-in server per class, the host setting pointed
 * at it, and a way to run the main looper while network replies arrive.
 */
public abstract class StartTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        System.setProperty("quatelix.base_url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("quatelix.base_url");
        server.stop();
    }

    /**
     * ButterKnife's click debounce is a static flag re-armed by a posted runnable; Robolectric
     * drops pending runnables between tests, which would leave every later bound click dead.
     */
    @Before
    public void rearmClickDebounce() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for {@code millis} of app time, letting background replies arrive. */
    protected static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper (app time frozen) until {@code done} holds or {@code realMillis} pass. */
    protected static boolean await(java.util.function.BooleanSupplier done, long realMillis) {
        long end = System.currentTimeMillis() + realMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The next activity started anywhere in the app whose class is {@code cls}, skipping others. */
    protected static Intent nextStarted(Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}

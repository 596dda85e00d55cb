// Shared by the two ad SDK stand-ins (CSJ com.bytedance.sdk.openadsdk and GDT com.qq.e): the plain
// placeholder every stand-in ad shows instead of real creative - a solid block labelled 广告,
// optionally with a countdown. The ads answer through their SDK's own callbacks; this class only
// draws and times.
package adstandin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {

    /** Colours: splash, splash card, full screen (interstitial / video), feed, draw. */
    public static final int COLOR_SPLASH = 0xFF1E6FD9;
    public static final int COLOR_CARD = 0xFF2E9E5B;
    public static final int COLOR_FULL = 0xFF8E44AD;
    public static final int COLOR_FEED = 0xFFE67E22;
    public static final int COLOR_DRAW = 0xFFC0392B;

    /** Text every placeholder carries (its tag), so tests and screens can find it. */
    public static final String LABEL = "广告";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    /** A solid block labelled 广告 (plus a detail line), white text on color. */
    public static TextView block(Context context, int color, String detail) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setText(detail == null ? LABEL : LABEL + "\n" + detail);
        view.setTag(LABEL);
        return view;
    }

    /** Runs r on the main thread after delayMs (load answers arrive this way, as from a network). */
    public static void post(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    /** Removes view from its parent, if any. */
    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Lays view over the whole page of activity (its content frame). */
    public static void overPage(Activity activity, View view) {
        View content = activity.findViewById(android.R.id.content);
        ViewGroup parent = content instanceof ViewGroup ? (ViewGroup) content : (ViewGroup) activity.getWindow().getDecorView();
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts a countdown on a placeholder: its text reads "广告 / label N", one step a second, and
     * onEnd runs when it reaches 0 unless cancel(handle) came first. Returns the handle.
     */
    public static Object countdown(TextView view, String label, int seconds, Runnable onEnd) {
        Countdown countdown = new Countdown(view, label, seconds, onEnd);
        countdown.start();
        return countdown;
    }

    /** Stops a countdown started by countdown(); null is ignored. */
    public static void cancel(Object handle) {
        if (handle instanceof Countdown) {
            ((Countdown) handle).cancel();
        }
    }

    private static final class Countdown implements Runnable {
        private final TextView view;
        private final String label;
        private final Runnable onEnd;
        private int left;
        private boolean cancelled;

        Countdown(TextView view, String label, int seconds, Runnable onEnd) {
            this.view = view;
            this.label = label;
            this.left = seconds;
            this.onEnd = onEnd;
        }

        void start() {
            view.setText(LABEL + "\n" + label + " " + left);
            MAIN.postDelayed(this, 1000);
        }

        void cancel() {
            cancelled = true;
            MAIN.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            left--;
            if (left <= 0) {
                cancelled = true;
                onEnd.run();
                return;
            }
            view.setText(LABEL + "\n" + label + " " + left);
            MAIN.postDelayed(this, 1000);
        }
    }
}

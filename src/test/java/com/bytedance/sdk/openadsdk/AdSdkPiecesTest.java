/*
 * Checks two parts of the ad SDK without a network. The first is the UGeno template JSON returned
 * by TemplateJsonProvider. The second is the objects that carry splash, splash-card and draw-video
 * events on to the app's listeners. The template tests parse each template id, compare which ids
 * return identical text, and run every literal background colour through Color.parseColor. The
 * bridge tests wrap a listener in a receiver, hand it to a sender through f, call the sender's
 * methods, and compare the order of listener calls recorded in a string log.
 */
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateJsonProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The ad SDK's own pieces in the project: the UGeno templates and the splash / card / draw bridges. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkPiecesTest {

    /**
     * Parses the template text for one id. Every caller passes null and 0 for the first two
     * arguments.
     */
    private static JSONObject template(int id) throws Exception {
        return new JSONObject(new TemplateJsonProvider().getTemplate(null, 0, id));
    }

    @Test
    public void everyTemplateTypeParsesWithInfoAndRoot() throws Exception {
        List<String> roots = new ArrayList<>();
        // Ids 99 and -1 fall outside the listed types and exercise the fallback. roots keeps this
        // array's order, so roots index i holds the template for the i-th id here.
        for (int id : new int[]{0, 2, 3, 4, 5, 15, 16, 99, -1}) {
            JSONObject t = template(id);
            assertNotNull(t.getJSONObject("template_info").getString("sdk_version"));
            assertTrue(t.getJSONObject("main_template").length() > 0);
            roots.add(new TemplateJsonProvider().getTemplate(null, 0, id));
        }
        // 3, 5 and 16 share one template; 4 and 15 have their own; anything else gets the default.
        assertEquals(roots.get(2), roots.get(4));
        // Index 2 is id 3, index 4 is id 5, index 6 is id 16, index 0 is id 0, index 7 is id 99
        // and index 3 is id 4.
        assertEquals(roots.get(2), roots.get(6));
        assertEquals(roots.get(0), roots.get(7));
        assertNotEquals(roots.get(0), roots.get(3));
        assertEquals("1.0.0", template(3).getJSONObject("template_info").getString("sdk_version"));
    }

    /** Every literal colour in the video card template (id 15) is one Android can parse. */
    @Test
    public void cardTemplateColoursParse() throws Exception {
        List<String> colours = new ArrayList<>();
        collectBackgrounds(template(15), colours);
        // Requiring more than three matches guards against a walk that finds nothing, which would
        // let the loop below pass without checking anything.
        assertTrue(colours.size() > 3);
        for (String c : colours) {
            // parseColor throws IllegalArgumentException on a string it cannot read, and that
            // fails the test.
            Color.parseColor(c);
        }
    }

    /**
     * Walks the JSON tree depth first. It collects each string under a "background" key that has
     * no ${ placeholder and is 6 to 8 hex digits with an optional leading #, such as "#1A2B3C".
     * Every value, matched or not, is recursed into, so backgrounds nested in objects and arrays
     * are all reached.
     */
    private static void collectBackgrounds(Object node, List<String> out) throws Exception {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                Object v = o.get(k);
                if ("background".equals(k) && v instanceof String && !((String) v).contains("${")
                        && ((String) v).matches("#?[0-9a-fA-F]{6,8}")) {
                    out.add((String) v);
                }
                collectBackgrounds(v, out);
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.length(); i++) {
                collectBackgrounds(a.get(i), out);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Function<SparseArray<Object>, Object> f(Function raw) {
        return raw;
    }

    @Test
    public void splashBridgeDeliversShowClickCloseWithTheAd() {
        final StringBuilder log = new StringBuilder();
        final List<CSJSplashAd> ads = new ArrayList<>();
        // data is the object whose identity must survive through the ads handed to the listener.
        com.bytedance.sdk.openadsdk.yk.qp.iz.iz data = new com.bytedance.sdk.openadsdk.yk.qp.iz.iz(null, "887");
        com.bytedance.sdk.openadsdk.yo.b.iz.b.b_2 sender = new com.bytedance.sdk.openadsdk.yo.b.iz.b.b_2(
                f(new com.bytedance.sdk.openadsdk.yo.b.b.b.b_2(new CSJSplashAd.SplashAdListener() {
                    public void onSplashAdShow(CSJSplashAd ad) { log.append("show;"); ads.add(ad); }
                    public void onSplashAdClick(CSJSplashAd ad) { log.append("click;"); ads.add(ad); }
                    public void onSplashAdClose(CSJSplashAd ad, int type) { log.append("close:").append(type).append(';'); ads.add(ad); }
                })));
        // The test expects b(data), iz(data) and b(data, 7) to arrive as show, click, and close
        // with type 7, in that order.
        sender.b(data);
        sender.iz(data);
        sender.b(data, 7);
        assertEquals("show;click;close:7;", log.toString());
        // Each ad passed to the listener must wrap the very same data object, checked by identity
        // through getData.
        for (CSJSplashAd ad : ads) {
            assertSame(data, ((com.bytedance.sdk.openadsdk.yk.b.b.iz) ad).getData());
        }
    }

    @Test
    public void cardAndDrawBridgesDeliverEachEventAndIgnoreEmptyCalls() {
        final StringBuilder log = new StringBuilder();
        com.bytedance.sdk.openadsdk.yo.b.b.b.iz cardReceiver = new com.bytedance.sdk.openadsdk.yo.b.b.b.iz(new CSJSplashAd.SplashCardListener() {
            public void onSplashCardReadyToShow(CSJSplashAd ad) { log.append("ready;"); }
            public void onSplashCardClick() { log.append("cardClick;"); }
            public void onSplashCardClose() { log.append("cardClose;"); }
        });
        com.bytedance.sdk.openadsdk.yo.b.iz.b.iz card = new com.bytedance.sdk.openadsdk.yo.b.iz.b.iz(f(cardReceiver));
        // By the log expected below, these three calls yield ready, cardClick and cardClose, in
        // that order.
        card.b(new com.bytedance.sdk.openadsdk.yk.qp.iz.iz(null, "887"));
        card.b();
        card.iz();

        com.bytedance.sdk.openadsdk.yv.b.b.b.b_2 drawReceiver = new com.bytedance.sdk.openadsdk.yv.b.b.b.b_2(new TTDrawFeedAd.DrawVideoListener() {
            public void onClick() { log.append("drawClick;"); }
            public void onClickRetry() { log.append("retry;"); }
        });
        com.bytedance.sdk.openadsdk.yv.b.iz.b.b_2 draw = new com.bytedance.sdk.openadsdk.yv.b.iz.b.b_2(f(drawReceiver));
        // iz() and then b() are expected to produce drawClick and then retry.
        draw.iz();
        draw.b();
        assertEquals("ready;cardClick;cardClose;drawClick;retry;", log.toString());

        // No arguments, or a sender without a receiver, is dropped quietly.
        assertNull(cardReceiver.b(null));
        assertNull(drawReceiver.b(null));
        new com.bytedance.sdk.openadsdk.yv.b.iz.b.b_2(null).iz();
        assertEquals("ready;cardClick;cardClose;drawClick;retry;", log.toString());
    }
}

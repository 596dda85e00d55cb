/*
 * Checks the settings page of MainActivity and the screens it reaches. It covers each button's
 * target activity, the two agreement links read from agreement.json and loaded in WebActivity, the
 * feedback form's checks and its request to the server, the contact copy button, the help list's
 * expanding rows and the info screens. It uses server, app(), idle(), nextStarted() and await()
 * from StartTestBase. The server is reset before every test.
 */
package com.quatelix.app;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.logout.LogoutActivity;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.RxApp;
import com.quatelix.app.ui.activity.AboutUsActivity;
import com.quatelix.app.ui.activity.Activity_Instructions;
import com.quatelix.app.ui.activity.ContactActivity;
import com.quatelix.app.ui.activity.FeedbackActivity;
import com.quatelix.app.ui.activity.HelpActivity;
import com.quatelix.app.ui.activity.MainActivity;
import com.quatelix.app.ui.activity.MessageActivity;
import com.quatelix.app.ui.activity.ModeActivity;
import com.quatelix.app.ui.activity.PrivacyStatementActivity;
import com.quatelix.app.ui.fragment.ContactFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings tab and the screens it opens: instructions, feedback, contact, about, the user
 * agreement and privacy links from assets/agreement.json; plus the info screens nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StartTestBase {

    @Before
    public void plainServer() {
        // Resetting here means the error path that feedbackServerFailureKeepsTheForm adds is not
        // in place when another test starts.
        server.reset();
    }

    private static MainActivity settingsTab() {
        // EXTRA_PAGE set to PAGE_SETTING opens MainActivity on its settings page.
        Intent intent = new Intent(app(), MainActivity.class).putExtra(MainActivity.EXTRA_PAGE, MainActivity.PAGE_SETTING);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling and then clearing the started-activity queue drops anything the main screen
        // started by itself, so later nextStarted calls see only what a button started.
        idle(200);
        shadowOf(app()).clearNextStartedActivities();
        return main;
    }

    @Test
    public void eachSettingsButtonOpensItsScreen() {
        MainActivity main = settingsTab();
        Object[][] buttons = {
                {R.id.btn_instructions, Activity_Instructions.class},
                {R.id.btn_feedback, FeedbackActivity.class},
                {R.id.btn_contact, ContactActivity.class},
                {R.id.btn_about_us, AboutUsActivity.class},
                {R.id.btn_logout_lib, LogoutActivity.class}};
        for (Object[] button : buttons) {
            main.findViewById((Integer) button[0]).performClick();
            idle(600); // past the click debounce
            // Each entry pairs a button id with the class its click must start; a null intent
            // fails the test with that class's name.
            Intent intent = nextStarted((Class<?>) button[1]);
            assertNotNull(((Class<?>) button[1]).getSimpleName(), intent);
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) button[1], intent).setup().get();
            // Each target must build from its intent and stay open, so a screen that finishes
            // itself during setup fails here.
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void agreementAndPrivacyOpenTheirLinksFromTheAsset() throws Exception {
        List<Map> links;
        try (InputStream in = app().getAssets().open("agreement.json")) {
            // The whole asset is read and parsed into a list of maps, which linkOf then searches
            // for the expected URL.
            links = JSON.parseArray(new String(readAll(in), StandardCharsets.UTF_8), Map.class);
        }
        MainActivity main = settingsTab();
        int[] buttons = {R.id.btn_yhxy, R.id.btn_yszc};
        // type 1 maps to btn_yhxy and type 2 to btn_yszc through buttons[type - 1], matching the
        // type field in the asset.
        for (int type = 1; type <= 2; type++) {
            main.findViewById(buttons[type - 1]).performClick();
            // The one-element array lets the lambda pass the found intent out, because a lambda
            // can only capture effectively final locals.
            Intent[] web = new Intent[1];
            assertTrue(await(() -> (web[0] = nextStarted(WebActivity.class)) != null, 5000));
            String url = web[0].getStringExtra(WebActivity.EXTRA_URL);
            assertEquals(linkOf(links, app().getPackageName(), type), url);

            WebActivity page = Robolectric.buildActivity(WebActivity.class, web[0]).setup().get();
            String loaded = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
            // The page must load the extra after it goes through RxApp.url, and the result must
            // start with the test server's URL.
            assertEquals(RxApp.url(url), loaded);
            assertTrue(loaded, loaded.startsWith(server.url()));
            // Waiting out the click debounce lets the second button's click be handled.
            idle(600);
        }
    }

    private static String linkOf(List<Map> links, String appId, int type) {
        for (Map link : links) {
            // fastjson parses a JSON number such as 1 as an Integer, so equals matches it; a
            // quoted "1" in the asset would not match.
            if (appId.equals(link.get("app_application_id")) && Integer.valueOf(type).equals(link.get("type"))) {
                return (String) link.get("link_url");
            }
        }
        // No matching entry fails the test with the type and the application id.
        throw new AssertionError("no type " + type + " link for " + appId);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop; the > 0 test also stops
        // on 0.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void feedbackRefusesEmptyFieldsThenSendsTheDeviceModelAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("反馈", ((TextView) feedback.findViewById(R.id.tv_title)).getText().toString());
        View submit = feedback.findViewById(R.id.btn_updata);
        EditText content = feedback.findViewById(R.id.et_content);
        EditText contact = feedback.findViewById(R.id.et_contact);

        // Content made only of spaces is refused just like empty content, and no request is sent.
        content.setText("   ");
        submit.performClick();
        assertEquals("请输入您要反馈的问题。", ShadowToast.getTextOfLatestToast());
        content.setText("字太小看不清");
        // Idling between clicks gets past the click debounce, so the second submit is handled and
        // shows the contact message.
        idle(600);
        submit.performClick();
        assertEquals("请输入您联系方式。", ShadowToast.getTextOfLatestToast());
        idle(600);
        // Neither refused submit reached the server.
        assertEquals(0, server.count("Feedback/setUserFeedback"));

        // The spaces around the contact are trimmed before sending, as the sent map below shows.
        contact.setText(" qq123456 ");
        submit.performClick();
        // A dialog is showing right after the submit. Once the request succeeds the screen
        // finishes, the success toast appears and the dialog is gone.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(await(feedback::isFinishing, 5000));
        assertEquals("提交成功，我们将第一时间联系您.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Only content and contact were typed; the device model and the package name are added by
        // the screen.
        assertEquals(1, server.feedback.size());
        Map<String, String> sent = server.feedback.get(0);
        assertEquals("字太小看不清", sent.get("content"));
        assertEquals("qq123456", sent.get("contact"));
        assertEquals(Build.MODEL, sent.get("phone_model"));
        assertEquals(app().getPackageName(), sent.get("app_application_id"));
    }

    @Test
    public void feedbackServerFailureKeepsTheForm() {
        // With an HTTP error on this path, the server counts the request but stores nothing in
        // feedback.
        server.httpErrorPaths.add("Feedback/setUserFeedback");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("夜间模式太暗");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000000");
        feedback.findViewById(R.id.btn_updata).performClick();
        // Waits until the request has arrived and the dialog has closed. After that the screen
        // must still be open, with the typed content intact.
        assertTrue(await(() -> server.count("Feedback/setUserFeedback") == 1
                && !ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertFalse(feedback.isFinishing());
        assertEquals("夜间模式太暗", ((EditText) feedback.findViewById(R.id.et_content)).getText().toString());
        assertTrue(server.feedback.isEmpty());
    }

    @Test
    public void contactCopiesTheAddressToTheClipboard() {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        idle(100);
        TextView address = contact.findViewById(R.id.tv_content2);
        contact.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the address text shown on the screen.
        assertEquals(address.getText().toString(), clipboard.getText().toString());
        assertEquals(app().getString(R.string.copy_ok), ShadowToast.getTextOfLatestToast());
        idle(100);
        contact.findViewById(R.id.iv_back).performClick();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void contactPageWithoutArgumentsShowsTheStoredUserId() {
        // commit() writes synchronously, so the stored user JSON is in place before the fragment
        // is created.
        app().getSharedPreferences("user_info_sp", 0).edit().putString("user_json", "{\"userId\":\"u42\"}").commit();
        ModeActivity host = Robolectric.buildActivity(ModeActivity.class).setup().get();
        // Added with no arguments, the fragment shows the stored userId with an id: prefix.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_contact, new ContactFragment()).commitNow();
        TextView id = host.findViewById(R.id.tv_account_id);
        assertEquals(View.VISIBLE, id.getVisibility());
        assertEquals("id:u42", id.getText().toString());
    }

    @Test
    public void helpRowsExpandAndCollapse() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // Laying out at a fixed size creates the view holders, so rows can be found and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(5, list.getAdapter().getItemCount());
        View row0 = list.findViewHolderForAdapterPosition(0).itemView;
        View row1 = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, row0.findViewById(R.id.tv_content).getVisibility());

        // Clicking row 0 expands only that row, and a second click collapses it.
        row0.performClick();
        relayout(list);
        // Holders are fetched again after the relayout, because the click rebinds the rows and the
        // old views may no longer be the ones shown.
        row0 = list.findViewHolderForAdapterPosition(0).itemView;
        row1 = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row0.findViewById(R.id.tv_content).getVisibility());
        assertEquals(View.GONE, row1.findViewById(R.id.tv_content).getVisibility());

        row0.performClick();
        relayout(list);
        row0 = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row0.findViewById(R.id.tv_content).getVisibility());
    }

    private static void relayout(RecyclerView list) {
        // Idling first runs the adapter updates posted by the click before the new measure and
        // layout.
        idle(50);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void infoScreensShowTheirTexts() {
        // The type extra "1" selects the user agreement; without an extra the same screen shows
        // the privacy statement.
        PrivacyStatementActivity agreement = Robolectric.buildActivity(PrivacyStatementActivity.class,
                new Intent(app(), PrivacyStatementActivity.class).putExtra("type", "1")).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.fm_text)).getText().toString());
        assertEquals(app().getString(R.string.privacy_statement_context_yhxy),
                ((TextView) agreement.findViewById(R.id.privacy_statement)).getText().toString());
        PrivacyStatementActivity privacy = Robolectric.buildActivity(PrivacyStatementActivity.class).setup().get();
        assertEquals("隐私声明", ((TextView) privacy.findViewById(R.id.fm_text)).getText().toString());
        assertEquals(app().getString(R.string.privacy_statement_context_yszc),
                ((TextView) privacy.findViewById(R.id.privacy_statement)).getText().toString());

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("消息", ((TextView) messages.findViewById(R.id.tv_title)).getText().toString());
        // The message list starts with no items.
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}

/*
 * Runs the E-chart vision test and the colour-plate test through their activities as a user would.
 * It then checks the result screens, the rows written to the ShiLi and SeMang tables of eyes.db,
 * the history lists with tap-to-delete, and the tool hub tiles. A local HTTP server is started
 * once for the whole class, and its URL becomes the base URL before any test runs. click() taps a
 * view and idles the main looper, and next() builds whatever the previous screen started, so each
 * step chains from the last screen's intent. rows() and openRecordDatabases() read the database
 * state directly.
 */
package com.quatelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belroVio.libs.net.RxApp;
import com.quatelix.app.ui.activity.Activity_SeMang;
import com.quatelix.app.ui.activity.Activity_SeMang_result;
import com.quatelix.app.ui.activity.Activity_baojiantu;
import com.quatelix.app.ui.activity.Activity_jinshi;
import com.quatelix.app.ui.activity.Activity_jinshi_ceshi_tips;
import com.quatelix.app.ui.activity.Activity_jinshi_ceshi_wuyan_you;
import com.quatelix.app.ui.activity.Activity_jinshi_ceshi_wuyan_zuo;
import com.quatelix.app.ui.activity.Activity_jinshi_ceshi_you;
import com.quatelix.app.ui.activity.Activity_jinshi_ceshi_zuo;
import com.quatelix.app.ui.activity.Activity_jinshi_result;
import com.quatelix.app.ui.activity.Activity_sanguang_ceshi;
import com.quatelix.app.ui.activity.Activity_testrecord;
import com.quatelix.app.ui.activity.Activity_testrecord_semang;
import com.quatelix.app.ui.activity.Activity_testrecord_shili;
import com.quatelix.app.ui.activity.MainActivity;
import com.quatelix.app.ui.activity.ResultsActivity;
import com.quatelix.app.utils.DatabaseHelper;
import com.torreza.app.ui.CameraActivity;
import com.torreza.app.ui.RockActivity;
import com.torreza.app.ui.SosActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Eye tests (E chart, colour plates), test history and the tool hub, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class EyeTestsTest {
    /**
     * Shared by every test in the class; it is created in startServer and stopped in stopServer.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        // The URL goes both into a system property and into RxApp.BASE_URL, so network code
        // reading either one reaches the local server.
        System.setProperty("quatelix.base_url", server.url());
        RxApp.BASE_URL = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Robolectric's getNextStartedActivity consumes the intent it returns, so each call takes
        // exactly one start off the queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the returned
        // screen is ready for clicks.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The answer button for the way the E on screen opens (it is drawn open to the right). */
    private static int rightAnswer(Activity chart) {
        // The rotation is cast to int, so only exact 90, 180 and 270 degrees match. Android
        // rotates clockwise, so 270 turns a right-opening E to open upward, 90 turns it downward
        // and 180 turns it to the left. Zero, or any other value, keeps it opening right.
        switch ((int) chart.findViewById(R.id.image_jinshi_ceshi_pic).getRotation()) {
            case 270: return R.id.button_jinshi_ceshi_shang;
            case 90: return R.id.button_jinshi_ceshi_xia;
            case 180: return R.id.button_jinshi_ceshi_zuo;
            default: return R.id.button_jinshi_ceshi_you;
        }
    }

    private static int wrongAnswer(Activity chart) {
        // Any button other than the right one is wrong. When the right answer is the _you button,
        // the _zuo button is pressed; otherwise the _you button is.
        return rightAnswer(chart) == R.id.button_jinshi_ceshi_you ? R.id.button_jinshi_ceshi_zuo : R.id.button_jinshi_ceshi_you;
    }

    private static List<String[]> rows(String table) {
        // A new helper opens version 1 of eyes.db on each call. The cursor and the database are
        // closed before returning, so this read adds no handle to what openRecordDatabases counts.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "eyes.db", null, 1).getReadableDatabase();
        Cursor c = db.rawQuery("select * from " + table, null);
        List<String[]> rows = new ArrayList<>();
        while (c.moveToNext()) {
            String[] row = new String[c.getColumnCount()];
            // Every column is read as a string, so numbers come back in text form and are compared
            // with strings such as "4.5".
            for (int i = 0; i < row.length; i++) row[i] = c.getString(i);
            rows.add(row);
        }
        c.close();
        db.close();
        return rows;
    }

    @Test
    public void visionTestRunsThroughBothEyesStoresAndShowsTheLevels() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get(); // tools tab
        click(a, R.id.imv_eye_test);
        a = next(a, Activity_jinshi.class);
        click(a, R.id.button_jinshi_gotoceshi);
        a = next(a, Activity_jinshi_ceshi_tips.class);
        click(a, R.id.button_jinshi_gotoceshi);
        a = next(a, Activity_jinshi_ceshi_wuyan_you.class);
        click(a, R.id.button_jinshi_ceshi_wuyan_gotoceshi);

        // Right eye: 0.1, 0.2, 0.3 seen, then a wrong answer -> 0.3 (4.5); the E shrinks per level.
        a = next(a, Activity_jinshi_ceshi_you.class);
        // The E's layout width at the first level is the baseline; each correct answer must make
        // it strictly narrower.
        int size = a.findViewById(R.id.image_jinshi_ceshi_pic).getLayoutParams().width;
        for (int i = 0; i < 3; i++) {
            click(a, rightAnswer(a));
            int smaller = a.findViewById(R.id.image_jinshi_ceshi_pic).getLayoutParams().width;
            assertTrue(smaller < size);
            size = smaller;
        }
        // A single wrong answer ends this eye at the last level answered correctly and moves on to
        // the other eye's intro screen.
        click(a, wrongAnswer(a));
        a = next(a, Activity_jinshi_ceshi_wuyan_zuo.class);
        click(a, R.id.button_jinshi_ceshi_wuyan_gotoceshi);

        // Left eye: 0.1, 0.2 seen, then "can't see" -> 0.2 (4.3).
        a = next(a, Activity_jinshi_ceshi_zuo.class);
        click(a, rightAnswer(a));
        click(a, rightAnswer(a));
        click(a, R.id.btn_centre);
        a = next(a, Activity_jinshi_result.class);

        assertEquals("0.3", text(a, R.id.textview_jinshi_result_you_xiaoshu));
        assertEquals("4.5", text(a, R.id.textview_jinshi_result_you_zhengshu));
        assertEquals("0.2", text(a, R.id.textview_jinshi_result_zuo_xiaoshu));
        assertEquals("4.3", text(a, R.id.textview_jinshi_result_zuo_zhengshu));
        // The test writes exactly one row covering both eyes. Columns 0 to 3 hold the right eye's
        // two values and then the left eye's, in the same order as the four result texts above.
        List<String[]> shili = rows("ShiLi");
        assertEquals(1, shili.size());
        assertEquals("4.5|0.3|4.3|0.2", String.join("|", shili.get(0)[0], shili.get(0)[1], shili.get(0)[2], shili.get(0)[3]));

        // Testing again starts the tips screen and finishes the result screen.
        click(a, R.id.button_jinshi_result_test_again);
        next(a, Activity_jinshi_ceshi_tips.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cantSeeAtTheFirstLevelGivesTheLowestAndAllSeenGivesTheTop() {
        // Starts straight at the right-eye chart, skipping the intro screens. Pressing btn_centre
        // at the first level gives 0.1 and 4.0.
        Activity a = Robolectric.buildActivity(Activity_jinshi_ceshi_you.class).setup().get();
        click(a, R.id.btn_centre);
        a = next(a, Activity_jinshi_ceshi_wuyan_zuo.class);
        click(a, R.id.button_jinshi_ceshi_wuyan_gotoceshi);
        a = next(a, Activity_jinshi_ceshi_zuo.class);
        for (int i = 0; i < 11; i++) { // 0.1 … 2.0: passing the top level ends the eye
            click(a, rightAnswer(a));
        }
        a = next(a, Activity_jinshi_result.class);
        assertEquals("0.1", text(a, R.id.textview_jinshi_result_you_xiaoshu));
        assertEquals("4.0", text(a, R.id.textview_jinshi_result_you_zhengshu));
        assertEquals("2.0", text(a, R.id.textview_jinshi_result_zuo_xiaoshu));
        assertEquals("5.3", text(a, R.id.textview_jinshi_result_zuo_zhengshu));
    }

    @Test
    public void historyListsBothTablesAndATapDeletesTheTappedRow() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Three rows go in before the history opens. The asserts show SeMang rows listed before
        // ShiLi rows, each in insertion order, so position 1 is the first ShiLi row.
        DatabaseHelper.insert(app, "SeMang", "10", "色觉正常", "无", "2024-01-01 10:00:00");
        DatabaseHelper.insert(app, "ShiLi", "4.5", "0.3", "4.3", "0.2", "2024-01-02 10:00:00");
        DatabaseHelper.insert(app, "ShiLi", "5.0", "1.0", "4.9", "0.8", "2024-01-03 10:00:00");

        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get(); // tools tab
        click(a, R.id.imv_test_record);
        a = next(a, Activity_testrecord.class);
        // The history screen must have closed every eyes.db handle by the time it is shown.
        assertEquals(0, openRecordDatabases());
        ListView list = a.findViewById(R.id.listView_lookrecord);
        assertEquals(3, list.getAdapter().getCount());
        // getView builds the row straight from the adapter. Its first text is the left eye, even
        // though the stored row holds the right eye first.
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("左眼视力:小数0.2整数4.3", ((TextView) row.findViewById(R.id.textview_record_first)).getText().toString());
        assertEquals("右眼视力:小数0.3整数4.5", ((TextView) row.findViewById(R.id.textview_record_second)).getText().toString());

        // Tapping position 1 deletes only that ShiLi row; the later ShiLi row and the SeMang row
        // are still in the tables afterwards.
        list.performItemClick(row, 1, 1);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("ShiLi").size());
        assertEquals("2024-01-03 10:00:00", rows("ShiLi").get(0)[4]);
        assertEquals(1, rows("SeMang").size());
        // After a delete the history screen starts itself again, and the rebuilt list shows the
        // two rows that are left.
        a = next(a, Activity_testrecord.class);
        assertEquals(2, ((ListView) a.findViewById(R.id.listView_lookrecord)).getAdapter().getCount());
    }

    /** A vision test with "can't see" at once for each eye. */
    private static void visionTest() {
        Activity a = Robolectric.buildActivity(Activity_jinshi_ceshi_you.class).setup().get();
        click(a, R.id.btn_centre);
        a = next(a, Activity_jinshi_ceshi_wuyan_zuo.class);
        click(a, R.id.button_jinshi_ceshi_wuyan_gotoceshi);
        a = next(a, Activity_jinshi_ceshi_zuo.class);
        click(a, R.id.btn_centre);
        next(a, Activity_jinshi_result.class);
    }

    @Test
    public void oneTableHistoryTapDeletesThatRowAndOpensTheSameListAgain() throws Exception {
        // This also means each history screen's restart after a delete must resolve to a declared
        // activity, or startActivity throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a class that is no activity fails
        for (int i = 0; i < 2; i++) {
            // Each round adds one ShiLi row from visionTest and one SeMang row from the
            // all-correct colour test, so each table ends with two rows.
            visionTest();
            colourTest(answers());
            Thread.sleep(1100); // rows are deleted by their time, which counts whole seconds
        }
        for (Class<? extends Activity> history : new Class[]{Activity_testrecord_shili.class, Activity_testrecord_semang.class}) {
            Activity a = Robolectric.buildActivity(history).setup().get();
            ListView list = a.findViewById(R.id.listView_lookrecord);
            assertEquals(2, list.getAdapter().getCount());
            // Items are maps with a "time" key. The time of position 1 is saved so that, after
            // position 0 is tapped, the one row left can be shown to be that untouched row.
            Object kept = ((java.util.Map<?, ?>) list.getAdapter().getItem(1)).get("time");
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
            // The screen restarts as the same class, and the rebuilt list is read from that new
            // activity.
            list = next(a, history).findViewById(R.id.listView_lookrecord);
            assertEquals(1, list.getAdapter().getCount());
            assertEquals(kept, ((java.util.Map<?, ?>) list.getAdapter().getItem(0)).get("time"));
        }
    }

    /** Record-database handles still open (SQLiteDatabase keeps a list of the active ones). */
    private static int openRecordDatabases() {
        int n = 0;
        // getActiveDatabases is not public API, so it is called through reflection. Only handles
        // that are still open and whose path ends in eyes.db are counted.
        for (SQLiteDatabase db : org.robolectric.util.ReflectionHelpers.<List<SQLiteDatabase>>callStaticMethod(SQLiteDatabase.class, "getActiveDatabases")) {
            if (db.isOpen() && db.getPath().endsWith("eyes.db")) n++;
        }
        return n;
    }

    @Test
    public void emptyHistoryShowsTheDialogWhoseButtonCloses() {
        Activity a = Robolectric.buildActivity(Activity_testrecord.class).setup().get();
        assertEquals(0, openRecordDatabases());
        // The dialog appears while the activity is being created, so it is the latest dialog
        // without any click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("没有任何测试记录 !", shadowOf(dialog).getMessage().toString());
        // The positive button must finish the history screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    /** Types each answer (null: leaves the field empty) and presses Next; returns the result screen. */
    private static Activity colourTest(String... typed) {
        Activity a = Robolectric.buildActivity(Activity_SeMang.class).setup().get();
        // The counter starts at 1 over the number of answers passed in, so the array length must
        // equal the number of plates.
        assertEquals("1/" + typed.length, text(a, R.id.text_semang_count));
        for (int i = 0; i < typed.length; i++) {
            ((EditText) a.findViewById(R.id.edittext_semang_answer)).setText(typed[i] == null ? "" : typed[i]);
            click(a, R.id.button_semang_ceshi_next);
            // After the first Next, the counter, the progress and the cleared field are checked
            // once; later plates are only answered.
            if (i == 0) {
                assertEquals("2/" + typed.length, text(a, R.id.text_semang_count));
                assertEquals(1, ((android.widget.ProgressBar) a.findViewById(R.id.progress_jindu)).getProgress());
                assertEquals("", text(a, R.id.edittext_semang_answer));
            }
        }
        return next(a, Activity_SeMang_result.class);
    }

    private static String[] answers() {
        // The expected numbers come from the semang_answers integer array, so this helper answers
        // every plate correctly, and the array's length sets the plate count.
        int[] numbers = RuntimeEnvironment.getApplication().getResources().getIntArray(R.array.semang_answers);
        String[] typed = new String[numbers.length];
        for (int i = 0; i < numbers.length; i++) typed[i] = String.valueOf(numbers[i]);
        return typed;
    }

    @Test
    public void colourTestAllRightIsNormal() {
        String[] typed = answers();
        typed[0] = " " + typed[0] + " "; // spaces around the number do not matter
        Activity a = colourTest(typed);
        assertEquals("色觉正常", text(a, R.id.text_semang_state));
        assertEquals("无", text(a, R.id.text_semang_zhonglei));
        // The point count is the number of correct answers, which here is every plate.
        assertEquals(String.valueOf(typed.length), text(a, R.id.text_semang_result_point));
        // The first columns of a SeMang row are the point count, the state text and the kind text.
        String[] row = rows("SeMang").get(0);
        assertEquals(typed.length + "|色觉正常|无", row[0] + "|" + row[1] + "|" + row[2]);
    }

    @Test
    public void colourTestWrongAndEmptyAnswersCountAsNotSeen() {
        // Half right (the rest wrong or empty) is weak colour vision.
        String[] typed = answers();
        // For example, with 10 plates half is 5: plates 5 to 9 are alternately left empty (even
        // index) or answered 99 (odd index), so the point count shown is 5.
        int half = typed.length / 2;
        for (int i = half; i < typed.length; i++) typed[i] = i % 2 == 0 ? null : "99";
        Activity a = colourTest(typed);
        assertEquals("色弱", text(a, R.id.text_semang_state));
        assertEquals("红绿色弱", text(a, R.id.text_semang_zhonglei));
        assertEquals(String.valueOf(half), text(a, R.id.text_semang_result_point));

        // All empty: nothing seen.
        a = colourTest(new String[typed.length]);
        assertEquals("色盲", text(a, R.id.text_semang_state));
        assertEquals("红绿色盲", text(a, R.id.text_semang_zhonglei));
        assertEquals("0", text(a, R.id.text_semang_result_point));
        List<String[]> semang = rows("SeMang");
        // Both runs are kept in order: the weak result first, then the zero-point one.
        assertEquals(2, semang.size());
        assertEquals(half + "|色弱", semang.get(0)[0] + "|" + semang.get(0)[1]);
        assertEquals("0|色盲|红绿色盲", semang.get(1)[0] + "|" + semang.get(1)[1] + "|" + semang.get(1)[2]);

        // Testing again opens a new colour-test screen.
        click(a, R.id.button_semang_result_gotoceshi);
        next(a, Activity_SeMang.class);
    }

    @Test
    public void everyToolHubTileStartsItsScreen() {
        // tiles and screens are parallel arrays: the tile at index i must start the screen at
        // index i.
        int[] tiles = {R.id.imv_eye_test, R.id.imv_remake_edition, R.id.imv_tye_care_chart,
                R.id.imv_astigmatism_test, R.id.imv_test_record, R.id.btn_flashlight, R.id.btn_rock};
        Class<?>[] screens = {Activity_jinshi.class, Activity_SeMang.class, Activity_baojiantu.class,
                Activity_sanguang_ceshi.class, Activity_testrecord.class, SosActivity.class, RockActivity.class};
        Activity hub = Robolectric.buildActivity(ResultsActivity.class).setup().get();
        for (int i = 0; i < tiles.length; i++) {
            click(hub, tiles[i]);
            // Reading the intent consumes it, so the next tile's check sees only its own start.
            Intent started = shadowOf(hub).getNextStartedActivity();
            assertNotNull(screens[i].getSimpleName(), started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // The charts open and close.
        for (Class<? extends Activity> chart : new Class[]{Activity_baojiantu.class, Activity_sanguang_ceshi.class}) {
            // Each chart is built on its own and must finish when its back view is clicked.
            Activity c = Robolectric.buildActivity(chart).setup().get();
            click(c, R.id.iv_back);
            assertTrue(c.isFinishing());
        }

        // The camera opens once its permissions are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The camera permissions were granted on the application just before this click, and the
        // start asserted is CameraActivity's.
        click(hub, R.id.imv_camera);
        assertEquals(CameraActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        click(hub, R.id.iv_back);
        // The hub's back view finishes the hub.
        assertTrue(hub.isFinishing());

        // The myopia start page of the main screen opens the test's tips.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_PAGE, MainActivity.PAGE_JINSHI);
        // With EXTRA_PAGE set to PAGE_JINSHI, the main screen opens on that page, and its start
        // button goes straight to the tips screen without Activity_jinshi.
        Activity main = Robolectric.buildActivity(MainActivity.class, page).setup().get();
        click(main, R.id.button_jinshi_gotoceshi);
        next(main, Activity_jinshi_ceshi_tips.class);
    }
}

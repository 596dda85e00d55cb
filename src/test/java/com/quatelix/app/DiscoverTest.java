/*
 * Drives the Discover fragment inside a bare FragmentActivity under Robolectric. It reads the
 * first tab's rows, switches to the third tab and compares tab text colours, then clicks a row and
 * builds the detail screen from the intent that click started. Each step idles the main looper so
 * work posted to the UI thread finishes before the asserts.
 */
package com.quatelix.app;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatelix.app.bean.DiscoverBean;
import com.quatelix.app.ui.activity.ActivityDiscoverDetail;
import com.quatelix.app.ui.fragment.Fragment_discover;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Discover page: four tabs over items from assets/discover.json; a row opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    private static DiscoverBean row(RecyclerView list, int position) {
        // Reads the bean from the BaseQuickAdapter's data list instead of a bound view, so it
        // works before the list is laid out; the cast fails for any other adapter type.
        return (DiscoverBean) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(position);
    }

    @Test
    public void tabsSwitchTheListAndARowOpensItsDetail() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Fragment_discover()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = host.findViewById(R.id.recycle_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, row(list, 0).getTab());
        // The first tab's colour at start is taken as the selected colour, so the later checks
        // compare colours without naming any.
        int selected = ((TextView) host.findViewById(R.id.tv_top_1)).getCurrentTextColor();

        host.findViewById(R.id.ll_top_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, row(list, 0).getTab());
        assertEquals(selected, ((TextView) host.findViewById(R.id.tv_top_3)).getCurrentTextColor());
        assertNotEquals(selected, ((TextView) host.findViewById(R.id.tv_top_1)).getCurrentTextColor());

        // Measuring and laying out at a fixed 1080x1920 makes RecyclerView create view holders;
        // without this findViewHolderForAdapterPosition(1) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        DiscoverBean expected = row(list, 1);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityDiscoverDetail.class.getName(), next.getComponent().getClassName());

        // Building the detail from the captured intent gives it the extras that the row click put
        // in.
        ActivityDiscoverDetail detail = Robolectric.buildActivity(ActivityDiscoverDetail.class, next).setup().get();
        assertEquals(expected.getTitle(), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(expected.getContent(), ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}

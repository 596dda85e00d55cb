/*
 * Hosts six fragment pages in one container but has only four tabs. Pages 0 to 3 match the tab
 * indexes, while pages 4 and 5 are reached only through the launch extra or a direct showPage
 * call. Each page is created once, tagged with "page_" plus its number. After that it is shown or
 * hidden rather than replaced, so it keeps its state across switches.
 */
package com.quatelix.app.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.ui.fragment.EyeshieldFragment;
import com.quatelix.app.ui.fragment.Fragment_discover;
import com.quatelix.app.ui.fragment.Fragment_jinshi;
import com.quatelix.app.ui.fragment.Fragment_training;
import com.quatelix.app.ui.fragment.FunctionFragment;
import com.quatelix.app.ui.fragment.SettingFragment;

/**
 * Main screen (Constants.MAIN_PATH): four tabs (tools, eye shield, training, settings). The
 * myopia start page and the discover list are pages of this screen too, opened with the
 * {@link #EXTRA_PAGE} extra or {@link #showPage(int)}.
 */
public class MainActivity extends BaseActivity {
    public static final String EXTRA_PAGE = "page";
    public static final int PAGE_FUNCTION = 0;
    public static final int PAGE_EYESHIELD = 1;
    public static final int PAGE_TRAINING = 2;
    public static final int PAGE_SETTING = 3;
    public static final int PAGE_JINSHI = 4;
    public static final int PAGE_DISCOVER = 5;

    /**
     * The prefix plus the page number forms each fragment's tag, which is how showPage finds a
     * page it already created.
     */
    private static final String TAG_PAGE = "page_";

    private TextView[] tabs;
    /**
     * The visible page; it starts at -1, so the first showPage always acts.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterCreate() {
        tabs = new TextView[]{
                findViewById(R.id.tab_function),
                findViewById(R.id.tab_eyeshield),
                findViewById(R.id.tab_training),
                findViewById(R.id.tab_setting)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so each anonymous listener captures its own index.
            final int page = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(page);
                }
            });
        }
        // With no extra the tools page opens; showPage resets an out-of-range value.
        showPage(getIntent().getIntExtra(EXTRA_PAGE, PAGE_FUNCTION));
    }

    /**
     * Unknown numbers fall to the default branch and build FunctionFragment, though showPage has
     * already clamped out-of-range pages before calling here.
     */
    private Fragment createPage(int page) {
        switch (page) {
            case PAGE_EYESHIELD:
                return new EyeshieldFragment();
            case PAGE_TRAINING:
                return new Fragment_training();
            case PAGE_SETTING:
                return new SettingFragment();
            case PAGE_JINSHI:
                return new Fragment_jinshi();
            case PAGE_DISCOVER:
                return new Fragment_discover();
            default:
                return new FunctionFragment();
        }
    }

    public void showPage(int page) {
        // For example, page 7 or -2 becomes PAGE_FUNCTION (0).
        if (page < PAGE_FUNCTION || page > PAGE_DISCOVER) {
            page = PAGE_FUNCTION;
        }
        // A tap on the visible tab does nothing, so no empty transaction is committed.
        if (page == current) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The previous page is hidden, not removed, so its fragment stays attached and keeps its
        // views.
        if (current >= 0) {
            Fragment old = fm.findFragmentByTag(TAG_PAGE + current);
            if (old != null) {
                ft.hide(old);
            }
        }
        Fragment fragment = fm.findFragmentByTag(TAG_PAGE + page);
        if (fragment == null) {
            ft.add(R.id.fl_main_content, createPage(page), TAG_PAGE + page);
        } else {
            ft.show(fragment);
        }
        // Lets a switch made after the state has been saved go through instead of throwing; such a
        // change may not survive the activity being restored.
        ft.commitAllowingStateLoss();
        current = page;
        // tabs has four entries, so for page 4 or 5 no tab is marked selected and all four use the
        // normal colour.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == page);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == page ? R.color.main_color : R.color.start_tab_normal));
        }
    }

    /**
     * Returns -1 until the first showPage has run.
     */
    public int getCurrentPage() {
        return current;
    }
}

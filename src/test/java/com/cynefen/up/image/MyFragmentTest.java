/*
 * Opens the home page on the My tab against the server that StandIn starts and waits for the
 * header to load. It checks the header, the two hints, and a highlight shown for an incomplete
 * profile. Each row is then clicked and the next started activity is compared with the expected
 * screen. A pull to refresh must leave the highlight hidden. setUp starts the server and logs in
 * before every test, and tearDown stops it.
 */
package com.cynefen.up.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.avatar.AvatarActivity;
import com.cynefen.up.blocklist.BlockListActivity;
import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.jobcategory.ExpectJobCategoryActivity;
import com.cynefen.up.jobrequirements.JobRequirementsActivity;
import com.cynefen.up.profile.ProfileActivity;
import com.cynefen.up.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

/** The home page's My tab: header and hints from my.json, its rows, the one-time highlight and refresh. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("demo");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the text of the TextView with this id under the tab's view.
     */
    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view with this id, then takes the next started activity from the host activity's
     * shadow. Each call takes one intent off that queue, so rows can be checked one after another.
     */
    private static void assertOpens(View tab, int id, Class<?> screen) {
        tab.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf((android.app.Activity) tab.getContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheHeaderAndOpensEachRow() throws Exception {
        HomePageActivity host = Robolectric.buildActivity(HomePageActivity.class,
                HomePageActivity.createIntent(RuntimeEnvironment.getApplication(), "/my")).setup().get();
        View tab = StandIn.tab(host, MyFragment.class).getView();
        // The header is filled from the server asynchronously, so the test polls until its primary
        // text is non-empty.
        StandIn.await(() -> text(tab, R.id.tv_header_primary_text).length() > 0);
        assertEquals("Li Lei", text(tab, R.id.tv_header_primary_text));
        // Only the shape of the text is checked, because the percentage depends on the seeded
        // profile.
        assertTrue(text(tab, R.id.tv_header_secondary_text).matches("Profile \\d+% complete"));
        assertEquals("1 chosen", text(tab, R.id.tv_expect_job_category_hint));
        assertEquals("2 not filled in", text(tab, R.id.tv_job_requirements_hint));
        // the profile is not complete, so the header is highlighted once
        assertEquals(View.VISIBLE, tab.findViewById(R.id.modal_for_header_1).getVisibility());

        // the header opens the profile and takes the highlight away
        assertOpens(tab, R.id.fl_header, ProfileActivity.class);
        // Opening the profile hides the highlight, so this check has to come right after that
        // click and before the other rows.
        assertEquals(View.GONE, tab.findViewById(R.id.modal_for_header_1).getVisibility());
        assertOpens(tab, R.id.iv_header_image, AvatarActivity.class);
        assertOpens(tab, R.id.fl_setting, SettingsActivity.class);
        assertOpens(tab, R.id.fl_job_requirements, JobRequirementsActivity.class);
        assertOpens(tab, R.id.fl_expect_job_category, ExpectJobCategoryActivity.class);
        assertOpens(tab, R.id.fl_block_list, BlockListActivity.class);

        // pull to refresh reloads, the highlight is not shown again, and the spinner stops
        SwipeRefreshLayout refresh = tab.findViewById(R.id.swipe_refresh_layout);
        StandIn.pullToRefresh(refresh);
        // Once the spinner has stopped, the reload is done, so the visibility check below sees the
        // state after the refresh.
        StandIn.await(() -> !refresh.isRefreshing());
        assertEquals(View.GONE, tab.findViewById(R.id.modal_for_header_1).getVisibility());
    }
}

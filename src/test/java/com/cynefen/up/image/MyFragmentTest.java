package com.cynefen.up.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.avatar.AvatarActivity;
import com.cynefen.up.blocklist.BlockListActivity;
import com.cynefen.up.form.FormsTestSupport;
import com.cynefen.up.jobcategory.ExpectJobCategoryActivity;
import com.cynefen.up.jobrequirements.JobRequirementsActivity;
import com.cynefen.up.profile.ProfileActivity;
import com.cynefen.up.settings.SettingsActivity;
import com.cynefen.up.ui.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandinServer;

/** J25: the My tab's header and hints from my.json, its rows, the one-time highlight and refresh. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /** A plain screen hosting the tab, as the home page does. */
    public static class Host extends BaseActivity {
        @Override
        public String getStatPageName() {
            return "";
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        }
    }

    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        FormsTestSupport.loginDemo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Host host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private static void assertOpens(Host host, int id, Class<?> screen) {
        host.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheHeaderAndOpensEachRow() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        StandIn.await(() -> text(host, R.id.tv_header_primary_text).length() > 0);
        assertEquals("Li Lei", text(host, R.id.tv_header_primary_text));
        assertTrue(text(host, R.id.tv_header_secondary_text).matches("Profile \\d+% complete"));
        assertEquals("1 chosen", text(host, R.id.tv_expect_job_category_hint));
        assertEquals("2 not filled in", text(host, R.id.tv_job_requirements_hint));
        // the profile is not complete, so the header is highlighted once
        assertEquals(View.VISIBLE, host.findViewById(R.id.modal_for_header_1).getVisibility());

        // the header opens the profile and takes the highlight away
        assertOpens(host, R.id.fl_header, ProfileActivity.class);
        assertEquals(View.GONE, host.findViewById(R.id.modal_for_header_1).getVisibility());
        assertOpens(host, R.id.iv_header_image, AvatarActivity.class);
        assertOpens(host, R.id.fl_setting, SettingsActivity.class);
        assertOpens(host, R.id.fl_job_requirements, JobRequirementsActivity.class);
        assertOpens(host, R.id.fl_expect_job_category, ExpectJobCategoryActivity.class);
        assertOpens(host, R.id.fl_block_list, BlockListActivity.class);

        // pull to refresh reloads, the highlight is not shown again, and the spinner stops
        SwipeRefreshLayout refresh = host.findViewById(R.id.swipe_refresh_layout);
        refresh.setRefreshing(true);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        StandIn.await(() -> !refresh.isRefreshing());
        assertEquals(View.GONE, host.findViewById(R.id.modal_for_header_1).getVisibility());
    }
}

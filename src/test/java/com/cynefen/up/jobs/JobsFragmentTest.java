/*
 * Tests the jobs tab of HomePageActivity, opened through open() on tab position 1 after login,
 * against the local server. The first test seeds 25 extra jobs, pages the feed, and opens a job
 * and both customize targets. It then pulls to refresh after blocking a job, and finally changes
 * the expected categories and posts the change event. The second test seeds categories with no
 * matching jobs, then restarts the server so the stored token is unknown and the reload fails. The
 * home controller is kept in a field so a test can pause and resume the page.
 */
package com.cynefen.up.jobs;

import static com.cynefen.up.StandIn.text;
import static com.cynefen.up.jobs.HomeJobsSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.job.JobActivity;
import com.cynefen.up.jobrequirements.JobRequirementsActivity;
import com.cynefen.up.profile.ProfileActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandinServer;

/** The feed tab on the home page, after login. */
@RunWith(RobolectricTestRunner.class)
public class JobsFragmentTest {
    private StandinServer server;
    private ActivityController<HomePageActivity> home;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** Opens the home page on the jobs tab and returns that tab. */
    private JobsFragment open() {
        // Position 1 selects the jobs tab; StandIn.tab then picks the fragment of that type from
        // the activity.
        Intent intent = HomePageActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, false)
                .putExtra("HomePageActivity.EXTRA_START_TAB_POSITION", 1);
        home = Robolectric.buildActivity(HomePageActivity.class, intent).setup();
        return StandIn.tab(home.get(), JobsFragment.class);
    }

    @Test
    public void feedPagesOpensAJobAndTheCustomizeDialog() throws Exception {
        server = StandIn.start(seed -> addJobs(seed, 25));
        StandIn.login("demo");
        JobsFragment fragment = open();
        FragmentActivity activity = fragment.getActivity();
        View root = fragment.getView();
        RecyclerView list = root.findViewById(R.id.rv_content);
        // Development jobs (j1, j2, j3, j7) and the 25 added: a first page of 20.
        StandIn.await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.VISIBLE, list.getVisibility());
        // RecyclerView binds no holders until it is measured and laid out, so a 480 by 800 pass is
        // done by hand. Scrolling far past the end then loads the second page of 9, after which no
        // footer must remain.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100000);
        StandIn.await(() -> list.getAdapter().getItemCount() == 29 && !((JobListAdapter) list.getAdapter()).hasFooter());

        list.scrollToPosition(0);
        // scrollToPosition takes effect only on the next layout, so layout runs again before the
        // holder at position 0 is used.
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent job = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(JobActivity.class.getName(), job.getComponent().getClassName());
        // The first row of the feed is expected to be j7, and its id must travel as the job extra.
        assertEquals("j7", job.getStringExtra("JobActivity.EXTRA_JOB_ID"));

        // Customize: to the profile, then to the job requirements.
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        // Each customize press opens a new dialog; getLatestDialog picks that one, and each choice
        // must start its own screen.
        toolbar.getMenu().performIdentifierAction(R.id.action_customize, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.v_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        toolbar.getMenu().performIdentifierAction(R.id.action_customize, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.v_job_requirement).performClick();
        assertEquals(JobRequirementsActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Pull to refresh: the feed reloads from the first page, without a job blocked meanwhile.
        jobService().blockJob("x0").toBlocking().first();
        // x0 was blocked on the server just before the pull, so the reloaded first page of 20 must
        // leave it out.
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_refresh_layout);
        StandIn.pullToRefresh(swipe);
        StandIn.await(() -> !swipe.isRefreshing());
        assertEquals(20, list.getAdapter().getItemCount());
        // A height of 20000 pixels lets all 20 rows bind at once, so text() can find a label
        // anywhere on the page: Extra job 1 must show and the blocked Extra job 0 must not.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        assertNotNull(text(list, "Extra job 1"));
        assertNull(text(list, "Extra job 0"));

        // Expected categories changed on their screen: back on the home page, the feed reloads.
        JSONArray categories = demo(server.db).getJSONArray("job_categories");
        // server.db is edited in place to leave only cat-banking, which matches no seeded job; the
        // event plus pause and resume make the tab reload, and the empty result shows
        // tv_no_result.
        categories.clear();
        categories.add("cat-banking");
        EventBus.getDefault().post("expect_job_category_changed");
        home.pause().resume();
        StandIn.await(() -> root.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyFeedShowsTheNoResultGroupAndAFailureTheError() throws Exception {
        // fluentAdd returns the array, so cat-dev can be removed in the same expression, which
        // puts cat-banking in its place; the empty feed must show tv_no_result and keep the list
        // INVISIBLE.
        server = StandIn.start(seed -> demo(seed).getJSONArray("job_categories").fluentAdd("cat-banking").remove("cat-dev"));
        StandIn.login("demo");
        View root = open().getView();
        StandIn.await(() -> root.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, root.findViewById(R.id.rv_content).getVisibility());

        server.stop();
        server = StandIn.start(); // a fresh server knows no token of ours: the reload fails
        // A second home page is opened so that its load runs against the new server.
        View root2 = open().getView();
        StandIn.await(() -> root2.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
    }
}

/*
 * Drives the applied-jobs screen under Robolectric against a server that each test starts and
 * tearDown stops. With 24 applied entries added to the demo account, the first test expects a
 * first page of 20 rows and the rest to load on scrolling to the end. It also expects a row click
 * to start JobActivity with job and company id extras. The other tests expect an empty applied map
 * to show the no-result text, and a request made without login to show the error view and a toast
 * while the action bar keeps its title.
 */
package com.cynefen.up.applied;

import static com.cynefen.up.jobs.HomeJobsSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.job.JobActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class AppliedJobsActivityTest {
    /**
     * Set inside each test, so tearDown checks for null in case a test failed before assigning it.
     */
    private StandinServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void listsPagesAndOpensADetail() throws Exception {
        server = StandIn.start(seed -> {
            addJobs(seed, 24);
            JSONObject applied = demo(seed).getJSONObject("applied");
            // Keys x0 to x23, each given a value 1000 lower than the one before, so no two entries
            // share a value.
            for (int i = 0; i < 24; i++) applied.put("x" + i, 1740000000000L - i * 1000L);
        });
        StandIn.login("demo");
        AppliedJobsActivity activity = Robolectric.buildActivity(AppliedJobsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // Waiting for the count instead of asserting at once lets the asynchronous first load
        // finish; a page holds 20 rows.
        StandIn.await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_result).getVisibility());

        // Scrolling to the end loads the second page (5 left) behind the footer.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Robolectric does no layout by itself, so the list is measured and laid out at 480x800 to
        // give it child views before it is scrolled.
        list.layout(0, 0, 480, 800);
        // A 100000-pixel scroll is far longer than the list, so it reaches the last row and
        // triggers the load of the next page.
        list.scrollBy(0, 100000);
        // The wait ends only when the count has reached 25 and the footer has been removed, so a
        // footer left after the last page makes it fail.
        StandIn.await(() -> list.getAdapter().getItemCount() == 25 && !((JobsAdapter) list.getAdapter()).hasFooter());

        // A row opens the job detail with its ids.
        list.scrollToPosition(0);
        // A second layout applies scrollToPosition(0), so position 0 has a view holder to click.
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the intent the click would start instead of launching JobActivity,
        // so its extras can be read here.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(JobActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("j2", next.getStringExtra("JobActivity.EXTRA_JOB_ID"));
        assertEquals("c1", next.getStringExtra("JobActivity.EXTRA_COMPANY_ID"));
    }

    @Test
    public void emptyListShowsTheNoResultText() throws Exception {
        // Clearing the demo account's applied map makes the server return no rows.
        server = StandIn.start(seed -> demo(seed).getJSONObject("applied").clear());
        StandIn.login("demo");
        AppliedJobsActivity activity = Robolectric.buildActivity(AppliedJobsActivity.class).setup().get();
        // The no-result view is checked after the load ends, since it is shown only once an empty
        // reply arrives.
        StandIn.await(() -> activity.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.text_applied_jobs_no_result), ((android.widget.TextView) activity.findViewById(R.id.tv_no_result)).getText().toString());
    }

    @Test
    public void aFailedLoadShowsTheErrorTextAndToastsKeepingTheTitle() throws Exception {
        server = StandIn.start();
        // Not logged in: the server refuses the request.
        AppliedJobsActivity activity = Robolectric.buildActivity(AppliedJobsActivity.class).setup().get();
        // The test waits for the error view first; the toast and the unchanged title are checked
        // only after the failure has been handled.
        StandIn.await(() -> activity.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.text_applied_jobs), activity.getSupportActionBar().getTitle().toString());
    }
}

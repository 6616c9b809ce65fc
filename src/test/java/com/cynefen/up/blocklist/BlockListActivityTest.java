/*
 * Checks the block-list screen, whose ViewPager holds a job tab and a company tab, each containing
 * a RecyclerView. With 70 blocked jobs and 2 blocked companies seeded, the job list must show a
 * first page of 64 rows and add the last 6 when scrolled to the end, after which the footer is
 * removed. A pull to refresh must bring the job list back to 64 rows and let it page again. A
 * click on a company row must ask for confirmation, remove the row, and remove that company from
 * the server's block list.
 */
package com.cynefen.up.blocklist;

import static com.cynefen.up.StandIn.find;
import static com.cynefen.up.jobs.HomeJobsSupport.*;
import static org.junit.Assert.*;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.JobService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class BlockListActivityTest {
    private StandinServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /**
     * Returns the RecyclerView found under the pager's child at the given index; the test relies
     * on child 0 holding the jobs and child 1 the companies.
     */
    private static RecyclerView page(ViewPager pager, int position) {
        return (RecyclerView) find(pager.getChildAt(position), v -> v instanceof RecyclerView);
    }

    @Test
    public void tabsPageAndUnblockAfterConfirming() throws Exception {
        server = StandIn.start(seed -> {
            addJobs(seed, 70);
            JSONObject jobs = demo(seed).getJSONObject("blocked_jobs");
            // 70 entries, each value 1000 lower than the last, which splits into a first page of
            // 64 and a second page of 6.
            for (int i = 0; i < 70; i++) jobs.put("x" + i, 1740000000000L - i * 1000L);
            // Two blocked companies, c2 and c3; after one row is unblocked, only c2 may remain on
            // the server.
            demo(seed).getJSONObject("blocked_companies").fluentPut("c2", 1740000000000L).fluentPut("c3", 1740000001000L);
        });
        StandIn.login("demo");
        BlockListActivity activity = Robolectric.buildActivity(BlockListActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.text_company), ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_pager_title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Both pages must be attached and hold their first load: 64 jobs, which is one page, and
        // both companies.
        StandIn.await(() -> pager.getChildCount() == 2 && page(pager, 0).getAdapter().getItemCount() == 64
                && page(pager, 1).getAdapter().getItemCount() == 2);

        // The job tab pages on (a page is 64): 6 more, each once.
        RecyclerView jobs = page(pager, 0);
        jobs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        jobs.layout(0, 0, 480, 800);
        jobs.scrollBy(0, 100000);
        // 64 + 6 = 70, so the count stops at 70 and the footer must go once no more pages remain.
        StandIn.await(() -> jobs.getAdapter().getItemCount() == 70 && !((JobBlockAdapter) jobs.getAdapter()).hasFooter());

        // A pull to refresh starts again from the first page, and paging goes on from there.
        StandIn.pullToRefresh(activity.findViewById(R.id.swipe_refresh_layout));
        // After the refresh only the first page is loaded again, so the count drops back to 64.
        StandIn.await(() -> jobs.getAdapter().getItemCount() == 64);
        // Scrolling up and then down reaches the end again, so the next-page load fires again
        // after the refresh.
        jobs.scrollBy(0, -100000);
        jobs.scrollBy(0, 100000);
        StandIn.await(() -> jobs.getAdapter().getItemCount() == 70 && !((JobBlockAdapter) jobs.getAdapter()).hasFooter());

        // A company row asks first, then leaves the list and the server's block list.
        RecyclerView companies = page(pager, 1);
        companies.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        companies.layout(0, 0, 480, 800);
        // Clicking row 0 must ask before unblocking the company named in the prompt.
        companies.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The return value of confirm() is compared with the expected confirmation text below.
        String question = confirm();
        assertEquals(activity.getString(R.string.text_do_you_confirm_cancel_block, "Sunrise Education"), question);
        // The row must leave the list at once, while the server-side removal is only awaited
        // further down.
        assertEquals(1, companies.getAdapter().getItemCount());
        JobService service = jobService();
        // The server is polled until its list shrinks to one, because the request may still be
        // running when the row disappears.
        StandIn.await(() -> service.getBlockCompanyList(null, null, null).toBlocking().first().size() == 1);
        assertEquals("c2", service.getBlockCompanyList(null, null, null).toBlocking().first().get(0).getId());
    }
}

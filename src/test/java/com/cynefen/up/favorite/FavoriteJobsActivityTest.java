/*
 * Drives FavoriteJobsActivity against a server seeded per test. It pages the favourites list by
 * scrolling to its end, opens a row's job detail for a result, and drops the row when the detail
 * reports an unfavourite. It also shows the no-result text, and no error text, when there are no
 * favourites. Each test starts its own server, and tearDown stops it only if one was started.
 */
package com.cynefen.up.favorite;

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
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class FavoriteJobsActivityTest {
    private StandinServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void listsPagesAndDropsAJobUnfavouritedInItsDetail() throws Exception {
        server = StandIn.start(seed -> {
            addJobs(seed, 22);
            JSONObject favorites = demo(seed).getJSONObject("favorites");
            // 22 favourites keyed x0 to x21, each value 1000 smaller than the one before, so x0
            // has the largest value.
            for (int i = 0; i < 22; i++) favorites.put("x" + i, 1740000000000L - i * 1000L);
        });
        StandIn.login("demo");
        FavoriteJobsActivity activity = Robolectric.buildActivity(FavoriteJobsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // The first load is complete once the adapter holds 20 items.
        StandIn.await(() -> list.getAdapter().getItemCount() == 20);
        // Measuring and laying out at 480x800 creates real child views, which scrollBy needs in
        // order to move the list to its end and trigger the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100000);
        // After the next page loads, the adapter holds 24 items and no footer.
        StandIn.await(() -> list.getAdapter().getItemCount() == 24 && !((FavoriteJobsAdapter) list.getAdapter()).hasFooter());

        // The newest favourite (j5) opens its detail for a result.
        list.scrollToPosition(0);
        // The layout pass after scrollToPosition binds position 0, so
        // findViewHolderForAdapterPosition returns its holder instead of null.
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(JobActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("j5", started.intent.getStringExtra("JobActivity.EXTRA_JOB_ID"));

        // The detail answers 129 with the job id after an unfavourite: the row leaves the list.
        Shadows.shadowOf(activity).receiveResult(started.intent, 129, new Intent().putExtra("JobActivity.EXTRA_JOB_ID", "j5"));
        // The row for j5 is removed, so the count drops from 24 to 23.
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyListShowsTheNoResultText() throws Exception {
        // The demo account's favourites object is emptied in the seed before the server starts.
        server = StandIn.start(seed -> demo(seed).getJSONObject("favorites").clear());
        StandIn.login("demo");
        FavoriteJobsActivity activity = Robolectric.buildActivity(FavoriteJobsActivity.class).setup().get();
        StandIn.await(() -> activity.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE);
        // An empty result must not show the error view as well.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_error).getVisibility());
    }
}

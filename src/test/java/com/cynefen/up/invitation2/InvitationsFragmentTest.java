/*
 * Seeds the server with ten extra read invitations for demo, opens the home page on its first tab,
 * and drives the invitation list through several steps. These are: loading, badges, refresh,
 * paging, opening a row, a push, and a read. Badge totals are observed by registering this test
 * with the default EventBus for HomePageBadgeEvent, and the last recorded value is taken as the
 * current home badge. The list is measured and laid out by hand, because rows exist as children
 * only after a layout pass.
 */
package com.cynefen.up.invitation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.InvitationService;
import com.cynefen.up.data.source.remote.InvitationApiImpl;
import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.homepage.HomePageBadgeEvent;
import com.cynefen.up.invitation.InvitationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandinServer;

/** The invitations tab, the home page's first. */
@RunWith(RobolectricTestRunner.class)
public class InvitationsFragmentTest {
    private StandinServer server;
    /**
     * Every badge value posted while this test is registered, in arrival order.
     */
    private final List<Integer> badges = new ArrayList<>();

    @Subscribe
    public void onBadge(HomePageBadgeEvent event) {
        badges.add(event.getBadge());
    }

    @Before
    public void setUp() throws Exception {
        // Ten more of demo's invitations, all read and older than the seeded ones: a second page.
        server = StandIn.start(seed -> {
            JSONArray invitations = seed.getJSONArray("invitations");
            for (int i = 0; i < 10; i++) {
                // Round-tripping through a JSON string makes a deep copy, so marking the copy's
                // messages read leaves the original untouched.
                JSONObject copy = JSON.parseObject(invitations.getJSONObject(0).toJSONString());
                // refresh_at drops by 1000 per copy, which gives e0 to e9 a fixed order among
                // themselves.
                copy.fluentPut("id", "e" + i).fluentPut("refresh_at", 1700000000000L - i * 1000L);
                for (Object m : copy.getJSONArray("messages")) ((JSONObject) m).put("read", true);
                invitations.add(copy);
            }
        });
        StandIn.login("demo");
        // Registered before the home page is built, so the first count it posts is recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Test
    public void listWithBadgesRefreshPagingPushAndRead() throws Exception {
        HomePageActivity host = Robolectric.buildActivity(HomePageActivity.class,
                HomePageActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, false)).setup().get();
        View root = StandIn.tab(host, InvitationsFragment.class).getView();
        RecyclerView list = root.findViewById(R.id.rv_content);
        relayout(list);
        // The first page brings 20 rows.
        StandIn.await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_error).getVisibility());
        // The last posted value is the home total after the first load.
        int total = badges.get(badges.size() - 1);
        assertTrue(total > 0);

        // Rows show title and unread badge; the home badge counts the rows with one.
        relayout(list);
        int rowsWithBadge = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView badge = list.getChildAt(i).findViewById(R.id.tv_badge);
            assertFalse(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString().isEmpty());
            if (badge.getVisibility() == View.VISIBLE) rowsWithBadge++;
        }
        // Each row with a visible badge adds exactly one to the home total, whatever its own
        // count.
        assertEquals(total, rowsWithBadge);

        // Pull to refresh: refetched, spinner stopped.
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_refresh_layout);
        StandIn.pullToRefresh(swipe);
        StandIn.await(() -> !swipe.isRefreshing());
        assertEquals(20, list.getAdapter().getItemCount());

        // Paging: the list end asks for the page before the last row; the footer goes once it lands.
        InvitationAdapter adapter = (InvitationAdapter) list.getAdapter();
        // A normal 480 by 800 size makes the list scrollable, so scrolling far down reaches its
        // end and starts the next page.
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100000);
        // The footer shows while the next page loads and goes once it arrives; the two pages
        // together hold 25 rows.
        assertTrue(adapter.hasFooter());
        StandIn.await(() -> !adapter.hasFooter());
        assertEquals(25, adapter.getItemCount());
        // Back at the top with a tall layout, row 0 is a bound child again for the click below.
        list.scrollToPosition(0);
        relayout(list);

        // Opening a row starts the invitation screen with its id.
        list.getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(InvitationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getStringExtra("InvitationActivity.EXTRA_INVITATION_ID").isEmpty());

        // An arrived push (InvitationEvent) fetches what is newer than the first row and puts it on top.
        String lastId = holder(list, list.getChildCount() - 1).getDto().getId();
        // Sending a message makes this invitation newer than the first row, so the fetch triggered
        // by the event returns it.
        new InvitationService(new InvitationApiImpl(host)).sendTextMessage(lastId, "hello").toBlocking().first();
        EventBus.getDefault().post(new InvitationEvent(lastId));
        // The list is laid out again inside the poll, so the holder at position 0 reflects the
        // updated adapter.
        StandIn.await(() -> { relayout(list); return lastId.equals(holder(list, 0).getDto().getId()); });
        // Still 25: the invitation moves to the top instead of being added a second time.
        assertEquals(25, adapter.getItemCount());

        // Read: the row's badge is cleared and the home badge lowered by one, to what the server then reports.
        int row = 0;
        while (holder(list, row).getDto().getBadge() == 0) row++;
        String readId = holder(list, row).getDto().getId();
        int before = badges.get(badges.size() - 1);
        EventBus.getDefault().post(new InvitationMessageReadEvent(readId));
        relayout(list);
        assertEquals(View.GONE, list.getChildAt(row).findViewById(R.id.tv_badge).getVisibility());
        // The home badge drops by exactly one, whatever the row's own count was.
        assertEquals(before - 1, (int) badges.get(badges.size() - 1));
        InvitationService service = new InvitationService(new InvitationApiImpl(host));
        // The server's read state changes asynchronously, so the test polls until this
        // invitation's badge is 0. It then compares the query with a null id against the lowered
        // total.
        StandIn.await(() -> service.getInvitationsBadge(readId).toBlocking().first() == 0);
        assertEquals(before - 1, (int) service.getInvitationsBadge(null).toBlocking().first());
    }

    private static InvitationViewHolder holder(RecyclerView list, int row) {
        return (InvitationViewHolder) list.getChildViewHolder(list.getChildAt(row));
    }

    /**
     * Measures the list at exactly 480 by 4000 and lays it out at that size, so it binds as many
     * rows as fit in that height.
     */
    private static void relayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }
}

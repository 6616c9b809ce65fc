/*
 * Reaches the message screen the way a user does: it opens invitation i1, waits for it to load,
 * and takes the intent that the invitation screen starts for a result. It checks the title and
 * that only the accept button shows. It then pulls for older messages, accepts through a result
 * delivered by hand, and sends one message that succeeds and one that fails while the server is
 * stopped. The server is restarted on the same port and demo logs in again before the retry; a
 * final back press returns RESULT_OK.
 */
package com.cynefen.up.invitationmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.invitation.AcceptInvitationActivity;
import com.cynefen.up.invitation.InvitationActivity;
import com.cynefen.up.invitation.InvitationPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Paths;

import standin.server.StandinServer;

/** Messages loaded, older loaded, accept from here, sent, a failed send retried. */
@RunWith(RobolectricTestRunner.class)
public class InvitationMessagesActivityTest {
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
     * Adapter position of the newest row, at the bottom of the list.
     */
    private static int last(RecyclerView list) {
        return list.getAdapter().getItemCount() - 1;
    }

    /**
     * A 20000-pixel-tall layout gives the list room to bind its last row, so
     * findViewHolderForAdapterPosition can return it.
     */
    private static void relayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
    }

    @Test
    public void loadOlderAcceptSendAndRetry() throws Exception {
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class,
                new Intent().putExtra("InvitationActivity.EXTRA_INVITATION_ID", "i1")).setup().get();
        InvitationPresenter presenter = (InvitationPresenter) invitation.getViewModel();
        StandIn.await(() -> presenter.getCompany().getId() != null);
        // After reloadInvitation, the started-for-result intent is taken from the shadow and used
        // to build the messages screen.
        presenter.reloadInvitation();
        Intent intent = Shadows.shadowOf(invitation).getNextStartedActivityForResult().intent;
        InvitationMessagesActivity activity = Robolectric.buildActivity(InvitationMessagesActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_content);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        int loaded = list.getAdapter().getItemCount();
        assertEquals(presenter.getJob().getTitle(), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_accept).getVisibility());
        // Before accepting, only the accept button shows; the send button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_send).getVisibility());

        // Pull down: older messages (none before the first here); the spinner stops.
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        // The spinner is set by hand and the load is called directly instead of swiping; finishing
        // the load must turn the spinner off.
        swipe.setRefreshing(true);
        activity.getPresenter().loadInvitations();
        StandIn.await(() -> !swipe.isRefreshing());
        // No messages come before the first one, so the count is unchanged.
        assertEquals(loaded, list.getAdapter().getItemCount());

        // Accept from here: the accept screen, then the input bar.
        activity.findViewById(R.id.btn_accept).performClick();
        ShadowActivity.IntentForResult accept = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AcceptInvitationActivity.class.getName(), accept.intent.getComponent().getClassName());
        // The accept screen is never run; its RESULT_OK is delivered directly, and the input bar
        // takes the accept button's place.
        Shadows.shadowOf(activity).receiveResult(accept.intent, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_send).getVisibility());

        // Send: a temporary row, replaced by the server's message.
        EditText edit = activity.findViewById(R.id.edt_message);
        edit.setText("Line one\nhttp://example.com");
        assertTrue(activity.findViewById(R.id.btn_send).isEnabled());
        activity.findViewById(R.id.btn_send).performClick();
        // Sending clears the input at once and adds a temporary row, so the count rises by one
        // before the server replies.
        assertEquals("", edit.getText().toString());
        assertEquals(loaded + 1, list.getAdapter().getItemCount());
        StandIn.await(() -> { relayout(list); return list.findViewHolderForAdapterPosition(last(list)) != null; });

        // A send that fails (server down) keeps its row with retry; retry sends it once the server is back.
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        server.stop();
        edit.setText("Are you there?");
        activity.findViewById(R.id.btn_send).performClick();
        // After the failed send, its row stays last in the list with the retry button visible.
        StandIn.await(() -> {
            relayout(list);
            InvitationMessageViewHolder row = (InvitationMessageViewHolder) list.findViewHolderForAdapterPosition(last(list));
            return row != null && row.getRetryButton().getVisibility() == View.VISIBLE;
        });
        server = StandinServer.start(port, Paths.get(StandinServer.DEFAULT_SEED));
        // The account logs out and back in as demo against the restarted server before the retry
        // is clicked.
        StandIn.accountService().logout(false).toBlocking().first();
        StandIn.login("demo");
        ((InvitationMessageViewHolder) list.findViewHolderForAdapterPosition(last(list))).getRetryButton().performClick();
        // The retry has gone through once that row's retry button is no longer visible.
        StandIn.await(() -> {
            relayout(list);
            InvitationMessageViewHolder row = (InvitationMessageViewHolder) list.findViewHolderForAdapterPosition(last(list));
            return row != null && row.getRetryButton().getVisibility() != View.VISIBLE;
        });
        // Two rows in all: the first message and the retried one, which stays in the row it
        // already had.
        assertEquals(loaded + 2, list.getAdapter().getItemCount());

        // Back after accepting here tells the invitation screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }
}

/*
 * Starts the server through StandIn, logs in as demo, and opens the invitation screen by id
 * through an intent extra. One test waits for invitation i1 to load, then uses the menu to block
 * and unblock the job and to block the company, polling the presenter after each click. Another
 * opens i4, whose type the screen does not handle, and expects a dialog whose next-time button
 * closes the screen. The third accepts i1 through the accept screen and its confirm dialog. It
 * then checks the accepted flag on the presenter and on a fresh fetch from the server.
 */
package com.cynefen.up.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.InvitationService;
import com.cynefen.up.data.source.remote.InvitationApiImpl;
import com.cynefen.up.databinding.AcceptInvitationActBinding;
import com.cynefen.up.jobrequirements.JobRequirementsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.databinding.DataBindingUtil;

import standin.server.StandinServer;

/** Invitation detail (interview, unknown type, block/unblock, customize) and accepting with a reason. */
@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {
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
     * The intent holds only the id extra, so each test picks the seeded invitation it needs.
     */
    private static InvitationActivity open(String id) {
        Intent intent = new Intent().putExtra("InvitationActivity.EXTRA_INVITATION_ID", id);
        return Robolectric.buildActivity(InvitationActivity.class, intent).setup().get();
    }

    @Test
    public void interviewDetailBlockUnblockAndCustomize() throws Exception {
        InvitationActivity activity = open("i1");
        // Casting the view model to the presenter lets the test read the loaded job and company
        // directly.
        InvitationPresenter presenter = (InvitationPresenter) activity.getViewModel();
        // Loading is asynchronous; the job has an id only after the response has been applied.
        StandIn.await(() -> presenter.getJob().getId() != null);
        assertEquals(activity.getString(R.string.text_interview_invitation), activity.getSupportActionBar().getTitle().toString());
        assertNotNull(presenter.getTimeText());
        assertNotNull(presenter.getLocationText());
        RecyclerView forms = activity.findViewById(R.id.rv_form_cards);
        // An identity check: the list must show the presenter's own adapter.
        assertTrue(forms.getAdapter() == presenter.getFormAdapter());
        StandIn.await(() -> presenter.getBadgeCount() > 0);

        // Block the job, then unblock it: the flag flips and the menu title follows.
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_block_job);
        // Each toggle waits for its round trip before the next click, so the second job click sees
        // the job blocked and unblocks it.
        StandIn.await(() -> presenter.getJob().getBlocked());
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_block_company);
        StandIn.await(() -> presenter.getCompany().getBlocked());
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_block_job);
        StandIn.await(() -> !presenter.getJob().getBlocked());

        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_customize_job_requirements);
        assertEquals(JobRequirementsActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownTypeGetsTheUpdateDialog() throws Exception {
        InvitationActivity activity = open("i4");
        // The dialog appears only after the load, so the test polls for it instead of checking
        // right after setup.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof UnknownContentDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_next_time).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptWithAReason() throws Exception {
        InvitationActivity activity = open("i1");
        InvitationPresenter presenter = (InvitationPresenter) activity.getViewModel();
        StandIn.await(() -> presenter.getCompany().getId() != null);
        presenter.showDetail();
        // The accept screen is started for a result. Its intent is reused both to build that
        // screen and later to deliver the result back.
        Intent acceptIntent = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;

        ActivityController<AcceptInvitationActivity> accept = Robolectric.buildActivity(AcceptInvitationActivity.class, acceptIntent).setup();
        // The binding is taken from the root layout, the first child of the content frame, so its
        // edit text can be filled directly.
        AcceptInvitationActBinding binding = DataBindingUtil.getBinding(accept.get().findViewById(android.R.id.content) == null ? null
                : ((android.view.ViewGroup) accept.get().findViewById(android.R.id.content)).getChildAt(0));
        binding.editText.setText("See you there");
        StandIn.await(() -> true);
        Shadows.shadowOf(accept.get()).clickMenuItem(R.id.menu_accept);
        // Accepting asks for confirmation first; the positive button sends the acceptance.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> accept.get().isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(accept.get()).getResultCode());

        // The two activities were built separately, so the result is handed to the invitation
        // screen by hand with receiveResult.
        Shadows.shadowOf(activity).receiveResult(acceptIntent, Activity.RESULT_OK, new Intent());
        assertTrue(presenter.getInvitation().getAccepted());
        // A new service fetches i1 again, so the flag is also checked on the server's copy and not
        // only in the presenter.
        assertTrue(new InvitationService(new InvitationApiImpl(activity)).getInvitation("i1").toBlocking().first().getAccepted());
    }
}

/*
 * Drives JobActivity against the local server from StandIn.start(), logged in as demo, and checks
 * each action twice: once on the screen and once through a separately built JobService that reads
 * the server's lists. setUp blocks on fetchAppConfig before any activity is built, so the apply
 * tips are available when the first test presses apply; tearDown stops the server after each test.
 * The first test walks through apply, favourite, block job and block company in that order, then
 * checks the result set on finish. The second shows that an unknown job id gives a toast and
 * leaves the result cancelled.
 */
package com.cynefen.up.job;

import static com.cynefen.up.StandIn.text;
import static com.cynefen.up.jobs.HomeJobsSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.entity.job.BlockCompany;
import com.cynefen.up.data.entity.job.BlockJob;
import com.cynefen.up.data.entity.job.ListDTO;
import com.cynefen.up.data.source.JobService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class JobActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("demo");
        // The splash screen fetches the app config (with the apply tips) at the app's start.
        com.cynefen.up.Application app = (com.cynefen.up.Application) org.robolectric.RuntimeEnvironment.getApplication();
        new com.cynefen.up.data.source.ConfigService(app, new com.cynefen.up.data.source.remote.ConfigApiImpl(app)).fetchAppConfig().toBlocking().first();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Matches on job id only, with id as the receiver so a row whose id is null counts as no
     * match; an empty list gives false.
     */
    private static boolean has(java.util.List<ListDTO> rows, String id) {
        return rows.stream().anyMatch(r -> id.equals(r.getJob_id()));
    }

    @Test
    public void detailAppliesAfterTheTipsFavouritesAndBlocks() throws Exception {
        Intent intent = new Intent().putExtra("JobActivity.EXTRA_JOB_ID", "j1").putExtra("JobActivity.EXTRA_COMPANY_ID", "c1");
        ActivityController<JobActivity> controller = Robolectric.buildActivity(JobActivity.class, intent).setup();
        JobActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // The detail loads asynchronously, so the job title is awaited before any button is looked
        // up; the company name is then expected on the same screen.
        StandIn.await(() -> text(root, "Android Engineer") != null);
        assertNotNull(text(root, "Cloudberry Tech"));
        JobService service = jobService();

        // Apply: the tips come first, the request after confirming.
        text(root, activity.getString(R.string.text_w_home_apply)).performClick();
        // Apply opens a confirm dialog first; confirm() presses its positive button and hands back
        // the message, which must contain the tips text from the config fetched in setUp.
        String tips = confirm();
        assertTrue(tips, tips.contains("Your profile will be sent"));
        StandIn.await(() -> text(root, activity.getString(R.string.text_w_home_applied)) != null);
        // Checked on the server as well as on screen: the applied list fetched with null arguments
        // must hold j1.
        assertTrue(has(service.getAppliedJobs(null, null, null).toBlocking().first(), "j1"));

        // Favourite, then unfavourite: the result tells the caller.
        text(root, activity.getString(R.string.text_w_home_favorite)).performClick();
        // Favourite and unfavourite are awaited on the server list rather than asserted at once,
        // since the toggle completes asynchronously; the button label flips, so the second click
        // looks up the unfavourite text.
        StandIn.await(() -> has(service.getFavoriteJobs(null, null, null).toBlocking().first(), "j1"));
        text(root, activity.getString(R.string.text_w_home_unfavorite)).performClick();
        StandIn.await(() -> !has(service.getFavoriteJobs(null, null, null).toBlocking().first(), "j1"));

        // Block and unblock the job and the company from the menu.
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_block_job);
        StandIn.await(() -> service.getBlockJobList(null, null, null).toBlocking().first().size() == 1);
        BlockJob blocked = service.getBlockJobList(null, null, null).toBlocking().first().get(0);
        assertEquals("j1", blocked.getId());
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_block_job);
        StandIn.await(() -> service.getBlockJobList(null, null, null).toBlocking().first().isEmpty());
        // The company block is left in place to the end of the test; the id checked is c1, the
        // company id passed in the intent.
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_block_company);
        StandIn.await(() -> service.getBlockCompanyList(null, null, null).toBlocking().first().size() == 1);
        BlockCompany company = service.getBlockCompanyList(null, null, null).toBlocking().first().get(0);
        assertEquals("c1", company.getId());

        activity.finish();
        // Finishing after these changes must set result code 129, and the result intent must carry
        // the job id j1.
        assertEquals(129, Shadows.shadowOf(activity).getResultCode());
        assertEquals("j1", Shadows.shadowOf(activity).getResultIntent().getStringExtra("JobActivity.EXTRA_JOB_ID"));
    }

    @Test
    public void anUnknownJobIsToldAndFinishingWithoutCancelSetsNoResult() throws Exception {
        // The server does not know the id "nope", so the load ends in the toast "no such job";
        // with nothing changed, finishing leaves RESULT_CANCELED.
        Intent intent = new Intent().putExtra("JobActivity.EXTRA_JOB_ID", "nope").putExtra("JobActivity.EXTRA_COMPANY_ID", "c1");
        JobActivity activity = Robolectric.buildActivity(JobActivity.class, intent).setup().get();
        StandIn.await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no such job", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        activity.finish();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
    }
}

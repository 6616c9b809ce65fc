/*
 * Tests the screen that lists the demo account's chosen job categories, and its edit screen,
 * against a local server seeded per test. chosen() reads the server's current choice through a
 * fresh JobCategoryService, so each UI action is confirmed on the server, and rowOf() finds the
 * view that takes a long press. The first test removes a category after a confirm dialog, edits
 * the choice in EditExpectJobCategoryActivity, and returns RESULT_OK to make the list reload. The
 * second seeds no category and expects the no-result text. The server field stays null until a
 * test starts it, hence the null check in tearDown.
 */
package com.cynefen.up.jobcategory;

import static com.cynefen.up.StandIn.text;
import static com.cynefen.up.StandIn.find;
import static com.cynefen.up.jobs.HomeJobsSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.cynefen.up.Application;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.JobCategoryService;
import com.cynefen.up.data.source.remote.JobCategoryApiImpl;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class ExpectJobCategoryActivityTest {
    private StandinServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /**
     * Blocks on the first emission, so each call returns the list as the server holds it at that
     * moment.
     */
    private static List<String> chosen() {
        return new JobCategoryService(new JobCategoryApiImpl((Application) RuntimeEnvironment.getApplication()))
                .getExpectJobCategories().toBlocking().first();
    }

    /**
     * Climbs from the label through its parents to the first long-clickable view, the row that
     * handles the long press; returns null if the label is missing or no ancestor is
     * long-clickable.
     */
    private static View rowOf(View root, String name) {
        View v = text(root, name);
        while (v != null && !v.isLongClickable()) v = (View) v.getParent();
        return v;
    }

    @Test
    public void showsTheChosenTreeRemovesAfterConfirmingAndEdits() throws Exception {
        // The seed adds cat-finance to the demo account's categories, so both Development and
        // Finance show; after the removal the server list must equal exactly [cat-dev].
        server = StandIn.start(seed -> demo(seed).getJSONArray("job_categories").add("cat-finance"));
        StandIn.login("demo");
        ExpectJobCategoryActivity activity = Robolectric.buildActivity(ExpectJobCategoryActivity.class).setup().get();
        View root = activity.findViewById(R.id.container);
        StandIn.await(() -> text(root, "Development") != null && text(root, "Finance") != null);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_result).getVisibility());

        // A long press on a chosen category asks, then removes it here and on the server.
        rowOf(root, "Finance").performLongClick();
        // The confirm message must be the removal question; confirm() also presses the positive
        // button, which starts the removal.
        assertEquals(activity.getString(R.string.text_do_you_confirm_removing_this_job_category), confirm());
        StandIn.await(() -> chosen().equals(java.util.Arrays.asList("cat-dev")));
        assertNull(text(root, "Finance"));

        // Edit: a checkable tree of all categories; each toggle goes to the server at once.
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_edit);
        // Robolectric only records the started intent, so the edit screen is built by hand from
        // that intent, keeping its ACTION_EDIT action.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("EditExpectJobCategoryActivity.ACTION_EDIT", started.intent.getAction());
        EditExpectJobCategoryActivity edit = Robolectric.buildActivity(EditExpectJobCategoryActivity.class, started.intent).setup().get();
        View editRoot = edit.findViewById(R.id.container);
        StandIn.await(() -> text(editRoot, "Education") != null);
        // The checkbox is searched for in the label's parent, the row that holds both; Education
        // starts unchecked because the seed never chose it.
        CheckBox education = (CheckBox) find((View) text(editRoot, "Education").getParent(), v -> v instanceof CheckBox);
        assertFalse(education.isChecked());
        education.performClick();
        StandIn.await(() -> chosen().contains("cat-education"));
        edit.finish();
        // Finishing the edit screen after a change must report RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());

        // Back on the chosen tree, RESULT_OK reloads it.
        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        StandIn.await(() -> text(root, "Education") != null);
    }

    @Test
    public void noChosenCategoryShowsTheNoResultText() throws Exception {
        // Clearing the demo account's categories leaves nothing to show, so tv_no_result must
        // become visible.
        server = StandIn.start(seed -> demo(seed).getJSONArray("job_categories").clear());
        StandIn.login("demo");
        ExpectJobCategoryActivity activity = Robolectric.buildActivity(ExpectJobCategoryActivity.class).setup().get();
        StandIn.await(() -> activity.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE);
    }
}

/*
 * Drives the profile screen against a freshly seeded server as the demo user. The list mixes
 * headers with rows for complete and blank forms. Clicking a form row starts the form screen for a
 * result, either to edit an instance or to create one. runForm builds that started screen, fills
 * one field, saves, and feeds the result back to the profile, so the list's refresh can be
 * asserted. A single ordered test creates, expands, edits and then deletes entries, and each step
 * depends on the list positions left by the one before.
 */
package com.cynefen.up.profile;

import static com.cynefen.up.form.FormsTestSupport.dialogMessage;
import static com.cynefen.up.form.FormsTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.avatar.AvatarActivity;
import com.cynefen.up.data.entity.Certificate;
import com.cynefen.up.form.FormInstanceActivity;
import com.cynefen.up.form.FormsTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandinServer;

/** The profile's complete and blank forms; a multiple form expands; create, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // The later assertions on form names, the instance id "fi1" and the entry text expect the
        // demo account's seeded data.
        StandIn.login("demo");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the tv_primary text of the row at a list position, fetched through
     * FormsTestSupport.row.
     */
    private static String primary(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_primary)).getText().toString();
    }

    /** Runs the form screen started for a result, with a step on its fields, saves, and hands the result back. */
    private static void runForm(ProfileActivity profile, ShadowActivity.IntentForResult started, int fieldType,
                                java.util.function.Consumer<FormInstanceActivity> step) throws Exception {
        // Robolectric does not launch the intent the profile asked for, so the form screen is
        // built here from that intent.
        FormInstanceActivity form = Robolectric.buildActivity(FormInstanceActivity.class, started.intent).setup().get();
        RecyclerView fields = form.findViewById(R.id.rv_content);
        // Waits until the fields have loaded: more than one row, with view type 200 at position 0.
        StandIn.await(() -> fields.getAdapter().getItemCount() > 1 && fields.getAdapter().getItemViewType(0) == 200);
        // Only the first field whose view type matches is clicked. If none matches, nothing is
        // clicked and the step still runs.
        for (int i = 0; i < fields.getAdapter().getItemCount(); i++) {
            if (fields.getAdapter().getItemViewType(i) == fieldType) {
                row(fields, i).performClick();
                break;
            }
        }
        // The step runs after the click so it can answer whatever that click started, such as a
        // picker or a list dialog.
        step.accept(form);
        shadowOf(form).clickMenuItem(R.id.menu_save);
        // Saving completes asynchronously, so the result code and intent are read only once the
        // form is finishing.
        StandIn.await(form::isFinishing);
        // The original request intent is passed back with the form's result, so the profile can
        // match it and refresh its list.
        shadowOf(profile).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void listsFormsAndCreatesEditsAndDeletesInstances() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // Nine rows means the seeded forms have loaded; the types checked next assume none is
        // expanded yet.
        StandIn.await(() -> list.getAdapter().getItemCount() == 9);
        // divider, avatar header, complete header, Basic information, Education (multiple), blank header, the rest
        int[] types = {2411, 2433, 2566, 10534, 10539, 2788, 10534, 10534, 10534};
        for (int i = 0; i < types.length; i++) assertEquals(types[i], list.getAdapter().getItemViewType(i));
        assertEquals("Basic information", primary(list, 3));
        assertEquals("Complete", ((TextView) row(list, 3).findViewById(R.id.tv_secondary)).getText().toString());
        assertEquals("Certificates", primary(list, 6));

        // the avatar header opens the avatar screen
        row(list, 1).performClick();
        assertEquals(AvatarActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // a form with one instance opens it for editing, a blank one opens a new instance
        row(list, 3).performClick();
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals("FormInstanceActivity.ACTION_EDIT", edit.intent.getAction());
        assertEquals("fi1", edit.intent.getStringExtra("FormInstanceActivity.EXTRA_INSTANCE_ID"));
        assertEquals(9423, edit.requestCode);
        row(list, 6).performClick();
        ShadowActivity.IntentForResult create = shadow.getNextStartedActivityForResult();
        assertEquals("FormInstanceActivity.ACTION_CREATE", create.intent.getAction());
        assertEquals("f-cert", create.intent.getStringExtra("FormInstanceActivity.EXTRA_FORM_ID"));
        assertEquals(3550, create.requestCode);

        // create a certificate entry: Certificates expands with its entry and an add row
        runForm(activity, create, 11000, form -> {
            // Clicking the certificate field started a picker for a result. This step answers it
            // directly with an OK result carrying a Certificate parcelable, so no picker screen
            // runs.
            Certificate certificate = new Certificate();
            certificate.setId("cert-cet6");
            certificate.setName("CET-6");
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("SelectCertificateActivity.EXTRA_CERTIFICATE", (Parcelable) certificate));
        });
        // Certificates now has the expandable row type, like Education, with its entry at 7 and
        // the add row at 8 below it.
        assertEquals(10539, list.getAdapter().getItemViewType(6));
        assertEquals("CET-6", primary(list, 7));
        assertEquals("添加新的Certificates", primary(list, 8));

        // expand Education, edit its entry
        row(list, 4).performClick();
        // Clicking Education at 4 expanded it, so its single entry now sits at 5 and the rows
        // below shift down.
        assertEquals("Fudan Software Engineering Bachelor", primary(list, 5));
        row(list, 5).performClick();
        // Clicks the first field of type 3000 in the edit form and picks "Master" in the list
        // dialog it opens, so the entry's text changes from Bachelor to Master.
        runForm(activity, shadow.getNextStartedActivityForResult(), 3000, form -> FormsTestSupport.pickInListDialog("Master"));
        assertEquals("Fudan Software Engineering Master", primary(list, 5));

        // delete it after confirming: Education falls back to a plain form row
        row(list, 5).performLongClick();
        assertEquals("Delete Fudan Software Engineering Master?", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the confirm button's handler run and start the delete
        // request before the list is polled.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.await(() -> list.getAdapter().getItemViewType(4) == 10534);
        assertEquals("Education", primary(list, 4));
        // Once Education collapses to a single row, position 5 holds the blank section's header
        // again, as it did at the start.
        assertEquals(2788, list.getAdapter().getItemViewType(5));
    }
}

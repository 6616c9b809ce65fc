/*
 * Fills in form instances in FormInstanceActivity against a StandIn server, using FormsTestSupport
 * to reach rows by view type and to read or answer dialogs. Each field is a RecyclerView row whose
 * view type selects its widget: text, a select opened in a list dialog, date or time wheels, a
 * check box, or a picker activity started for a result and answered with receiveResult. Saving
 * with missing or bad values shows one dialog with a message per field, and a valid save waits for
 * the server and finishes with RESULT_OK. Editing an existing instance covers leaving with or
 * without edits and deleting after confirmation.
 */
package com.cynefen.up.form;

import static com.cynefen.up.form.FormsTestSupport.dialogMessage;
import static com.cynefen.up.form.FormsTestSupport.pickInListDialog;
import static com.cynefen.up.form.FormsTestSupport.positionOf;
import static com.cynefen.up.form.FormsTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.entity.Region;
import com.cynefen.up.data.entity.form.FormInstance;
import com.cynefen.up.region.SelectRegionActivity;
import com.cynefen.up.certificate.SelectCertificateActivity;
import com.cynefen.up.data.entity.Certificate;
import com.cynefen.up.data.entity.Major;
import com.cynefen.up.data.entity.Skill;
import com.cynefen.up.data.entity.University;
import com.cynefen.up.major.SelectMajorActivity;
import com.cynefen.up.skill.SelectSkillActivity;
import com.cynefen.up.university.SelectUniversityActivity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import com.cynefen.up.ui.widget.CareerInfoLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandinServer;

/** Filling in a new form instance, field by field, from an empty one to a saved one. */
@RunWith(RobolectricTestRunner.class)
public class FormInstanceActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Most tests fill new forms as fresh; the edit test logs in as demo, and the time test
        // logs in as fresh again after restarting.
        StandIn.login("fresh");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts the activity with the given action and puts id under the given extra name. It then
     * waits until the adapter has more than one item and position 0 has type 200 before handing
     * the activity back.
     */
    static FormInstanceActivity open(String action, String extra, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormInstanceActivity.class)
                .setAction(action).putExtra(extra, id);
        FormInstanceActivity activity = Robolectric.buildActivity(FormInstanceActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // loaded: the fields follow the divider at the top
        StandIn.await(() -> list.getAdapter().getItemCount() > 1 && list.getAdapter().getItemViewType(0) == 200);
        return activity;
    }

    static FormInstanceActivity create(String formId) throws Exception {
        // Opens a blank instance of the form with this id.
        return open("FormInstanceActivity.ACTION_CREATE", "FormInstanceActivity.EXTRA_FORM_ID", formId);
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_content);
    }

    @Test
    public void fillsEveryFieldOfTheBasicFormRefusingBadValuesThenSaves() throws Exception {
        // In this form, type 1000 is the name text, 3000 the gender select, 5000 the date, 4001
        // the region and 2000 the check box. Each is found as the first row of its type.
        FormInstanceActivity activity = create("f-basic");
        RecyclerView list = list(activity);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("Basic information", activity.getSupportActionBar().getTitle().toString());

        // nothing filled in: the required text and select are refused, nothing is sent
        shadow.clickMenuItem(R.id.menu_save);
        // The first assert uses the whole dialog text as its failure message, so a mismatch shows
        // every field's complaint.
        assertTrue(dialogMessage(), dialogMessage().contains("Name: Please fill in correct content"));
        assertTrue(dialogMessage().contains("Gender: Please select"));

        // text shorter than text_min
        CareerInfoLayout name = row(list, positionOf(list, 1000, 0)).findViewById(R.id.cil_text);
        // One character is below the field's minimum of two, so the next save gives the length
        // message instead of the empty message.
        name.getEditText().setText("L");
        shadow.clickMenuItem(R.id.menu_save);
        assertTrue(dialogMessage().contains("Name: The content must be at least 2 characters"));
        name.getEditText().setText("Han Meimei");

        // select: the list dialog offers the empty option and the form's options
        row(list, positionOf(list, 3000, 0)).performClick();
        // pickInListDialog clicks the item whose text equals Female and fails if the dialog has no
        // such item.
        pickInListDialog("Female");
        assertEquals("Female", ((CareerInfoLayout) row(list, positionOf(list, 3000, 0)).findViewById(R.id.cil_select)).getText().toString());

        // add a second value, then delete it; clear the first and pick again
        row(list, positionOf(list, 3000, 0)).performLongClick();
        pickInListDialog("Add Gender");
        // Searching from one past the first gender row finds the copy that Add Gender just
        // inserted.
        int second = positionOf(list, 3000, positionOf(list, 3000, 0) + 1);
        row(list, second).performLongClick();
        pickInListDialog("Delete");
        row(list, positionOf(list, 3000, 0)).performLongClick();
        pickInListDialog("Clear");
        // After Clear, the only remaining gender value is empty, so saving gives the same message
        // as at the start.
        shadow.clickMenuItem(R.id.menu_save);
        assertTrue(dialogMessage().contains("Gender: Please select"));
        row(list, positionOf(list, 3000, 0)).performClick();
        pickInListDialog("Female");

        // date: the year-month-day wheels, confirmed
        row(list, positionOf(list, 5000, 0)).performClick();
        // Confirming without moving any wheel keeps the preset date, so the test only checks that
        // a four-digit year appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        String date = ((CareerInfoLayout) row(list, positionOf(list, 5000, 0)).findViewById(R.id.cil_select)).getText().toString();
        assertTrue(date, date.matches(".*\\d{4}.*"));

        // region: the picker is started for leaves only; its result fills the row
        row(list, positionOf(list, 4001, 0)).performClick();
        // getNextStartedActivityForResult takes the intent that the row click just started.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(SelectRegionActivity.class.getName(), started.intent.getComponent().getClassName());
        // receiveResult later finds the request code through this intent, so the code and the
        // leaf-only extra are checked before it is answered.
        assertEquals(2202, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("SelectRegionActivity.EXTRA_LEAF_ONLY", false));
        Region region = new Region();
        region.setId("reg-pudong");
        region.setName("Pudong");
        // The cast selects the Parcelable overload of putExtra, which is the one the activity
        // reads the region back from.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("SelectRegionActivity.EXTRA_REGION", (Parcelable) region));
        assertEquals("Pudong", ((CareerInfoLayout) row(list, positionOf(list, 4001, 0)).findViewById(R.id.cil_select)).getText().toString());

        // boolean
        CheckBox single = (CheckBox) ((CareerInfoLayout) row(list, positionOf(list, 2000, 0)).findViewById(R.id.cil_boolean)).getCustomView();
        // The boolean row's custom view is its CheckBox; one click checks it.
        single.performClick();

        shadow.clickMenuItem(R.id.menu_save);
        // Saving goes through the server asynchronously, so the test waits until the activity is
        // finishing before reading its result.
        StandIn.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        FormInstance saved = shadow.getResultIntent().getParcelableExtra("FormInstanceActivity.EXTRA_FORM_INSTANCE");
        // The saved title starts with the name and then the gender, as filled in above.
        assertTrue(saved.getTitle(), saved.getTitle().startsWith("Han Meimei Female"));
    }

    /**
     * Clicks the first row of viewType and asserts that the activity started for a result is
     * picker with requestCode. It returns that start so the caller can answer it.
     */
    static ShadowActivity.IntentForResult clickAndExpect(RecyclerView list, int viewType, Class<?> picker, int requestCode) {
        row(list, positionOf(list, viewType, 0)).performClick();
        ShadowActivity.IntentForResult started = shadowOf((Activity) list.getContext()).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /**
     * Reads the text of the CareerInfoLayout with this id in the first row of viewType.
     */
    static String text(RecyclerView list, int viewType, int id) {
        return ((CareerInfoLayout) row(list, positionOf(list, viewType, 0)).findViewById(id)).getText().toString();
    }

    @Test
    public void picksUniversityMajorCertificateSkillAndDateRangeAndRefusesBadNumbers() throws Exception {
        // education: university, major (leaves only) and a year-month range
        FormInstanceActivity activity = create("f-edu");
        RecyclerView list = list(activity);
        ShadowActivity shadow = shadowOf(activity);
        // Saving with nothing chosen reports the university first.
        shadow.clickMenuItem(R.id.menu_save);
        assertTrue(dialogMessage().contains("University: Please select"));
        ShadowActivity.IntentForResult started = clickAndExpect(list, 7000, SelectUniversityActivity.class, 2201);
        University university = new University();
        university.setId("uni-fudan");
        university.setName("Fudan");
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("SelectUniversityActivity.EXTRA_UNIVERSITY", (Parcelable) university));
        assertEquals("Fudan", text(list, 7000, R.id.cil_select));
        started = clickAndExpect(list, 10000, SelectMajorActivity.class, 2203);
        assertTrue(started.intent.getBooleanExtra("SelectMajorActivity.EXTRA_LEAF_ONLY", false));
        Major major = new Major();
        major.setId("maj-se");
        major.setName("Software Engineering");
        // A cancel with null data arrives first and must not fail or fill the row. Only the
        // RESULT_OK answer after it sets the major.
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("SelectMajorActivity.EXTRA_MAJOR", (Parcelable) major));
        assertEquals("Software Engineering", text(list, 10000, R.id.cil_select));
        // Row 8002 has two selects: the start is confirmed at its preset value and the end is
        // cleared, so only the start must then begin with a year.
        row(list, positionOf(list, 8002, 0)).findViewById(R.id.cil_select_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        row(list, positionOf(list, 8002, 0)).findViewById(R.id.cil_select_2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_clear).performClick();
        assertTrue(text(list, 8002, R.id.cil_select_1).matches("\\d{4}.*"));

        // certificate
        list = list(create("f-cert"));
        // create opens a new activity, so list now refers to the certificate form's rows and its
        // activity is list.getContext().
        started = clickAndExpect(list, 11000, SelectCertificateActivity.class, 2217);
        Certificate certificate = new Certificate();
        certificate.setId("cert-cet6");
        certificate.setName("CET-6");
        shadowOf((Activity) list.getContext()).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("SelectCertificateActivity.EXTRA_CERTIFICATE", (Parcelable) certificate));
        assertEquals("CET-6", text(list, 11000, R.id.cil_select));

        // skill, and a number out of its range or with decimals refused
        FormInstanceActivity skills = create("f-skill");
        // The skill form holds a picker row of type 12000 and a number text row of type 1000 for
        // years of use.
        list = list(skills);
        started = clickAndExpect(list, 12000, SelectSkillActivity.class, 2218);
        Skill skill = new Skill();
        skill.setId("sk-java");
        skill.setName("Java");
        shadowOf(skills).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("SelectSkillActivity.EXTRA_SKILL", (Parcelable) skill));
        assertEquals("Java", text(list, 12000, R.id.cil_select));
        CareerInfoLayout years = row(list, positionOf(list, 1000, 0)).findViewById(R.id.cil_text);
        // 51 is outside the field's range, 2.5 has a decimal part and two is not a number. Each
        // one gives the same message, and the value itself is the failure text.
        for (String bad : new String[]{"51", "2.5", "two"}) {
            years.getEditText().setText(bad);
            shadowOf(skills).clickMenuItem(R.id.menu_save);
            assertTrue(bad, dialogMessage().contains("Years of use: Please fill in correct content"));
        }
        years.getEditText().setText("3");
        shadowOf(skills).clickMenuItem(R.id.menu_save);
        // 3 is accepted, so this save reaches the server and the form finishes with RESULT_OK.
        StandIn.await(skills::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(skills).getResultCode());
    }

    @Test
    public void numberRangeRefusesAnEndOverItsMaximum() throws Exception {
        FormInstanceActivity activity = create("f-expect");
        RecyclerView list = list(activity);
        // Row 8001 is a range with two number inputs: 5000 as the start and 200000 as the end.
        View range = row(list, positionOf(list, 8001, 0));
        ((CareerInfoLayout) range.findViewById(R.id.cil_text_1)).getEditText().setText("5000");
        ((CareerInfoLayout) range.findViewById(R.id.cil_text_2)).getEditText().setText("200000");
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        // The end exceeds its maximum, so the range is refused; only the text after the field's
        // name is checked.
        assertTrue(dialogMessage(), dialogMessage().contains(": Please fill in correct content"));
        // Cities is still empty, so both messages appear in the same dialog.
        assertTrue(dialogMessage().contains("Cities: Please select"));
    }

    @Test
    public void multiLineTextOpensTheInputWithItsLimitsAndTakesItsResult() throws Exception {
        FormInstanceActivity activity = create("f-intro");
        RecyclerView list = list(activity);
        // The 1001 row opens MultiLineTextInputActivity with request code 7864 and passes the
        // field's line count and its minimum and maximum length as extras.
        ShadowActivity.IntentForResult started = clickAndExpect(list, 1001, MultiLineTextInputActivity.class, 7864);
        assertEquals("MultiLineTextInputActivity.ACTION_INPUT", started.intent.getAction());
        assertEquals(5, started.intent.getIntExtra("MultiLineTextInputActivity.EXTRA_TEXT_LINES", 0));
        assertEquals(10, started.intent.getIntExtra("MultiLineTextInputActivity.EXTRA_TEXT_MIN", 0));
        assertEquals(500, started.intent.getIntExtra("MultiLineTextInputActivity.EXTRA_TEXT_MAX", 0));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("MultiLineTextInputActivity.EXTRA_TEXT", "I write\nAndroid apps."));
        // The newline in the returned text is shown as a space in the row.
        assertEquals("I write Android apps.", text(list, 1001, R.id.cil_select));
    }

    @Test
    public void editingDeletesAfterConfirmingAndLeavingWithEditsAsks() throws Exception {
        StandIn.login("demo");
        FormInstanceActivity activity = open("FormInstanceActivity.ACTION_EDIT", "FormInstanceActivity.EXTRA_INSTANCE_ID", "fi1");
        RecyclerView list = list(activity);
        // Editing fi1 as demo loads its stored name into the text row.
        assertEquals("Li Lei", ((CareerInfoLayout) row(list, positionOf(list, 1000, 0)).findViewById(R.id.cil_text)).getEditText().getText().toString());
        // unchanged: back leaves at once
        activity.onBackPressed();
        // Nothing was changed, so back finishes at once without asking.
        assertTrue(activity.isFinishing());

        activity = open("FormInstanceActivity.ACTION_EDIT", "FormInstanceActivity.EXTRA_INSTANCE_ID", "fi1");
        list = list(activity);
        ((CareerInfoLayout) row(list, positionOf(list, 1000, 0)).findViewById(R.id.cil_text)).getEditText().setText("Li Lei 2");
        activity.onBackPressed();
        assertEquals("Leave without saving?", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive button, so the activity is
        // finishing before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // The previous activity has finished, so each phase opens fi1 again.
        activity = open("FormInstanceActivity.ACTION_EDIT", "FormInstanceActivity.EXTRA_INSTANCE_ID", "fi1");
        list = list(activity);
        TextView delete = row(list, positionOf(list, 6000, 0)).findViewById(R.id.tv_delete);
        assertEquals("Delete Basic information", delete.getText().toString());
        delete.performClick();
        assertEquals("Delete Basic information?", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FormInstanceActivity deleting = activity;
        StandIn.await(deleting::isFinishing);
        // A confirmed delete waits for the server and then finishes with result code 128, carrying
        // the deleted instance's id in the result intent.
        assertEquals(128, shadowOf(activity).getResultCode());
        assertEquals("fi1", shadowOf(activity).getResultIntent().getStringExtra("FormInstanceActivity.EXTRA_INSTANCE_ID"));
    }

    @Test
    public void timeFieldTakesTheHourMinuteSecondWheels() throws Exception {
        // a seed whose interview time has hour, minute and second
        server.stop();
        // The server from setUp has just been stopped, and this one starts from a changed seed.
        // Every form's interview_time field gets six date flags, false three times and then true
        // three times.
        server = StandIn.start(seed -> {
            for (Object form : seed.getJSONArray("forms"))
                for (Object f : ((com.alibaba.fastjson.JSONObject) form).getJSONArray("fields"))
                    if ("interview_time".equals(((com.alibaba.fastjson.JSONObject) f).getString("id")))
                        ((com.alibaba.fastjson.JSONObject) f).put("date_flags", java.util.Arrays.asList(false, false, false, true, true, true));
        });
        // Clearing the default preferences removes the earlier login's stored values before fresh
        // logs in to the new server.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        StandIn.login("fresh");

        RecyclerView list = list(create("f-available"));
        // The time field is the second row of type 5000, found by searching from one past the
        // first.
        int time = positionOf(list, 5000, positionOf(list, 5000, 0) + 1);
        row(list, time).performClick();
        com.cynefen.up.ui.widget.wheel.AbstractWheel hours = ShadowDialog.getLatestDialog().findViewById(R.id.hour_wheel);
        // Setting the hour wheel to item 0 and scrolling 9 items lands on hour 9, which the row
        // shows zero-padded as 09.
        hours.setCurrentItem(0);
        hours.scroll(9);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        String text = ((CareerInfoLayout) row(list, time).findViewById(R.id.cil_select)).getText().toString();
        assertTrue(text, text.startsWith("09:"));
    }
}

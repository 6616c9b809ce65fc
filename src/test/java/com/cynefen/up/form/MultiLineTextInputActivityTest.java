/*
 * Drives the multi-line input screen through Robolectric with a starting text, a hint, a line
 * count and a range of 10 to 20 characters. It then checks that save is refused below that range
 * and above it, and accepted at its upper bound. The same EditText and counter view are read
 * throughout, so each step sees the text set by the step before it.
 */
package com.cynefen.up.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynefen.up.R;
import com.cynefen.up.ui.widget.BusinessWordLengthWatchEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The multi-line input keeps to the field's lines and length limits. */
@RunWith(RobolectricTestRunner.class)
public class MultiLineTextInputActivityTest {

    @Test
    public void savesOnlyATextWithinTheLengthLimits() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiLineTextInputActivity.class)
                .setAction("MultiLineTextInputActivity.ACTION_INPUT")
                .putExtra(MultiLineTextInputActivity.EXTRA_TEXT, "Hello")
                .putExtra(MultiLineTextInputActivity.EXTRA_HINT, "Tell us about you")
                .putExtra(MultiLineTextInputActivity.EXTRA_FIELD_LABEL, "Introduction")
                .putExtra(MultiLineTextInputActivity.EXTRA_TEXT_LINES, 5)
                .putExtra(MultiLineTextInputActivity.EXTRA_TEXT_MIN, 10)
                .putExtra(MultiLineTextInputActivity.EXTRA_TEXT_MAX, 20);
        // setup() runs the activity through create, start and resume, so the views and the options
        // menu exist before the first lookup.
        MultiLineTextInputActivity activity = Robolectric.buildActivity(MultiLineTextInputActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.wledt_edittext);
        shadowOf(activity).setCurrentFocus(input); // focused, as a user typing in it
        TextView counter = activity.findViewById(R.id.wledt_text);
        assertEquals("Hello", input.getText().toString());
        assertEquals("Tell us about you", input.getHint().toString());
        assertEquals(5, input.getMaxLines());
        // The counter shows the characters left before the max: 20 minus the 5 of "Hello" gives
        // 15.
        assertEquals("15", counter.getText().toString());

        // At 5 characters the text is under the minimum of 10, so saving shows a toast and the
        // activity stays open.
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        assertEquals("The content must be at least 10 characters", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        input.setText("I write Android apps daily");
        // The new text has 26 characters, 6 over the max of 20, so the counter goes negative: 20 -
        // 26 = -6.
        assertEquals("-6", counter.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        assertEquals("The content must be at most 20 characters", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A one-slot array lets the lambda record the last text it was given, because a captured
        // local must be effectively final.
        String[] heard = new String[1];
        ((BusinessWordLengthWatchEditText) activity.findViewById(R.id.edt_input)).setOnTextChangeListener(text -> heard[0] = text);
        input.setText("I write Android apps"); // exactly the max: still within the limit
        assertEquals("I write Android apps", heard[0]);
        // At 20 characters the counter is drawn in black, the colour asserted for a text inside
        // the limits.
        assertEquals(activity.getColor(R.color.black), counter.getCurrentTextColor());
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        // A valid save finishes with RESULT_OK and hands the text back under the same EXTRA_TEXT
        // key the screen was started with.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("I write Android apps", shadowOf(activity).getResultIntent().getStringExtra(MultiLineTextInputActivity.EXTRA_TEXT));
    }
}

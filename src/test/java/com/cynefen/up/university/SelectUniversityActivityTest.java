/*
 * Drives SelectUniversityActivity as a picker after logging in as demo against a fresh server: it
 * types a search, waits for the result list, checks the rows, and clicks the first to read the
 * University the activity returns. The list holds one match for "fudan" followed by a feedback row
 * for when no university fits, so the expected item count is two.
 */
package com.cynefen.up.university;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cynefen.up.PickersTestSupport;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.entity.University;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class SelectUniversityActivityTest {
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

    /** The form's university field searches, picks a university and gets it back. */
    @Test
    public void searchAndPickAUniversity() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectUniversityActivity.class);
        SelectUniversityActivity activity = Robolectric.buildActivity(SelectUniversityActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_content);

        PickersTestSupport.search(activity, "fudan");
        // Results arrive asynchronously, so the count is polled; two means one match plus the
        // trailing feedback row.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Fudan", PickersTestSupport.text(PickersTestSupport.row(list, 0), R.id.title));
        // The subtitle is the location path joined with " > " and ends in the full name, while the
        // title shows the short name.
        assertEquals("China > Shanghai > Fudan University", PickersTestSupport.text(PickersTestSupport.row(list, 0), R.id.subtitle));
        assertEquals(activity.getString(R.string.text_feedback_for_no_university), PickersTestSupport.text(PickersTestSupport.row(list, 1), R.id.title));

        PickersTestSupport.row(list, 0).performClick();
        // Clicking the row must return the University itself, keyed by EXTRA_UNIVERSITY, with the
        // same id and short name.
        University university = PickersTestSupport.result(activity).getParcelableExtra(SelectUniversityActivity.EXTRA_UNIVERSITY);
        assertEquals("uni-fudan", university.getId());
        assertEquals("Fudan", university.getName());
    }
}

/*
 * Opens SelectMajorActivity, logged in as demo, with the leaf-only extra. It searches, picks a
 * row, and reads the major back from the activity's result through PickersTestSupport; a server is
 * started and stopped around each test.
 */
package com.cynefen.up.major;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cynefen.up.PickersTestSupport;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.entity.Major;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class SelectMajorActivityTest {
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

    /** The form's major field (leaf only) searches, picks a major and gets it back. */
    @Test
    public void searchAndPickAMajor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMajorActivity.class)
                .putExtra("SelectMajorActivity.EXTRA_LEAF_ONLY", true);
        SelectMajorActivity activity = Robolectric.buildActivity(SelectMajorActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_content);

        PickersTestSupport.search(activity, "fin");
        // Searching "fin" must give two rows: Finance, then the feedback row for a missing major
        // after the match.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Finance", PickersTestSupport.text(PickersTestSupport.row(list, 0), R.id.title));
        assertEquals(activity.getString(R.string.text_feedback_for_no_major), PickersTestSupport.text(PickersTestSupport.row(list, 1), R.id.title));

        PickersTestSupport.row(list, 0).performClick();
        // Clicking the first row sets the result; the Major parcel under EXTRA_MAJOR must carry
        // the name Finance.
        Major major = PickersTestSupport.result(activity).getParcelableExtra(SelectMajorActivity.EXTRA_MAJOR);
        assertEquals("Finance", major.getName());
    }
}

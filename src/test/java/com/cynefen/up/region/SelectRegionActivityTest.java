/*
 * Tests the region picker with a logged-in demo user on a fresh server. A search lists the
 * matching regions followed by a feedback row. Picking a match returns it as the screen's result.
 * Tapping the feedback row opens a web page built from the user's uid and leaves the picker open.
 */
package com.cynefen.up.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cynefen.up.PickersTestSupport;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.entity.Region;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.util.WebUrls;
import com.cynefen.up.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class SelectRegionActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Logging in stores the uid that the feedback page's address is built from.
        StandIn.login("demo");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The form's region field (leaf only) searches, picks a district and gets it back. */
    @Test
    public void searchAndPickARegion() throws Exception {
        // The leaf-only extra is set, as the form's region field does. The second test leaves it
        // out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRegionActivity.class)
                .putExtra("SelectRegionActivity.EXTRA_LEAF_ONLY", true);
        SelectRegionActivity activity = Robolectric.buildActivity(SelectRegionActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_content);

        PickersTestSupport.search(activity, "hai");
        // Two rows mean one match for "hai" plus the feedback row, which follows the results.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Haidian", PickersTestSupport.text(PickersTestSupport.row(list, 0), R.id.title));
        assertEquals(activity.getString(R.string.text_feedback_for_no_region), PickersTestSupport.text(PickersTestSupport.row(list, 1), R.id.title));

        PickersTestSupport.row(list, 0).performClick();
        // PickersTestSupport.result reads the intent that the activity set as its result when the
        // row was clicked.
        Region region = PickersTestSupport.result(activity).getParcelableExtra(SelectRegionActivity.EXTRA_REGION);
        assertEquals("Haidian", region.getName());
    }

    /** The feedback row after the results opens the feedback page for the user's uid. */
    @Test
    public void theFeedbackRowOpensTheFeedbackPage() throws Exception {
        SelectRegionActivity activity = Robolectric.buildActivity(SelectRegionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectRegionActivity.class)).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_content);
        PickersTestSupport.search(activity, "nowhere");
        // A search with no match leaves only the feedback row, so it sits at position 0.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        PickersTestSupport.row(list, 0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected address is built from the same uid the login in setUp stored, so it must
        // equal the one the screen used.
        String uid = new AppPreference(activity).getUid();
        assertEquals(WebUrls.instance.getFeedbackUrl(uid), page.getStringExtra(WebViewActivity.Companion.getExtraUrl()));
        // Opening the feedback page does not close the picker, unlike picking a region.
        assertFalse(activity.isFinishing());
    }
}

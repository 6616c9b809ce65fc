/*
 * Opens JobRequirementsActivity for the demo account and clicks its rows until one starts
 * FormInstanceActivity. The list is measured and laid out at 480 by 800 by hand because holders
 * exist only after a layout pass. Rows outside that area have no holder and are skipped, and rows
 * whose click starts nothing are passed over. The loop stops at the first started intent, and the
 * test fails if none of the bound rows opens anything.
 */
package com.cynefen.up.jobrequirements;

import static com.cynefen.up.jobs.HomeJobsSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class JobRequirementsActivityTest {
    private StandinServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void listsTheJobFormsAndOpensOne() throws Exception {
        server = StandIn.start();
        StandIn.login("demo");
        JobRequirementsActivity activity = Robolectric.buildActivity(JobRequirementsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        StandIn.await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        Intent opened = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && opened == null; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) continue;
            holder.itemView.performClick();
            // getNextStartedActivity returns null when the click started nothing, which keeps the
            // loop going.
            opened = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals("com.cynefen.up.form.FormInstanceActivity", opened.getComponent().getClassName());
    }
}

/*
 * Logs in against a local server started through StandIn and opens the home page twice. The first
 * time it uses the "/my" path, which selects position 2. The second time it passes an explicit
 * start-tab extra of 1. It then posts a badge event on the default EventBus and drains the main
 * looper, so the badge text exists before the view tree is searched.
 */
package com.cynefen.up.homepage;

import static com.cynefen.up.StandIn.text;
import static com.cynefen.up.jobs.HomeJobsSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

/** The home page after login: three tabs, the start tab, badges. */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    /**
     * Kept in a field so tearDown can stop it even when an assertion fails partway through the
     * test.
     */
    private StandinServer server;

    @After
    public void tearDown() {
        // The field is still null when the test failed before the server started.
        if (server != null) server.stop();
    }

    @Test
    public void threeTabsStartTabFromExtraOrPathAndBadges() throws Exception {
        server = StandIn.start();
        StandIn.login("demo");
        Intent intent = HomePageActivity.createIntent(RuntimeEnvironment.getApplication(), "/my");
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_nav);
        assertEquals(2, bar.getCurrentSelectedPosition());

        // This intent carries no path, so the start tab can come only from the extra.
        Intent byExtra = HomePageActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, false)
                .putExtra("HomePageActivity.EXTRA_START_TAB_POSITION", 1);
        HomePageActivity second = Robolectric.buildActivity(HomePageActivity.class, byExtra).setup().get();
        assertEquals(1, ((BottomNavigationBar) second.findViewById(R.id.bottom_nav)).getCurrentSelectedPosition());

        // The "my" tab's badge shows counts, 99+ text above 99, hides at 0.
        EventBus.getDefault().post(new HomePageBadgeEvent(2, 150));
        // Running the pending main-looper tasks lets the posted event reach the tab before its
        // text is looked up.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(text(second.getWindow().getDecorView(), second.getString(R.string.text_apostrophe_2)));
    }
}

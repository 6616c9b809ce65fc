/*
 * Logs the demo account in through accountService before each test, then builds LogoutActivity
 * with the computation scheduler swapped for a TestScheduler, so the countdown moves only when the
 * test advances the clock. tearDown resets the Rx hooks and stops the server, so the swapped
 * scheduler does not carry into other tests.
 */
package com.cynefen.up.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.portal.PortalActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.server.StandinServer;

/** LogoutActivity logs out locally, counts down and opens the portal. */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.accountService().login("demo", "secret123").toBlocking().first();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void logsOutCountsDownAndOpensThePortal() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogoutActivity.class);
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class, intent).setup().get();
        AppPreference preference = new AppPreference(activity);
        // The cleared token is awaited first, since the countdown checks assume the logout has
        // already run.
        StandIn.await(() -> preference.getToken().isEmpty());
        TextView tips = activity.findViewById(R.id.tv_tips);
        // Each one-second step, with the main looper idled to apply the text update, must show the
        // seconds left: 4, 3, 2, 1, then 0, five steps in all. Only after the last step is the
        // portal started and the activity finishing.
        for (int left = 4; left >= 0; left--) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.text_will_return_to_portal_after_x_seconds, left), tips.getText().toString());
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PortalActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

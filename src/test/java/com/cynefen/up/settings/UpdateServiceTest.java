/*
 * Checks UpdateService.getUpdateInfo against the release served by the server from StandIn.start:
 * a newer build is reported with its version code and download URL, and a failing package lookup
 * yields only an error. Each test starts a fresh server and stops it afterwards. check turns the
 * observable into a list of Notification events, so an error can be asserted rather than thrown.
 */
package com.cynefen.up.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.cynefen.up.StandIn;
import com.cynefen.up.data.entity.UpdateInfo;
import com.cynefen.up.data.source.UpdateService;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.data.source.remote.UpdateApiImpl;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Notification;
import standin.server.StandinServer;

/** The update check's rules against the stand-in server's release. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    private StandinServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the service gets the given context; the API and AppPreference always use app, so
     * swapping the context changes the package lookup alone. materialize wraps every value, error
     * and completion as a Notification, so an error ends up in the list instead of being thrown by
     * single.
     */
    private List<Notification<UpdateInfo>> check(Context context) {
        return new UpdateService(new UpdateApiImpl(app), context, new AppPreference(app))
                .getUpdateInfo().materialize().toList().toBlocking().single();
    }

    @Test
    public void theServersNewerReleaseIsNotTheLatest() {
        // The first event must be an OnNext carrying the info; an error notification has no value
        // to read here.
        UpdateInfo info = check(app).get(0).getValue();
        assertEquals(33, info.getVersionCode());
        assertFalse(info.isLatestVersion());
        assertTrue(info.getAbsoluteUrl().endsWith("/files/apk/up-1.3.3.apk"));
    }

    @Test
    public void aFailedPackageLookupEndsTheCheckWithTheErrorAlone() {
        Context unknownPackage = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.cynefen.not.installed";
            }
        };
        List<Notification<UpdateInfo>> events = check(unknownPackage);
        // A single event means no value came before the error: materialize turns onError into the
        // last item and then completes the list.
        assertEquals(1, events.size());
        assertTrue(events.get(0).isOnError());
    }
}

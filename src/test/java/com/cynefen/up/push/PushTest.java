package com.cynefen.up.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.cynefen.up.Application;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.invitation.InvitationActivity;
import com.cynefen.up.invitation2.InvitationEvent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandinServer;

/** The push token is uploaded once logged in; arrived and clicked pushes. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private StandinServer server;
    private final List<InvitationEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(InvitationEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    private static void push(String type, String content) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        Application app = (Application) RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message).putExtra(PushMessageReceiver.EXTRA_MESSAGE_TYPE, type));
    }

    @Test
    public void tokenUploadedAfterLoginAndPushesRefreshAndOpen() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        AppPreference preference = new AppPreference(app);
        // The app registered at start; the id reached the receiver while logged out, so nothing was uploaded.
        StandIn.await(() -> !preference.getMiRegId().isEmpty());
        assertFalse(preference.getBoundMiPushToServer());

        // Logged in (the token goes with the log-in); on the next start the receiver uploads it when unbound.
        StandIn.login("demo");
        assertTrue(preference.getBoundMiPushToServer());
        JSONObject demo = server.db.getJSONArray("accounts").getJSONObject(0);
        assertEquals(preference.getMiRegId(), demo.remove("push_token"));
        preference.setBoundMiPushToServer(false);
        MiPushClient.registerPush(app, "id", "key");
        StandIn.await(preference::getBoundMiPushToServer);
        assertEquals(preference.getMiRegId(), demo.getString("push_token"));

        // An arrived invitation push tells the lists to refresh; one for another account is ignored.
        push("arrived", "{\"type\":\"invitation\",\"id\":\"i1\",\"target\":\"someone-else\"}");
        push("arrived", "{\"type\":\"invitation\",\"id\":\"i1\"}");
        StandIn.await(() -> !events.isEmpty());
        assertEquals(1, events.size());
        assertEquals("i1", events.get(0).getId());

        // A clicked push opens the invitation when the home page is up, else the launcher.
        push("clicked", "{\"type\":\"invitation\",\"id\":\"i2\"}");
        StandIn.await(() -> true);
        Intent launched = Shadows.shadowOf(app).getNextStartedActivity();
        assertFalse(InvitationActivity.class.getName().equals(launched.getComponent().getClassName()));
        Robolectric.buildActivity(HomePageActivity.class).setup(); // registers itself with the app
        push("clicked", "{\"type\":\"invitation\",\"id\":\"i2\"}");
        StandIn.await(() -> true);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(InvitationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("i2", opened.getStringExtra("InvitationActivity.EXTRA_INVITATION_ID"));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}

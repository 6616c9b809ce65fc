/*
 * Exercises BindPhoneActivity for the nophone account, which the server reports as needing a
 * phone. The bind helper types a number, waits for the send-code button, clicks it, reads the code
 * the server issued through AccountScreens.code, and submits. Started with the after-login action,
 * binding must lead to HomePageActivity, and two Back presses must log out to PortalActivity and
 * clear the token. Started with the plain bind action, binding must only finish the screen.
 */
package com.cynefen.up.bindphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.cynefen.up.AccountScreens;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.portal.PortalActivity;
import com.cynefen.up.ui.widget.CareerInfoLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandinServer;

/** Bind phone after login (then home), from account settings (then back), and Back twice logs out. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    private StandinServer server;
    private AccountService accounts;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        accounts = StandIn.accountService();
        // Logs in through the service before any screen is built; blocking on first() makes the
        // login complete before the activity starts.
        accounts.login("nophone", "secret123").toBlocking().first();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The action string decides which flow the activity follows: after login or from account
     * settings.
     */
    private BindPhoneActivity start(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).setAction(action);
        return Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    }

    private void bind(BindPhoneActivity activity) throws Exception {
        Button submit = activity.findViewById(R.id.btn_submit);
        ((CareerInfoLayout) activity.findViewById(R.id.cil_phone_number)).getEditText().setText("13600136000");
        Button send = activity.findViewById(R.id.btn_get_verify_code);
        // Clicking before the button is enabled would do nothing, so the test waits for it to
        // enable after the number is typed.
        StandIn.await(send::isEnabled);
        send.performClick();
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(AccountScreens.code(server, "13600136000"));
        StandIn.await(submit::isEnabled);
        submit.performClick();
    }

    @Test
    public void bindAfterLoginOpensTheHomePage() throws Exception {
        BindPhoneActivity activity = start("BindPhoneActivity.ACTION_BIND_AFTER_LOGIN");
        // The account must start unbound, so the false result after binding shows that binding
        // changed it.
        assertTrue(accounts.needToBindPhone());
        bind(activity);
        Intent next = AccountScreens.awaitStarted(activity);
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(accounts.needToBindPhone());
    }

    @Test
    public void bindFromAccountSettingsReturns() throws Exception {
        BindPhoneActivity activity = start("BindPhoneActivity.ACTION_BIND");
        bind(activity);
        StandIn.await(activity::isFinishing);
        assertFalse(accounts.needToBindPhone());
        // With the plain bind action nothing is started; the screen only finishes and returns to
        // where it was opened.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backTwiceAfterLoginLogsOut() throws Exception {
        BindPhoneActivity activity = start("BindPhoneActivity.ACTION_BIND_AFTER_LOGIN");
        activity.onBackPressed();
        // The first Back only shows the exit hint in a toast and keeps the screen open.
        assertEquals(activity.getString(R.string.text_click_once_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Intent next = AccountScreens.awaitStarted(activity);
        assertEquals(PortalActivity.class.getName(), next.getComponent().getClassName());
        // An empty token after the second Back shows that the stored session was cleared.
        assertEquals("", new AppPreference(activity).getToken());
    }
}

/*
 * Tests password retrieval against a fresh server. setUp types a phone number and requests an SMS
 * code. Each test then reads the issued code from the server through AccountScreens, fills the
 * code and a new password, and submits. A valid pair finishes the screen with a token stored and
 * makes the new password work for login. A wrong code shows a toast and keeps the screen open
 * without a token.
 */
package com.cynefen.up.retrievepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.cynefen.up.AccountScreens;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.ui.widget.CareerInfoLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandinServer;

/** Retrieve the password with phone, SMS code and a new password, then logged in. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordActivityTest {
    private StandinServer server;
    private RetrievePasswordActivity activity;
    private Button submit;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        activity = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        submit = activity.findViewById(R.id.btn_submit);
        ((CareerInfoLayout) activity.findViewById(R.id.cil_phone_number)).getEditText().setText("13800138000");
        // The send button enables only after the phone number is typed, so it is awaited before
        // the click that asks the server for a code.
        Button send = activity.findViewById(R.id.btn_get_verify_code);
        StandIn.await(send::isEnabled);
        send.performClick();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fill(String code, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(code);
        ((CareerInfoLayout) activity.findViewById(R.id.cil_password)).getEditText().setText(password);
    }

    @Test
    public void resetThenLoggedInWithTheNewPassword() throws Exception {
        // The code is read from the server only after setUp's request issued it. The password
        // "abc12 " is one the test expects to be rejected.
        fill(AccountScreens.code(server, "13800138000"), "abc12 ");
        // The condition is always true, so this wait does not block on any state before the button
        // is checked.
        StandIn.await(() -> true);
        assertFalse(submit.isEnabled());
        ((CareerInfoLayout) activity.findViewById(R.id.cil_password)).getEditText().setText("newpass1");
        // Replacing the password with "newpass1" is what makes submit enabled, so the same valid
        // code can be used.
        StandIn.await(submit::isEnabled);
        submit.performClick();
        StandIn.await(activity::isFinishing);
        assertFalse(new AppPreference(activity).getToken().isEmpty());
        // toBlocking().first() throws if the login fails, so this line alone fails the test unless
        // the new password took effect.
        StandIn.accountService().login("demo", "newpass1").toBlocking().first();
    }

    @Test
    public void aWrongCodeIsToldAndTheScreenStays() throws Exception {
        // The issued code is fetched and dropped. The test relies on "000000" not matching it.
        AccountScreens.code(server, "13800138000");
        fill("000000", "newpass1");
        StandIn.await(submit::isEnabled);
        submit.performClick();
        // Waits for a toast whose text mentions "code", shown when the server rejects the code.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("code"));
        assertFalse(activity.isFinishing());
        assertTrue(new AppPreference(activity).getToken().isEmpty());
    }
}

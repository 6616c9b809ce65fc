/*
 * Logs in as demo with secret123, opens ChangePasswordActivity, and fills its three password
 * fields through fill before clicking submit. A mismatched confirmation must be refused with a
 * toast while the screen stays open. Matching fields must change the password on the server, which
 * a later login with the new password proves. A wrong current password must be rejected by the
 * server, and its message must appear in a toast.
 */
package com.cynefen.up.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.AccountService;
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

/** Change the password, as account settings opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private StandinServer server;
    private AccountService accounts;
    private ChangePasswordActivity activity;
    private Button submit;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        accounts = StandIn.accountService();
        accounts.login("demo", "secret123").toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class);
        activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        LinearLayout root = (LinearLayout) ((CareerInfoLayout) activity.findViewById(R.id.cil_password)).getParent();
        // The submit button is found as the last child of the layout holding the current-password
        // field, so changing that layout's child order breaks this lookup.
        submit = (Button) root.getChildAt(root.getChildCount() - 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fill(String old, String fresh, String confirm) {
        ((CareerInfoLayout) activity.findViewById(R.id.cil_password)).getEditText().setText(old);
        ((CareerInfoLayout) activity.findViewById(R.id.cil_new_password)).getEditText().setText(fresh);
        ((CareerInfoLayout) activity.findViewById(R.id.cil_confirm_new_password)).getEditText().setText(confirm);
        // Running the main looper's pending work lets the field listeners update the submit
        // button's enabled state before it is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aMismatchedConfirmationIsRefusedThenThePasswordChanges() throws Exception {
        // With all fields empty the button starts disabled.
        assertFalse(submit.isEnabled());
        fill("secret123", "newpass1", "newpass2");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The toast is asserted right after the click with no wait, so the mismatch must be
        // refused on the spot.
        assertEquals(activity.getString(R.string.errormsg_password_duplicate), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        fill("secret123", "newpass1", "newpass1");
        submit.performClick();
        StandIn.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.text_change_password_success), ShadowToast.getTextOfLatestToast());
        // first() throws if logging in with the new password fails, so this line is the check that
        // the change reached the server.
        accounts.login("demo", "newpass1").toBlocking().first();
    }

    @Test
    public void aWrongOldPasswordIsToldByTheServer() throws Exception {
        fill("wrongold", "newpass1", "newpass1");
        submit.performClick();
        // The server's message is matched by substring, and String.valueOf turns a missing toast
        // into "null" instead of throwing.
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("current password is wrong"));
        assertFalse(activity.isFinishing());
    }
}

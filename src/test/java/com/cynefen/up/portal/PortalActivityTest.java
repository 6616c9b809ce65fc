/*
 * Builds PortalActivity for each test as the splash would, through companion.createIntent with
 * true, and drives its login and register forms via the data binding taken from ll_container.
 * READ_PHONE_STATE is granted before the activity is built. Tests that need a countdown swap the
 * computation scheduler for a TestScheduler, which tearDown resets. awaitStarted() waits for the
 * next started intent and type() fills a field by id. The tests cover login and its validation,
 * binding a phone, registering with the code the server sent by SMS, the code's countdown, and the
 * protocol link.
 */
package com.cynefen.up.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.Button;
import android.widget.EditText;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.bindphone.BindPhoneActivity;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.databinding.PortalActBinding;
import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import standin.server.StandinServer;

/** Log in, register, SMS code (portal) and protocol: PortalActivity as the splash starts it. */
@RunWith(RobolectricTestRunner.class)
public class PortalActivityTest {
    private StandinServer server;
    private PortalActivity activity;
    private PortalActBinding binding;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Intent intent = PortalActivity.companion.createIntent(RuntimeEnvironment.getApplication(), true);
        activity = Robolectric.buildActivity(PortalActivity.class, intent).setup().get();
        binding = DataBindingUtil.getBinding(activity.findViewById(R.id.ll_container));
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    private Intent awaitStarted() throws InterruptedException {
        // getNextStartedActivity hands out each intent only once, so the condition stores what it
        // gets in a one-element array; the lambda can write to it because the array reference
        // itself never changes.
        Intent[] started = new Intent[1];
        StandIn.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * setText fills the field directly, so text watchers run but no key events are sent.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginStoresTheAccountAndOpensTheHomePage() throws Exception {
        // Spaces around the account name must not stop the login, and the stored uid must then
        // begin with u1.
        type(R.id.edt_account, " demo ");
        type(R.id.edt_password, "secret123");
        binding.loginButton.performClick();
        Intent next = awaitStarted();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("HomePageActivity.EXTRA_SPLASH_SCREEN_CLICKED", false));
        assertTrue(activity.isFinishing());
        assertEquals("u1", new AppPreference(activity).getUid().substring(0, 2));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreTold() throws Exception {
        // Login starts disabled while both fields are empty. Enter (key code 66, action 0, a key
        // down) on the password field still validates and toasts both errors joined by a newline.
        assertFalse(binding.loginButton.isEnabled());
        activity.findViewById(R.id.edt_password).dispatchKeyEvent(new android.view.KeyEvent(0, 66));
        assertEquals(activity.getString(R.string.errormsg_login_account_empty) + "\n" + activity.getString(R.string.errormsg_password_empty),
                ShadowToast.getTextOfLatestToast());
        type(R.id.edt_account, "demo");
        type(R.id.edt_password, "wrong");
        binding.loginButton.performClick();
        // A wrong password is told in a toast, login is enabled again for another try, and no
        // screen is started.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast().contains("wrong account or password"));
        assertTrue(binding.loginButton.isEnabled());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anAccountWithoutPhoneGoesToBindPhone() throws Exception {
        // Logging in with the nophone account must lead to BindPhoneActivity with the
        // bind-after-login action instead of the home page.
        type(R.id.edt_account, "nophone");
        type(R.id.edt_password, "secret123");
        binding.loginButton.performClick();
        Intent next = awaitStarted();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BindPhoneActivity.ACTION_BIND_AFTER_LOGIN", next.getAction());
    }

    @Test
    public void registerWithTheIssuedCodeLogsTheNewAccountIn() throws Exception {
        binding.switchButton.performClick();
        // executePendingBindings applies the switch to the binding at once, so the register form
        // is visible before the check.
        binding.executePendingBindings();
        assertEquals(android.view.View.VISIBLE, binding.formLayout.getVisibility());
        type(R.id.edt_phonenumber, "13700137000");
        binding.sendCodeButton.performClick();
        StandIn.await(() -> server.lastSms("13700137000") != null);
        // The code is read from the last SMS the server sent to that number, taking the six digits
        // after " is ": a message ending "is 123456." yields 123456.
        String code = server.lastSms("13700137000").replaceAll(".* is (\\d{6}).*", "$1");
        type(R.id.edt_verify_code, code);
        // The register button must stay disabled for "12345 " and become usable with "newpass1";
        // bindings are flushed before the click.
        type(R.id.edt_regist_password, "12345 ");
        assertFalse(binding.registerButton.isEnabled());
        type(R.id.edt_regist_password, "newpass1");
        binding.executePendingBindings();
        binding.registerButton.performClick();
        Intent next = awaitStarted();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(new AppPreference(activity).getToken());
    }

    @Test
    public void smsCodeNeedsElevenDigitsAndCountsDownSixtySeconds() throws Exception {
        // The clock replaces the computation scheduler, so the 60-second countdown moves only as
        // the test advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        binding.switchButton.performClick();
        Button send = binding.sendCodeButton;
        // Ten digits leave the send button disabled; eleven enable it.
        type(R.id.edt_phonenumber, "1370013700");
        assertFalse(send.isEnabled());
        type(R.id.edt_phonenumber, "13700137000");
        assertTrue(send.isEnabled());
        send.performClick();
        assertFalse(send.isEnabled());
        StandIn.await(() -> activity.getString(R.string.text_request_verify_code_success).equals(ShadowToast.getTextOfLatestToast()));
        // One second after the success toast the button reads 59. Through each of the next 59
        // seconds, with the main looper idled, it stays disabled; at 60 seconds it is enabled
        // again with its original label.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        StandIn.await(() -> send.getText().toString().equals(activity.getString(R.string.text_get_again_after_x_seconds, 59)));
        for (int i = 0; i < 59; i++) {
            assertFalse(send.isEnabled());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(send.isEnabled());
        assertEquals(activity.getString(R.string.text_get_verify_code), send.getText().toString());
    }

    @Test
    public void theProtocolOpensInTheBrowserWithoutMenu() {
        binding.switchButton.performClick();
        // The agreement text is tapped after switching to the register form; it must open
        // WebViewActivity on the privacy URL with the toolbar menu hidden.
        binding.agreementText.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://asset.example/provision/privacy.html", next.getStringExtra(WebViewActivity.Companion.getExtraUrl()));
        assertTrue(next.getBooleanExtra(WebViewActivity.Companion.getExtraHideToolbarMenu(), false));
    }
}

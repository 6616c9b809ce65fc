/*
 * Tests each job of the settings screen, opened with the same Anko-built intent the My tab sends.
 * Every test first calls serve, which starts the server with either the default seed or one whose
 * first release has allowAppUpdate overwritten, and logs in as demo. tap finds a preference row by
 * its key string in one of the two fragment containers and clicks it. awaitDialog and text read
 * the resulting dialog while skipping the untitled loading dialog. The tests cover update checks,
 * changelog, feedback, logout and the account rows, asserting on toasts, dialogs, started intents
 * and stored preferences.
 */
package com.cynefen.up.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynefen.up.Application;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.bindphone.BindPhoneActivity;
import com.cynefen.up.changepassword.ChangePasswordActivity;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.portal.PortalActivity;
import com.cynefen.up.webview.WebViewActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandinServer;

/** The settings screen's jobs, each from the intent the My tab sends, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private StandinServer server;
    private Application app;
    private AppPreference preference;

    /**
     * No server is started here. Each test calls serve, so it can choose its seed first.
     */
    @Before
    public void setUp() throws Exception {
        app = (Application) RuntimeEnvironment.getApplication();
        preference = new AppPreference(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the server (the seed's one release edited when allowAppUpdate is given), logs in as demo. */
    private void serve(Boolean allowAppUpdate) throws Exception {
        // With null the default seed is used as is. Otherwise the first release in the seed gets
        // allowAppUpdate set before the server starts.
        server = allowAppUpdate == null ? StandIn.start()
                : StandIn.start(seed -> seed.getJSONArray("releases").getJSONObject(0).put("allowAppUpdate", allowAppUpdate));
        StandIn.login("demo");
    }

    private SettingsActivity open() {
        Intent intent = org.jetbrains.anko.internals.AnkoInternals.createIntent(app, SettingsActivity.class, new kotlin.Pair[0]);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /** Taps the preference row with the given key in the fragment's list. */
    private static void tap(SettingsActivity activity, int container, int key) {
        // Looks the PreferenceFragment up by its container id, either the account section or the
        // about-us section.
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(container);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compares each row's Preference key with the string resource's value, so a key whose
            // text changes in resources is still found.
            if (activity.getString(key).equals(((android.preference.Preference) list.getAdapter().getItem(i)).getKey())) {
                // The row's view is built from the adapter and passed along, with the position
                // also used as the id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // Failing loudly here keeps a renamed or missing key from passing the test silently.
        throw new AssertionError("no preference " + activity.getString(key));
    }

    /**
     * Waits for the latest dialog to be a showing AlertDialog with a visible title or message,
     * then returns it.
     */
    private static AlertDialog awaitDialog() throws InterruptedException {
        // The loading dialog (an AlertDialog too) has neither title nor message.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && (!text(ShadowDialog.getLatestDialog(), android.R.id.message).isEmpty() || !text(ShadowDialog.getLatestDialog(), R.id.alertTitle).isEmpty()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // Absent or hidden views read as "", which is what lets awaitDialog pass over the loading
        // dialog.
        return view == null || view.getVisibility() != android.view.View.VISIBLE ? "" : view.getText().toString();
    }

    @Test
    public void recreatedScreenShowsEachSectionOnce() throws Exception {
        serve(null);
        Intent intent = org.jetbrains.anko.internals.AnkoInternals.createIntent(app, SettingsActivity.class, new kotlin.Pair[0]);
        // recreate() destroys and rebuilds the activity. A count of one child in each container
        // shows the fragments were not added a second time.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().recreate().get();
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.fl_settings_account)).getChildCount());
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.fl_settings_about_us)).getChildCount());
    }

    @Test
    public void checkUpdateWhenCurrentSaysSo() throws Exception {
        serve(null);
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // With the installed version code raised to 33, the same value the skip test finds stored,
        // the check finds nothing newer and only toasts.
        installed.versionCode = 33;
        SettingsActivity activity = open();
        tap(activity, R.id.fl_settings_about_us, R.string.key_check_update);
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.text_is_new_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        serve(null);
        SettingsActivity activity = open();
        tap(activity, R.id.fl_settings_about_us, R.string.key_check_update);
        AlertDialog dialog = awaitDialog();
        assertEquals("Faster job feed.\nBug fixes.", text(dialog, android.R.id.message));
        assertEquals(app.getString(R.string.text_do_not_update_currently), dialog.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();

        // The downloader hands its events to the main thread in delayed messages: let the clock run too.
        StandIn.await(() -> {
            // Each poll advances the main looper clock by 20 ms, so delayed messages from the
            // downloader are delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file sits in the cache directory and is shared through the app's content
        // provider for the installer.
        assertEquals("content://com.cynefen.up.provider/cache/up-1.3.3.apk", install.getData().toString());
        File apk = new File(app.getCacheDir(), "up-1.3.3.apk");
        JSONObject seed = JSON.parseObject(Files.readString(Paths.get(StandinServer.DEFAULT_SEED)));
        // The saved file must match, byte for byte, the base64 content the default seed serves for
        // that path.
        assertArrayEquals(Base64.getDecoder().decode(seed.getJSONObject("files").getString("apk/up-1.3.3.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void skipThisVersionIsRemembered() throws Exception {
        // With allowAppUpdate true, the negative button skips this version, so its code 33 is
        // stored as ignored.
        serve(true);
        SettingsActivity activity = open();
        tap(activity, R.id.fl_settings_about_us, R.string.key_check_update);
        awaitDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(33, preference.getIgnoredUpdateVersion());
    }

    @Test
    public void updateNotAllowedOffersOnlyIKnow() throws Exception {
        serve(false);
        SettingsActivity activity = open();
        tap(activity, R.id.fl_settings_about_us, R.string.key_check_update);
        AlertDialog dialog = awaitDialog();
        assertEquals(app.getString(R.string.text_i_know), dialog.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals(android.view.View.GONE, dialog.getButton(Dialog.BUTTON_POSITIVE).getVisibility());
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, preference.getIgnoredUpdateVersion());
    }

    @Test
    public void checkUpdateErrorIsToldAndLoadingEnds() throws Exception {
        serve(null);
        SettingsActivity activity = open();
        // The server stops after the screen is open, so only the check request fails. The test
        // expects a toast and the loading dialog to be gone.
        server.stop();
        tap(activity, R.id.fl_settings_about_us, R.string.key_check_update);
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    @Test
    public void changelogShowsInADialog() throws Exception {
        serve(null);
        SettingsActivity activity = open();
        tap(activity, R.id.fl_settings_about_us, R.string.key_changelog);
        AlertDialog dialog = awaitDialog();
        // The changelog dialog has only a confirm button and a visible title; text() returns ""
        // for a hidden title.
        assertEquals(app.getString(R.string.text_confirm), dialog.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        assertNotNull(dialog.findViewById(R.id.alertTitle));
        assertEquals(app.getString(R.string.text_changelog), text(dialog, R.id.alertTitle));
    }

    @Test
    public void feedbackOpensTheWebPageWithTheUserId() throws Exception {
        serve(null);
        SettingsActivity activity = open();
        tap(activity, R.id.fl_settings_about_us, R.string.key_feedback);
        // Feedback starts the web page directly from the tap, so no wait is needed. The page's
        // toolbar menu is hidden by an extra.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.company.example/help/feedback?uid=u1", intent.getStringExtra(WebViewActivity.companion.getExtraUrl()));
        assertTrue(intent.getBooleanExtra(WebViewActivity.companion.getExtraHideToolbarMenu(), false));
    }

    @Test
    public void logoutAfterConfirmingClearsTheLoginAndGoesToThePortal() throws Exception {
        serve(null);
        SettingsActivity activity = open();
        tap(activity, R.id.fl_settings_about_us, R.string.key_logout);
        AlertDialog dialog = awaitDialog();
        assertEquals(app.getString(R.string.text_confirm_logout), text(dialog, android.R.id.message));
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Confirming logout finishes the screen. Only then are the cleared uid and token checked.
        StandIn.await(activity::isFinishing);
        assertEquals("", preference.getUid());
        assertEquals("", preference.getToken());
        Intent portal = shadowOf(app).getNextStartedActivity();
        assertEquals(PortalActivity.class.getName(), portal.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so the portal replaces the whole back
        // stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, portal.getFlags());
    }

    @Test
    public void accountSettingsShowThePhoneAndOpenBindPhoneAndChangePassword() throws Exception {
        serve(null);
        SettingsActivity activity = open();
        assertEquals(app.getString(R.string.title_activity_new_settings), activity.getSupportActionBar().getTitle());
        // The phone number reaches the bind-phone row's hint asynchronously, and the hint view may
        // not exist yet, so both are polled.
        StandIn.await(() -> {
            TextView hint = activity.findViewById(R.id.tv_hint);
            return hint != null && "13800138000".equals(hint.getText().toString());
        });
        tap(activity, R.id.fl_settings_account, R.string.key_bind_phone_number);
        Intent bindPhone = shadowOf(app).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bindPhone.getComponent().getClassName());
        assertEquals("BindPhoneActivity.ACTION_BIND", bindPhone.getAction());
        tap(activity, R.id.fl_settings_account, R.string.key_change_password);
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

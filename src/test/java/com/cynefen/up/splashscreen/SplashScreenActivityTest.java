/*
 * Launches SplashScreenActivity as the launcher would and asserts where it leads for three account
 * states: logged out to PortalActivity, logged in as demo to HomePageActivity, logged in as
 * nophone to BindPhoneActivity with a bind-after-login action. Each test runs against a fresh
 * server, and next polls until the splash has started its next screen. The logged-out test also
 * checks the side effects: the enabled flag, and the config and next ad fetched in the background
 * with the ad image stored on disk. A splash brought to the front finishes without starting
 * anything.
 */
package com.cynefen.up.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cynefen.up.Application;
import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.bindphone.BindPhoneActivity;
import com.cynefen.up.data.source.AdService;
import com.cynefen.up.data.source.remote.AdApiImpl;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.portal.PortalActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinServer;

/** From the launcher, the splash screen goes on to the portal, bind phone or the home page. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private StandinServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        app = (Application) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void logIn(String account) {
        StandIn.login(account);
    }

    private SplashScreenActivity launch() {
        // The package manager's launch intent is used so the activity sees the same intent it gets
        // from the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
    }

    /** The next screen the splash starts, once its delay is over. */
    private Intent next(SplashScreenActivity splash) throws InterruptedException {
        // Peeking leaves the intent in the queue; getNextStartedActivity then consumes it, so each
        // started screen is returned once.
        StandIn.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void loggedOutGoesToThePortalAfterFetchingTheNextAdAndTheConfig() throws Exception {
        // Taken before launch, so the at-least-2000 ms check below covers the whole time from
        // creation to navigation.
        long started = System.currentTimeMillis();
        SplashScreenActivity splash = launch();
        assertEquals("1.0.0 example-channel", ((TextView) splash.findViewById(R.id.tv_version_and_channel)).getText().toString());
        // Back is ignored during the delay; had it finished the activity, isFinishing would
        // already be true here.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        Intent next = next(splash);
        assertTrue(System.currentTimeMillis() - started >= 2000);
        assertEquals(PortalActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Set once the splash is through; with this flag set, a later presenter start navigates at
        // once.
        assertTrue(app.getEnabledFlag());

        // In the background: the config, and the next ad with its image file for the next launch.
        AdService ads = new AdService(app, new AdApiImpl(app), new AppPreference(app));
        StandIn.await(() -> app.getAppPatterns() != null && ads.getLocalSplashScreenAd() != null);
        File image = ads.getSplashScreenAdImageLocalFile(ads.getLocalSplashScreenAd().getImage().getUrl());
        // The ad entry and its image file are checked separately; waiting until the file is
        // non-empty confirms the image was downloaded, not just listed.
        StandIn.await(() -> image.length() > 0);
    }

    @Test
    public void loggedInGoesToTheHomePage() throws Exception {
        logIn("demo");
        assertEquals(HomePageActivity.class.getName(), next(launch()).getComponent().getClassName());
    }

    @Test
    public void loggedInWithoutPhoneGoesToBindPhoneAndKeepsTheSplash() throws Exception {
        logIn("nophone");
        SplashScreenActivity splash = launch();
        Intent next = next(splash);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BindPhoneActivity.ACTION_BIND_AFTER_LOGIN", next.getAction());
        // Unlike the portal and home page cases, the splash stays open while the phone is bound.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void broughtToFrontItFinishesAtOnce() {
        Intent intent = new Intent(app, SplashScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Only create is run, so the finish must happen in onCreate, before start or resume.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).create().get();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

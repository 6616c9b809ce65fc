/*
 * Runs SplashScreenPresenter against a RecordingView that logs each call as a string in shown, so
 * tests compare exact sequences of what was displayed and where it navigated. The computation
 * scheduler is swapped for the TestScheduler clock, so the splash delay passes only when elapse
 * advances it, while IO work runs immediately on the calling thread. The lifecycle transformer
 * passes streams through unchanged. An ad is cached by writing its JSON to AppPreference and a
 * small file at the local path AdService derives from the image URL.
 */
package com.cynefen.up.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.Application;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.source.AdService;
import com.cynefen.up.data.source.ConfigService;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.data.source.remote.AdApiImpl;
import com.cynefen.up.data.source.remote.ConfigApiImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;
import standin.server.StandinServer;

/** The splash rules: a cached ad shows for 4 s, else the splash image for 2 s; an expired ad is dropped; once through, no splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenPresenterTest {
    /**
     * Used both in the cached JSON and to derive the local file path, so the presenter finds the
     * file written by cacheAd.
     */
    private static final String AD_IMAGE = "http://ads.example/ad.png";

    private StandinServer server;
    private Application app;
    private AppPreference preference;
    private AdService ads;
    private SplashScreenPresenter presenter;
    /**
     * Virtual time: delays scheduled on the computation scheduler fire only when advanceTimeBy
     * reaches them.
     */
    private final TestScheduler clock = new TestScheduler();
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // RxJava hooks are global, so they are set before the presenter is built and reset in
        // tearDown to put later tests back on real schedulers.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        app = (Application) RuntimeEnvironment.getApplication();
        preference = new AppPreference(app);
        ads = new AdService(app, new AdApiImpl(app), preference);
        presenter = new SplashScreenPresenter(app, new RecordingView(), ads, new ConfigService(app, new ConfigApiImpl(app)),
                StandIn.accountService(), new LifecycleProvider() {
                    @Override
                    public <T> Observable.Transformer<T, T> bindLifecycle() {
                        // Identity transformer: no lifecycle event unsubscribes anything during
                        // the test.
                        return o -> o;
                    }
                });
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    private void cacheAd(long expireDate) throws Exception {
        preference.setSplashScreenJSON("{\"expireDate\":" + expireDate + ",\"image\":{\"url\":\"" + AD_IMAGE + "\"}}");
        // Three arbitrary bytes give the image file content at the path the presenter looks up.
        Files.write(ads.getSplashScreenAdImageLocalFile(AD_IMAGE).toPath(), new byte[]{1, 2, 3});
    }

    /** Lets the splash delay run for millis, then whatever it posted to the main thread. */
    private void elapse(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        // Navigation may be posted to the main looper, so idling it runs those callbacks before
        // the assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCachedAdIsShownForFourSeconds() throws Exception {
        // Expires one day (86,400,000 ms) from now, so the ad is still valid.
        cacheAd(System.currentTimeMillis() + 86_400_000L);
        presenter.start();
        presenter.startSplashDelay();
        assertEquals(List.of("ad " + ads.getSplashScreenAdImageLocalFile(AD_IMAGE).getName()), shown);
        // At 3999 ms the 4000 ms ad delay has not fired; the next millisecond reaches it exactly.
        elapse(3999);
        assertFalse(shown.contains("portal"));
        elapse(1);
        assertTrue(shown.contains("portal"));
    }

    @Test
    public void withoutAnAdTheSplashImageIsShownForTwoSeconds() {
        presenter.start();
        presenter.startSplashDelay();
        assertEquals(List.of("default"), shown);
        // Same boundary for the 2000 ms default delay: 1999 ms navigates nowhere, 2000 ms goes to
        // the portal.
        elapse(1999);
        assertFalse(shown.contains("portal"));
        elapse(1);
        assertTrue(shown.contains("portal"));
        assertTrue(app.getEnabledFlag());
    }

    @Test
    public void anExpiredAdIsDroppedAndTheSplashImageShown() throws Exception {
        long expired = System.currentTimeMillis() - 1000;
        cacheAd(expired);
        presenter.start();
        assertEquals(List.of("default"), shown);
        // start alone drops the expired ad: the stored JSON no longer holds its expireDate.
        assertFalse(preference.getSplashScreenJSON().contains(String.valueOf(expired)));
    }

    @Test
    public void onceThroughTheSplashItNavigatesAtOnce() {
        app.setEnabledFlag(true);
        presenter.start();
        // With the flag already set, start shows no image and navigates without waiting.
        assertEquals(List.of("portal"), shown);
    }

    /**
     * Toast calls are ignored so that shown holds only images and navigations.
     */
    private class RecordingView implements SplashScreenContract.View2 {
        @Override public void navigateToBindPhone() { shown.add("bind phone"); }
        @Override public void navigateToHomePage(boolean clicked) { shown.add("home"); }
        @Override public void navigateToPortal(boolean clicked) { shown.add("portal"); }
        @Override public void showAdImage(File file) { shown.add("ad " + file.getName()); }
        @Override public void showDefaultSplashImage() { shown.add("default"); }
        @Override public void toastMessage(CharSequence message, boolean isLong) { }
        @Override public void toastResource(int messageResId, boolean isLong) { }
        @Override public void setToastLong(boolean isLong) { }
    }
}

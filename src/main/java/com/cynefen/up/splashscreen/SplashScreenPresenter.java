/*
 * Drives the splash screen and decides which screen follows it. When the application's enabled
 * flag is already set, start navigates at once; otherwise start shows the cached ad image or the
 * default image, then fires background requests for the next splash ad and for the app config.
 * startSplashDelay waits delayMillis on a single delayed emission bound to the lifecycle provider,
 * then sets the flag and navigates. delayMillis starts at the minimum and is raised to the maximum
 * only when start finds the cached ad image on disk. start must therefore run before
 * startSplashDelay for the longer wait to apply.
 */
package com.cynefen.up.splashscreen;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.Application;
import com.cynefen.up.data.entity.SplashScreenAd;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.AdService;
import com.cynefen.up.data.source.ConfigService;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.ui.base.PresenterLifecycle;
import com.cynefen.up.rx.RxExtensionsKt;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import timber.log.Timber;

public final class SplashScreenPresenter extends android.databinding.BaseObservable implements PresenterLifecycle {

    /**
     * Splash wait bounds in milliseconds, read only through the Companion accessors. The larger
     * bound is used only while an ad image is shown.
     */
    private static long minSplashMillis = 2000;
    private static long maxSplashMillis = 4000;
    private final Application application;
    private final SplashScreenContract.View2 view;
    private final AdService adService;
    private final ConfigService configService;
    private final AccountService accountService;
    private final LifecycleProvider lifeCycleProvider;
    /**
     * Wait used by startSplashDelay: set to the minimum in the constructor and possibly raised in
     * start.
     */
    private long delayMillis;
    /**
     * Set when the delay fires. After that, startSplashDelay schedules nothing more.
     */
    private boolean splashCompleted;
    /**
     * Set by markTimeElapsed and passed to the portal and home navigations; the bind-phone path
     * does not use it.
     */
    private boolean timeElapsed;

    public SplashScreenPresenter(Application application, SplashScreenContract.View2 view, AdService adService, ConfigService configService, AccountService accountService, LifecycleProvider lifeCycleProvider) {
        this.application = application;
        this.view = view;
        this.adService = adService;
        this.configService = configService;
        this.accountService = accountService;
        this.lifeCycleProvider = lifeCycleProvider;
        this.delayMillis = Companion.minSplashMillisOf(companion);
    }

    /**
     * No logged-in account leads to the portal. A logged-in account that still needs a phone
     * binding leads to bind-phone, and any other account leads to home. Because login is checked
     * first, needToBindPhone is asked only when an account exists.
     */
    private final void navigateToNextScreen() {
        if (accountService.getLoginAccount() == null) {
            view.navigateToPortal(timeElapsed);
        } else if (accountService.needToBindPhone()) {
            view.navigateToBindPhone();
        } else {
            view.navigateToHomePage(timeElapsed);
        }
    }

    public void startSplashDelay() {
        if (!splashCompleted) {
            // Emits a single true after delayMillis. Errors go to IgnoreErrorListener, so a failed
            // timer ends without any navigation.
            RxExtensionsKt.bindLifecycle(RxExtensionsKt.subscribeOnIo(RxExtensionsKt.observeOnMainThread(Observable.just(true).delay(delayMillis, TimeUnit.MILLISECONDS))), lifeCycleProvider).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // Once the enabled flag is set, a later start skips the images and network
                    // requests and navigates directly.
                    application.setEnabledFlag(true);
                    splashCompleted = true;
                    navigateToNextScreen();
                }
            }, IgnoreErrorListener.INSTANCE);
        }
    }

    @Override
    public void start() {
        // With the flag already set, no image is shown and neither the ad nor the config is
        // requested.
        if (application.getEnabledFlag()) {
            navigateToNextScreen();
        } else {
            SplashScreenAd ad = adService.getLocalSplashScreenAd();
            if (ad != null) {
                // A null image or image URL passes null to the file lookup; a null file then
                // counts as absent.
                File adImageFile = adService.getSplashScreenAdImageLocalFile(ad.getImage() != null ? ad.getImage().getUrl() : null);
                // A cached ad whose image file is absent shows the default image and keeps the
                // 2000 ms delay.
                if (adImageFile != null ? adImageFile.exists() : false) {
                    SplashScreenContract.View2 splashView = view;
                    splashView.showAdImage(adImageFile);
                    // Example: a cached ad whose image exists on disk makes startSplashDelay wait
                    // 4000 ms instead of 2000 ms.
                    this.delayMillis = Companion.maxSplashMillisOf(companion);
                } else {
                    view.showDefaultSplashImage();
                }
            } else {
                // The default image is also shown when there is no cached ad at all.
                view.showDefaultSplashImage();
            }
            //请求开屏广告数据
            RxExtensionsKt.subscribeOnIo(adService.fetchSplashScreenAd()).subscribe(new Action1<SplashScreenAd>() {
                @Override
                public void call(SplashScreenAd splashScreenAd) {
                    // The newly fetched ad is not shown now; only its image is downloaded. What is
                    // shown comes from the local cache checked above. A null ad or image passes a
                    // null URL to the download.
                    RxExtensionsKt.subscribeOnIo(adService.downloadSplashScreenAdImage(splashScreenAd != null && splashScreenAd.getImage() != null ? splashScreenAd.getImage().getUrl() : null)).subscribe(SplashAdDownloadSuccessListener.INSTANCE, SplashAdDownloadFailureListener.INSTANCE);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // The throwable is turned into a message by process with the application and
                    // logged at error level. Nothing else depends on this request, so the splash
                    // continues.
                    Timber.e(HttpResponseThrowableHelperKt.process(throwable, application));
                }
            });
            //请求App必须参数配置
            RxExtensionsKt.subscribeOnIo(configService.fetchAppConfig()).subscribe(AppConfigFetchSuccessListener.INSTANCE, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // A config fetch failure is only logged; navigation does not wait on this
                    // request.
                    Timber.e("fetch app config failed " + HttpResponseThrowableHelperKt.process(throwable, application));
                }
            });
        }
    }

    /**
     * pause, stop, onVisible and onInvisible do nothing. Only the delay timer is bound to the
     * lifecycle provider, not the requests made in start.
     */
    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    /**
     * Only records the flag; it takes effect at the next navigateToNextScreen call.
     */
    public void markTimeElapsed() {
        timeElapsed = true;
    }

    /**
     * Holds the static accessors for the splash bounds. The public static ...Of methods take the
     * shared companion as receiver and read the static fields through private getters.
     */
    public static final class Companion {
        private Companion() {
        }

        private final long getMinSplashMillis() {
            return minSplashMillis;
        }

        public static final long maxSplashMillisOf(SplashScreenPresenter.Companion receiver) {
            return receiver.getMaxSplashMillis();
        }

        private final long getMaxSplashMillis() {
            return maxSplashMillis;
        }

        public static final long minSplashMillisOf(SplashScreenPresenter.Companion receiver) {
            return receiver.getMinSplashMillis();
        }
    }

    /**
     * Shared receiver passed to Companion.minSplashMillisOf and maxSplashMillisOf, including from
     * the constructor.
     */
    public static final SplashScreenPresenter.Companion companion = new SplashScreenPresenter.Companion();
}

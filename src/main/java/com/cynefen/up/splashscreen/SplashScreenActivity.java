/*
 * Runs the splash screen: onCreate registers the splash bindings in this activity's injector,
 * resolves the presenter's six dependencies from it, hands the presenter to the data-bound layout
 * and starts it. Afterwards the presenter drives the screen through the View2 callbacks here,
 * which load an ad or default image into one ImageView or start the bind-phone, home or portal
 * activity. Lifecycle callbacks and the back key are forwarded to the presenter, and the version
 * and channel label is filled last.
 */
package com.cynefen.up.splashscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import timber.log.Timber;

import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.Application;
import com.cynefen.up.R;
import com.cynefen.up.bindphone.BindPhoneActivity;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.AdService;
import com.cynefen.up.data.source.ConfigService;
import com.cynefen.up.databinding.SplashScreenActBinding;
import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.portal.PortalActivity;
import com.cynefen.up.ui.base.BaseActivity;
import com.cynefen.up.util.ImageLoader;

import java.io.File;
import com.github.salomonbrys.kodein.Kodein;

public final class SplashScreenActivity extends BaseActivity implements KodeinInjectedBase, SplashScreenContract.View2 {
    /**
     * Property metadata for the delegates below; entries 1 and 2 are passed to the view delegates,
     * so their order must match those getters.
     */
    static final KProperty[] $$delegatedProperties = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashScreenActivity.class), "statPageName",
                    "getStatPageName()Ljava/lang/String;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashScreenActivity.class), "splashScreenImageView",
                    "getSplashScreenImageView()Landroid/widget/ImageView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashScreenActivity.class), "versionAndChannelTv",
                    "getVersionAndChannelTv()Landroid/widget/TextView;"))};
    /**
     * Empty until initModules injects the splash Kodein into it; every lookup in onCreate reads
     * from it.
     */
    private final KodeinInjector injector = new KodeinInjector();
    /**
     * Resolved on the first getStatPageName call and cached, so the resource string is read only
     * once.
     */
    private final Lazy statPageName$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return getString(R.string.stat_page_splash_screen);
        }
    });
    private SplashScreenPresenter viewModel;
    /**
     * These find their view by id when first read, so they are read only after setContentView in
     * onCreate.
     */
    private final ReadOnlyProperty splashScreenImageView$delegate = ButterKnifeKt.bindView(this, R.id.iv_splash_screen);
    private final ReadOnlyProperty versionAndChannelTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_version_and_channel);

    @Override
    public KodeinInjector getInjector() {
        return this.injector;
    }

    @Override
    public String getStatPageName() {
        Lazy lazy = this.statPageName$delegate;
        return (String) lazy.getValue();
    }

    private final ImageView getSplashScreenImageView2() {
        return (ImageView) this.splashScreenImageView$delegate.getValue(this, $$delegatedProperties[1]);
    }

    private final TextView getVersionAndChannelTv2() {
        return (TextView) this.versionAndChannelTv$delegate.getValue(this, $$delegatedProperties[2]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Already running task brought to front: nothing to show
        if ((getIntent().getFlags() & 4194304) != 0) {
            // Returning here skips the layout, injection and presenter setup entirely.
            finish();
            return;
        }
        SplashScreenActBinding splashBinding = (SplashScreenActBinding) DataBindingUtil.setContentView((Activity) this, R.layout.splash_screen_act);
        // Must precede the lookups below, which resolve through the bindings initModules
        // registers.
        initModules();
        // The view and lifecycle provider resolve to this activity itself, since initModules binds
        // it as both; the other four come from the splash and app modules.
        this.viewModel = new SplashScreenPresenter(
                (Application) getInjector().getTyped().instance(new ApplicationKey(), null).getValue(),
                (SplashScreenContract.View2) getInjector().getTyped().instance(new ViewKey(), null).getValue(),
                (AdService) getInjector().getTyped().instance(new AdServiceKey(), null).getValue(),
                (ConfigService) getInjector().getTyped().instance(new ConfigServiceKey(), null).getValue(),
                (AccountService) getInjector().getTyped().instance(new AccountServiceKey(), null).getValue(),
                (LifecycleProvider) getInjector().getTyped().instance(new LifeCycleProviderKey(), null).getValue());
        SplashScreenPresenter splashScreenPresenter = this.viewModel;
        splashBinding.setPresenter(splashScreenPresenter);
        // Tapping the splash image forwards to the presenter's markTimeElapsed; the presenter
        // decides what follows.
        org.jetbrains.anko.Sdk15ListenersKt.onClick((View) getSplashScreenImageView2(), new Function1() {
            @Override
            public Object invoke(Object view) {
                viewModel.markTimeElapsed();
                return Unit.INSTANCE;
            }
        });
        SplashScreenPresenter splashScreenPresenter2 = this.viewModel;
        splashScreenPresenter2.start();
        // Any failure reading the package info or channel is only logged, so the label is left
        // unset and the splash continues.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Label is versionName, a space, then the channel read from the APK, with
            // example-channel as the fallback when none is found; version 3.1 without a channel
            // gives 3.1 example-channel.
            getVersionAndChannelTv2().setText(packageInfo.versionName + " " + com.meituan.android.walle.WalleChannelReader.getChannel(
                    (Context) getInjector().getTyped().instance(new VersionApplicationKey(), null).getValue(), "example-channel"));
        } catch (Exception e) {
            Timber.d((Throwable) e, "error in splash screen get version and channel");
        }
    }

    @Override
    public void navigateToPortal(boolean fromActivity) {
        startActivity(PortalActivity.companion.createIntent((Context) this, fromActivity));
        // Finishing removes the splash from the back stack once the portal starts.
        finish();
    }

    @Override
    public void showAdImage(File adImageFile) {
        // Both image callbacks load into the same view, so whichever runs later replaces the
        // earlier image.
        ImageLoader.instance.loadFile(adImageFile, (Context) this).into(getSplashScreenImageView2());
    }

    @Override
    public void showDefaultSplashImage() {
        ImageLoader.instance.loadResource(R.drawable.pic_splash_screen, (Context) this).into(getSplashScreenImageView2());
    }

    @Override
    public void navigateToHomePage(boolean finish) {
        // The home intent carries finish through; the null argument takes its default value.
        startActivity(HomePageActivity.Companion.createIntent$default(HomePageActivity.Companion, (Context) this, null, finish, 2, null));
        finish();
    }

    @Override
    public void navigateToBindPhone() {
        Intent intent = org.jetbrains.anko.internals.AnkoInternals.createIntent(this, BindPhoneActivity.class, new kotlin.Pair[0]);
        intent.setAction("BindPhoneActivity.ACTION_BIND_AFTER_LOGIN");
        // Unlike the other navigation methods this does not call finish, so the splash stays under
        // the bind-phone screen.
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SplashScreenPresenter splashScreenPresenter = this.viewModel;
        // Runs on every start, including a return after onStop paused the presenter.
        splashScreenPresenter.startSplashDelay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SplashScreenPresenter splashScreenPresenter = this.viewModel;
        splashScreenPresenter.onVisible();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SplashScreenPresenter splashScreenPresenter = this.viewModel;
        // Pairs with startSplashDelay in onStart across stop and restart cycles.
        splashScreenPresenter.pause();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not close the activity; it only notifies the
        // presenter.
        SplashScreenPresenter splashScreenPresenter = this.viewModel;
        splashScreenPresenter.onInvisible();
    }

    // Registers the splash screen bindings with this activity's injector
    @Override
    public void initModules() {
        // Builds a Kodein from the splash module with this activity as view and lifecycle provider
        // and the application instance as context, then injects it so the lookups in onCreate can
        // resolve.
        getInjector().inject(Kodein.Companion.invoke$default(Kodein.Companion, false, new Function1() {
            @Override
            public Object invoke(Object builder) {
                Kodein.Builder.import$default((Kodein.Builder) builder,
                        SplashScreenModuleKt.splashScreenModule((SplashScreenContract.View2) SplashScreenActivity.this,
                                (Context) Application.Companion.getInstance(),
                                (LifecycleProvider) SplashScreenActivity.this), false, 2, null);
                return Unit.INSTANCE;
            }
        }, 1, null));
    }
}

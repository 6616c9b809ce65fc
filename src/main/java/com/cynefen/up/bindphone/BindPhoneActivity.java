/*
 * Runs the bind-phone screen on top of the shared verify-phone base activity. In initModules it
 * builds a Kodein container from the bind-phone module, passing this activity as both view and
 * lifecycle provider along with the base's verify presenter, and its presenter property is filled
 * from that container. onCreate sets the title, routes submit-button clicks to the presenter's
 * bindPhone and gives the launching intent to the presenter, whose stored action then decides what
 * back presses and successful requests do. The presenter calls back through the View methods to
 * enable the submit button, finish, or move to the home page or portal.
 */
package com.cynefen.up.bindphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.R;
import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.message.ToastView;
import com.cynefen.up.portal.PortalActivity;
import com.cynefen.up.verifyphone.BaseVerifyPhoneActivity;
import com.jakewharton.rxbinding.view.RxView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class BindPhoneActivity extends BaseVerifyPhoneActivity implements KodeinInjectedBase, BindPhoneContract.View {

    public static final Companion Companion = new Companion(null);
    /**
     * Property descriptors for the three delegated properties, indexed 0 statPageName, 1 submit, 2
     * presenter; each getter passes its matching entry to its delegate.
     */
    static final KProperty[] propertyDelegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BindPhoneActivity.class), "statPageName", "getStatPageName()Ljava/lang/String;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BindPhoneActivity.class), "submit", "getSubmit()Landroid/widget/Button;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BindPhoneActivity.class), "presenter", "getPresenter()Lcom/cynefen/up/bindphone/BindPhoneContract$Presenter;"))};
    /**
     * True only during the two-second window after a first back press that the presenter did not
     * handle; a delayed runnable clears it again.
     */
    private boolean backPressedOnce;
    private final Lazy statPageName = LazyKt.lazy((Function0) new StatPageName());
    private final KodeinInjector injector = new KodeinInjector();
    /**
     * The button is found by R.id.btn_submit on first access, so it can be read only after the
     * layout from getLayoutId is in place.
     */
    private final ReadOnlyProperty submit$delegate = ButterKnifeKt.bindView(this, R.id.btn_submit);
    /**
     * Registered with the injector in the constructor; it yields no presenter until initModules
     * has injected a Kodein container.
     */
    private final InjectedProperty presenter$delegate;

    private final Button getSubmit() {
        return (Button) submit$delegate.getValue(this, propertyDelegates[1]);
    }

    private final BindPhoneContract.Presenter getPresenter() {
        return (BindPhoneContract.Presenter) presenter$delegate.getValue(this, propertyDelegates[2]);
    }

    private final void bindSubmitClick() {
        // Clicks are observed on the main thread, so bindPhone starts its request from the main
        // thread.
        RxView.clicks((View) getSubmit()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            public final void onClick(Void ignored) {
                BindPhoneActivity.presenterOf(BindPhoneActivity.this).bindPhone();
            }

            @Override
            public void call(Object event) {
                onClick((Void) event);
            }
        });
    }

    /**
     * Static bridges such as this one let the anonymous listener and runnable reach private
     * members of the activity.
     */
    public static final BindPhoneContract.Presenter presenterOf(BindPhoneActivity activity) {
        return activity.getPresenter();
    }

    public static final void setBackPressedOnce(BindPhoneActivity activity, boolean pressed) {
        activity.backPressedOnce = pressed;
    }

    @Override
    public void setSubmitVisible(boolean visible) {
        // The flag enables or disables the button rather than changing its visibility; it comes
        // from the verify presenter's isSubmittable through updateSubmitState.
        org.jetbrains.anko.Sdk15PropertiesKt.setEnabled((TextView) getSubmit(), visible);
    }

    @Override
    public KodeinInjector getInjector() {
        return this.injector;
    }

    @Override
    public String getStatPageName() {
        Lazy lazy = this.statPageName;
        KProperty kProperty = propertyDelegates[0];
        return (String) lazy.getValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bind_phone_act;
    }

    @Override
    protected String getSource() {
        return "bind_phone";
    }

    @Override
    public void showCodeSent() {
        // Once a code has been sent, the submit button's enabled state is computed again, because
        // the verify presenter may now report the form as submittable.
        getPresenter().updateSubmitState();
    }

    @Override
    public void navigateToHomePage() {
        // The mask 6 (binary 110) selects the default values for the two arguments after the
        // context, so the null and false passed here are not used.
        startActivity(HomePageActivity.Companion.createIntent$default(HomePageActivity.Companion, (Context) this, null, false, 6, null));
        // Finishing removes this screen, so going back from the home page does not return to
        // binding.
        finish();
    }

    @Override
    public void navigateToPortal() {
        startActivity(PortalActivity.companion.createIntent((Context) this, false));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The presenter returns true, having already finished the screen, for every action except
        // ACTION_BIND_AFTER_LOGIN; only in that case does the two-press logout path run.
        if (!getPresenter().handleBackPress()) {
            // A second press within two seconds logs out.
            if (this.backPressedOnce) {
                getPresenter().logout();
            } else {
                this.backPressedOnce = true;
                ToastView.MessageHelper.toastResource(this, R.string.text_click_once_to_exit, false, 2, null);
                // Example: a first press at 0 ms sets the flag, and a second press at 1500 ms logs
                // out; a second press at 2500 ms instead comes after the reset and counts as a
                // first press again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        BindPhoneActivity.setBackPressedOnce(BindPhoneActivity.this, false);
                    }
                }, 2000L);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String string = getString(R.string.text_bind_phone_number);
        setToolbarTitle(string);
        bindSubmitClick();
        // Reading the presenter here requires the injector to have been injected through
        // initModules before this point.
        BindPhoneContract.Presenter presenter = getPresenter();
        Intent intent = getIntent();
        // The stored action decides the outcome of later back presses and bind results, so it must
        // be set before the user can act.
        presenter.handleIntent(intent);
    }

    @Override
    public void initModules() {
        super.initModules();
        // Builder lambda that imports the bind-phone module, wired to this activity and to the
        // base's verify presenter.
        final class ModuleInstaller extends Lambda implements Function1 {
            ModuleInstaller() {
                super(1);
            }

            public final void install(Kodein.Builder builder) {
                Kodein.Builder.import$default(builder,
                        BindPhoneKt.createBindPhoneModule((BindPhoneContract.View) BindPhoneActivity.this,
                        BindPhoneActivity.this.getVerifyPresenter(), (Context) BindPhoneActivity.this,
                        (LifecycleProvider) BindPhoneActivity.this), false, 2, null);
            }

            @Override
            public Object invoke(Object arg) {
                install((Kodein.Builder) arg);
                return Unit.INSTANCE;
            }
        }
        // Injecting this container is what gives presenter$delegate its value; mask 1 leaves the
        // container's first constructor option at its default.
        getInjector().inject(Kodein.Companion.invoke$default(Kodein.Companion, false, (Function1) new ModuleInstaller(), 1, null));
    }

    public BindPhoneActivity() {
        // Only declares which type to fetch; the lookup happens when inject is called in
        // initModules.
        this.presenter$delegate = getInjector().getTyped().instance(new PresenterTypeToken(), null);
    }

    private final class StatPageName extends Lambda implements Function0 {
        StatPageName() {
            super(0);
        }

        public final String value() {
            // The string resource is read on the first getStatPageName call, and the lazy holds
            // the result after that.
            return BindPhoneActivity.this.getString(R.string.stat_page_bind_phone);
        }

        @Override
        public Object invoke() {
            return value();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

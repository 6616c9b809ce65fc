/*
 * Activity that shows a countdown before returning the user to the portal screen; its logic sits
 * in a presenter obtained through Kodein. The constructor only prepares delegates, and none of
 * them resolves yet: the page name, the tips view and the injected presenter. onCreate sets the
 * layout, then initModules builds a Kodein container and injects it. That container binds this
 * activity as both view and lifecycle provider, and binds a provider that builds a LogoutPresenter
 * from the account module's AccountService. Only after that injection can getPresenter resolve, so
 * onCreate starts the presenter last. The activity carries out the View2 callbacks showCountdown
 * and navigateToPortal.
 */
package com.cynefen.up.logout;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.R;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.portal.PortalActivity;
import com.cynefen.up.ui.base.BaseActivity;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.InjectedProperty;

public final class LogoutActivity extends BaseActivity implements KodeinInjectedBase, LogoutContract.View2 {

    /**
     * Property metadata passed to the delegates' getValue calls: index 0 is statPageName, 1 is
     * tipsTv and 2 is presenter, so the indices used in the getters must stay in this order.
     */
    static final KProperty[] propertyDelegates = new KProperty[] {
            (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LogoutActivity.class), "statPageName", "getStatPageName()Ljava/lang/String;")),
            (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LogoutActivity.class), "tipsTv", "getTipsTv()Landroid/widget/TextView;")),
            (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LogoutActivity.class), "presenter", "getPresenter()Lcom/cynefen/up/logout/LogoutContract$Presenter;"))
    };
    /**
     * Computes the page name on first read and returns the same string on every later read.
     */
    private final Lazy statPageNameDelegate;
    /**
     * Starts empty; it receives its Kodein container in initModules, and every property taken from
     * it resolves only after that.
     */
    private final KodeinInjector injectorHolder;
    /**
     * Finds the tips view by id on first read, so it can only be read after setContentView has run
     * in onCreate.
     */
    private final ReadOnlyProperty tipsTvDelegate;
    /**
     * Resolved from the injector, so reading it before initModules has called inject yields no
     * presenter.
     */
    private final InjectedProperty presenterDelegate;

    /**
     * Returns the TextView to show how long the auto navigation's
     * countdown is.
     *
     * @return the TextView to show the auto navigation's countdown
     */
    private TextView getTipsTv() {
        // The view lookup happens here, so this needs the layout set by onCreate.
        return (TextView)this.tipsTvDelegate.getValue(this, propertyDelegates[1]);
    }

    /**
     * Returns the presenter responsible for providing the essential
     * logic of the UI.
     *
     * @return the presenter
     */
    private LogoutContract.Presenter getPresenter() {
        // Goes through the injected property, so it only works once initModules has run.
        return (LogoutContract.Presenter)this.presenterDelegate.getValue(this, propertyDelegates[2]);
    }

    /**
     * Updates the view to show the countdown. Note that the
     * countdown is specific for how long will navigate
     * users to the portal page.
     *
     * @param seconds the time in seconds remained.
     */
    @Override
    public void showCountdown(int seconds) {
        // The seconds value fills the format argument of the string resource; for example 5
        // produces the resource text with 5 in its placeholder.
        this.getTipsTv().setText((CharSequence)this.getString(R.string.text_will_return_to_portal_after_x_seconds, new Object[]{Integer.valueOf(seconds)}));
    }

    /**
     * Returns the injector of this activity.
     *
     * @return the injector holding the bindings of this activity
     */
    @Override
    public KodeinInjector getInjector() {
        return this.injectorHolder;
    }

    /**
     * The first call runs the string lookup from the constructor's provider, and later calls reuse
     * that result.
     */
    @Override
    public String getStatPageName() {
        Lazy lazy = this.statPageNameDelegate;
        KProperty property = propertyDelegates[0];
        String statPageName = (String)lazy.getValue();
        return statPageName;
    }

    /** Navigates to the portal page.
     *
     */
    @Override
    public void navigateToPortal() {
        // Opens the portal screen, then finishes this activity so that going back from the portal
        // does not return here.
        this.startActivity(PortalActivity.Companion.createIntent$default(PortalActivity.companion, (Context)this, false, 2, (Object)null));
        this.finish();
    }

    /**
     * Sets the layout, sets up the injector's bindings and starts the presenter.
     *
     * @param savedInstanceState the state saved by a previous instance, or null
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the layout must exist before the tips view is read, and the
        // injector must be filled before the presenter is read and started.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.logout_act);
        this.initModules();
        this.getPresenter().start();
    }

    /** Sets up the injector with the account module and the bindings
     * of the view, the lifecycle provider and the presenter.
     */
    @Override
    public void initModules() {
        // Builder block run by Kodein on its builder: it imports the account module and adds three
        // bindings keyed by the interface type tokens.
        final class ModulesInitializer extends Lambda implements Function1 {
            ModulesInitializer() {
                super(1);
            }

            public final void invoke(Kodein.Builder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // Brings in the account module's bindings, which supply the AccountService the
                // presenter factory asks for.
                Kodein.Builder.import$default(receiver, AccountModule.create((Context)LogoutActivity.this), false, 2, (Object) null);
                // Binds the View2 interface to this activity instance, so the factory's view
                // lookup returns the activity itself.
                Kodein.Builder.TypeBinder contractBinder = receiver.getTyped().bind(new ViewTypeToken2(), null, (Boolean) null);
                contractBinder.with(new InstanceBinding<>(new ActivityTypeToken().getType(), LogoutActivity.this));
                // Binds LifecycleProvider to this activity, so the presenter's streams follow the
                // activity's lifecycle.
                Kodein.Builder.TypeBinder lifecycleBinder = receiver.getTyped().bind(new LifecycleProviderTypeToken2(), null, (Boolean) null);
                lifecycleBinder.with(new InstanceBinding<>(new ActivityTypeToken2().getType(), LogoutActivity.this));
                Kodein.Builder.TypeBinder presenterBinder = receiver.getTyped().bind(new PresenterTypeToken2(), null, (Boolean) null);
                final class PresenterFactory extends Lambda implements Function1 {
                    PresenterFactory() {
                        super(1);
                    }

                    /**
                     * Resolves the view, AccountService and lifecycle provider from the finished
                     * container, then builds the presenter with this activity as its Context.
                     */
                    public final LogoutPresenter invoke(Kodein receiver) {
                        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                        LogoutContract.View2 view = (LogoutContract.View2) ((NoArgBindingKodein) receiver).getKodein().getTyped().instance(new ViewTypeToken(), null);
                        AccountService accountService = (AccountService) ((NoArgBindingKodein) receiver).getKodein().getTyped().instance(new AccountServiceTypeToken(), null);
                        return new LogoutPresenter((Context) LogoutActivity.this, view, accountService, (LifecycleProvider) ((NoArgBindingKodein) receiver).getKodein().getTyped().instance(new LifecycleProviderTypeToken(), null));
                    }

                    @Override
                    public Object invoke(Object o) {
                        // Generic entry point used through Function1; it casts the argument and
                        // delegates to the typed invoke.
                        return invoke((Kodein) o);
                    }
                }

                Function1 presenterFactory = (Function1)(new PresenterFactory());
                // A Provider binding runs the factory on each request for the presenter, rather
                // than reusing one instance.
                presenterBinder.with((Binding) (new Provider(new PresenterImplTypeToken().getType(), presenterFactory)));

            }

            @Override
            public Object invoke(Object o) {
                // Function1 must return a value, so the typed invoke's result is replaced by Unit.
                invoke((Kodein.Builder) o);
                return Unit.INSTANCE;
            }
        }
        // Builds the container by running the builder block, then fills this activity's injector
        // so that presenterDelegate can resolve.
        this.getInjector().inject(Kodein.Companion.invoke$default(Kodein.Companion, false, (Function1) (new ModulesInitializer()), 1, (Object) null));

    }

    public LogoutActivity() {
        // Deferred because getString needs the activity's resources, which are not ready while the
        // constructor runs.
        final class StatPageNameProvider extends Lambda implements Function0 {
            StatPageNameProvider() {
                super(0);
            }

            @Override
            public final String invoke() {
                return LogoutActivity.this.getString(R.string.stat_page_logout);
            }
        }

        this.statPageNameDelegate = LazyKt.lazy((Function0)(new StatPageNameProvider()));
        this.injectorHolder = new KodeinInjector();
        this.tipsTvDelegate = ButterKnifeKt.bindView(this, R.id.tv_tips);
        // Registers the presenter request with the still-empty injector; the value only becomes
        // available after inject in initModules.
        this.presenterDelegate = this.getInjector().getTyped().instance(new PresenterTypeToken(), null);
    }
}

/*
 * Builds the Kodein module for the bind-phone screen. The module imports the account module for
 * the given context, binds the given lifecycle provider and view as fixed instances, and binds the
 * presenter contract to a provider. That provider creates a BindPhonePresenter from the view,
 * account service and lifecycle provider found in the container, plus the verify presenter
 * captured from the method arguments rather than bound. The activity imports this module in
 * initModules and then asks for the presenter contract.
 */
package com.cynefen.up.bindphone;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

public final class BindPhoneKt {
    public static final Kodein.Module createBindPhoneModule(final BindPhoneContract.View view, final VerifyPhoneContract.Presenter verifyPresenter, final Context context, final LifecycleProvider lifeCycleProvider) {
        final class ModuleDefinition extends Lambda implements Function1 {
            ModuleDefinition() {
                super(1);
            }

            public final void define(Kodein.Builder builder) {
                // The AccountService that the provider resolves has to be bound by this import,
                // because this module binds none itself; mask 2 leaves the override flag at its
                // default.
                Kodein.Builder.import$default(builder, AccountModule.create(context), false, 2, null);
                // A null overrides value leaves the override decision to the builder's default.
                Boolean lifecycleOverrides = (Boolean) null;
                Kodein.Builder.TypeBinder lifecycleBinder = builder.getTyped().bind(new BindLifecycleTypeToken(), null, lifecycleOverrides);
                LifecycleProvider lifecycle = lifeCycleProvider;
                // Instance binding: every lookup of LifecycleProvider, including the one in the
                // presenter provider, returns this same object.
                lifecycleBinder.with((Binding) new InstanceBinding<>(new VerifyLifecycleTypeToken().getType(), lifecycle));
                Boolean viewOverrides = (Boolean) null;
                Kodein.Builder.TypeBinder viewBinder = builder.getTyped().bind(new BindViewTypeToken(), null, viewOverrides);
                BindPhoneContract.View boundView = view;
                // Every lookup of the view contract returns the activity that was passed in, which
                // is how the presenter gets its view.
                viewBinder.with((Binding) new InstanceBinding<>(new VerifyViewTypeToken().getType(), boundView));
                Boolean presenterOverrides = (Boolean) null;
                Kodein.Builder.TypeBinder presenterBinder = builder.getTyped().bind(new BindPresenterTypeToken(), null, presenterOverrides);
                final class PresenterProvider extends Lambda implements Function1 {
                    PresenterProvider() {
                        super(1);
                    }

                    /**
                     * Each dependency is looked up in the container when the provider runs, except
                     * the verify presenter, which is taken from the enclosing method's arguments.
                     */
                    public final BindPhonePresenter provide(Kodein kodein) {
                        return new BindPhonePresenter(context,
                                (BindPhoneContract.View) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new PresenterViewTypeToken(), null),
                                (AccountService) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new AccountServiceTypeToken(), null),
                                (LifecycleProvider) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new LifecycleProviderTypeToken(), null),
                                verifyPresenter);
                    }

                    @Override
                    public Object invoke(Object arg) {
                        return provide((Kodein) arg);
                    }
                }
                Function1 provider = (Function1) new PresenterProvider();
                // A provider binding runs the lambda on each lookup rather than once, so each
                // request for the presenter contract builds a new presenter.
                presenterBinder.with((Binding) new Provider<>(new PresenterComponentTypeToken().getType(), provider));
            }

            @Override
            public Object invoke(Object arg) {
                define((Kodein.Builder) arg);
                return Unit.INSTANCE;
            }
        }
        // Mask 1 leaves the module's first constructor option at its default.
        return new Kodein.Module(false, (Function1) new ModuleDefinition(), 1, null);
    }
}

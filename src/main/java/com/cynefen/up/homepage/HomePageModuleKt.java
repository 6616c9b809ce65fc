/*
 * Builds the Kodein module for the home page. It imports the account module built from the context
 * and binds the given lifecycle provider and view as fixed instances. It also binds the presenter
 * interface to a provider that constructs a HomePagePresenter. That factory pulls the view and
 * lifecycle provider back out of the same container through type tokens whose generic types match
 * those bindings. HomePageActivity imports this module in initModules.
 */
package com.cynefen.up.homepage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;

public final class HomePageModuleKt {
    public static final Kodein.Module HomePageModule(final HomePageContract.View2 view, final Context context,
                                             final LifecycleProvider lifecycleProvider) {
        final class ModuleInitializer extends Lambda implements Function1 {
            ModuleInitializer() {
                super(1);
            }

            public final void configure(Kodein.Builder builder) {
                // Brings the account module's bindings into this container, built with the same
                // context.
                Kodein.Builder.import$default(builder, AccountModule.create(context), false, 2, null);
                Boolean lifecycleOverrides = null;
                Kodein.Builder.TypeBinder lifecycleBinder = builder.getTyped().bind(new LifecycleProviderRef(), null, lifecycleOverrides);
                // The key and the instance type both name LifecycleProvider, so a lookup by that
                // type returns the provider that was passed in.
                lifecycleBinder.with((Binding) new InstanceBinding<>(new LifecycleProviderTypeRef().getType(), lifecycleProvider));
                Boolean viewOverrides = null;
                Kodein.Builder.TypeBinder viewBinder = builder.getTyped().bind(new ViewRef(), null, viewOverrides);
                // The view is bound the same way, so the factory below receives the view passed to
                // HomePageModule.
                viewBinder.with((Binding) new InstanceBinding<>(new ViewTypeRef().getType(), view));
                Boolean presenterOverrides = null;
                // Bound to a Provider, so each retrieval runs the factory and builds a new
                // HomePagePresenter; the activity's injected property keeps the one it receives.
                Kodein.Builder.TypeBinder presenterBinder = builder.getTyped().bind(new PresenterRef(), null, presenterOverrides);
                final class PresenterFactory extends Lambda implements Function1 {
                    PresenterFactory() {
                        super(1);
                    }

                    /**
                     * Looks up the bound view and lifecycle provider by type and passes them,
                     * together with the captured context, to the constructor.
                     */
                    public final HomePagePresenter create(Kodein kodein) {
                        return new HomePagePresenter(context,
                                (HomePageContract.View2) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new ViewBindingRef(), null),
                                (LifecycleProvider) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new LifecycleBindingRef(), null));
                    }

                    @Override
                    public Object invoke(Object kodein) {
                        return create((Kodein) kodein);
                    }
                }
                Function1 presenterFactory = new PresenterFactory();
                presenterBinder.with((Binding) new Provider<>(new PresenterImplRef().getType(), presenterFactory));
            }

            @Override
            public Object invoke(Object builder) {
                configure((Kodein.Builder) builder);
                return Unit.INSTANCE;
            }
        }
        // The module runs ModuleInitializer.invoke with a builder whenever a container imports it.
        return new Kodein.Module(false, new ModuleInitializer(), 1, null);
    }
}

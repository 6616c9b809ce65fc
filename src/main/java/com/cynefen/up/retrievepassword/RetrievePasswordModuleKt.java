/*
 * Builds the Kodein module for the retrieve-password screen. When a container runs the module, it
 * imports the account bindings and binds the given lifecycle provider and view as fixed instances.
 * It binds the presenter as a provider, so each presenter lookup builds a new
 * RetrievePasswordPresenter. That presenter gets its view, lifecycle provider and account service
 * from the container, while the context and verify-phone presenter come straight from this
 * method's arguments.
 */
package com.cynefen.up.retrievepassword;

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

public final class RetrievePasswordModuleKt {

    public static final Kodein.Module retrievePasswordModule(RetrievePasswordContract.RetrievePasswordView view,
            VerifyPhoneContract.Presenter verifyPhonePresenter, Context context, LifecycleProvider lifeCycleProvider) {
        // Captures all four method arguments; it configures nothing until a container invokes it
        // with a builder.
        final class ModuleInit extends Lambda implements Function1 {
            ModuleInit() {
                super(1);
            }

            public final void configure(Kodein.Builder builder) {
                // pull in the account bindings (default-argument form, no override)
                Kodein.Builder.import$default(builder, AccountModule.create(context), false, 2, null);
                // Each token only captures a type with no tag, so the lookups below, made with
                // other tokens of the same type, reach these bindings.
                builder.getTyped().bind(new RetrievePasswordLifecycleToken(), null, null)
                        .with((Binding) new InstanceBinding<>(new RetrievePasswordLifecycleBindingToken().getType(), lifeCycleProvider));
                builder.getTyped().bind(new RetrievePasswordViewToken(), null, null)
                        .with((Binding) new InstanceBinding<>(new RetrievePasswordViewBindingToken().getType(), view));
                // Runs on each lookup of the presenter binding, not when the module is configured.
                final class PresenterProvider extends Lambda implements Function1 {
                    PresenterProvider() {
                        super(1);
                    }

                    /**
                     * The view, lifecycle and account service are resolved from the container at
                     * call time. AccountService is not bound in this module, so its lookup depends
                     * on the imported account bindings. verifyPhonePresenter is the method
                     * argument as given.
                     */
                    public final RetrievePasswordPresenter create(Kodein scope) {
                        return new RetrievePasswordPresenter(context,
                                (RetrievePasswordContract.RetrievePasswordView) ((NoArgBindingKodein) scope).getKodein().getTyped()
                                        .instance(new RetrievePasswordViewInnerToken(), null),
                                (LifecycleProvider) ((NoArgBindingKodein) scope).getKodein().getTyped()
                                        .instance(new RetrievePasswordLifecycleInnerToken(), null),
                                (AccountService) ((NoArgBindingKodein) scope).getKodein().getTyped()
                                        .instance(new RetrievePasswordAccountServiceToken(), null),
                                verifyPhonePresenter);
                    }

                    @Override
                    public Object invoke(Object o) {
                        return create((Kodein) o);
                    }
                }
                builder.getTyped().bind(new RetrievePasswordPresenterToken(), null, null)
                        .with((Binding) new Provider<>(new RetrievePasswordPresenterImplToken().getType(), new PresenterProvider()));
            }

            @Override
            public Object invoke(Object o) {
                // Function1 must return a value, so returning Unit.INSTANCE matches a Kotlin
                // lambda that returns nothing.
                configure((Kodein.Builder) o);
                return Unit.INSTANCE;
            }
        }
        // The module only keeps the configure function; the bindings above are registered when a
        // container imports the module.
        return new Kodein.Module(false, new ModuleInit(), 1, null);
    }
}

/*
 * Builds the Kodein module that wires the portal screen. It imports the account module, binds the
 * supplied view, verify view and lifecycle provider as fixed instances, and registers providers
 * that create the phone-verification service and presenter. PortalActivity imports this module in
 * initModules and reads these bindings back through its own token classes, which match because
 * each token carries only the bound type.
 */
package com.cynefen.up.portal;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.VerifyPhoneService;
import com.cynefen.up.data.source.remote.VerifyApi;
import com.cynefen.up.data.source.remote.VerifyApiImpl;
import com.cynefen.up.verifyphone.VerifyPhoneContract;
import com.cynefen.up.verifyphone.VerifyPhonePresenter;

public final class PortalPresenterKt {
    /**
     * The four arguments are captured by the functions below; PortalActivity passes itself for all
     * four, so the container holds a reference to that activity.
     */
    public static final Kodein.Module createPresenter(final PortalContract.PortalView view, final VerifyPhoneContract.View2 verifyPhoneView, final Context context, final LifecycleProvider lifeCycleProvider) {
        return new Kodein.Module(false, (Function1) (new Function1() {
            public final void configureModule(Kodein.Builder receiver) {
                // Pulls the account bindings, built from the same context, into this container
                // alongside the bindings below.
                Kodein.Builder.import$default(receiver, AccountModule.create(context), false, 2, null);
                Kodein.Builder.TypeBinder lifeCycleBinder = receiver.getTyped().bind(new RegisterLifeCycleProviderToken(), null, (Boolean) null);
                // An instance binding returns the given object on every lookup, so the activity
                // and the verify presenter share one lifecycle provider.
                lifeCycleBinder.with((Binding) (new InstanceBinding<>(new LoginLifeCycleProviderToken().getType(), lifeCycleProvider)));
                Kodein.Builder.TypeBinder viewBinder = receiver.getTyped().bind(new RegisterPortalViewTypeToken(), null, (Boolean) null);
                viewBinder.with((Binding) (new InstanceBinding<>(new RegisterPortalViewToken().getType(), view)));
                Kodein.Builder.TypeBinder serviceBinder = receiver.getTyped().bind(new LoginVerifyPhoneServiceToken(), null, (Boolean) null);
                // A provider binding runs its function on each lookup, so every retrieval builds a
                // new service over a new VerifyApiImpl; the container argument is not used.
                Function1 serviceProvider = (Function1) (new Function1() {
                    public final VerifyPhoneService createVerifyPhoneService(Kodein container) {
                        return new VerifyPhoneService((VerifyApi) (new VerifyApiImpl(context)));
                    }

                    @Override
                    public Object invoke(Object value) {
                        return this.createVerifyPhoneService((Kodein) value);
                    }
                });
                serviceBinder.with((Binding) (new Provider<>(new RegisterVerifyPhoneServiceToken().getType(), serviceProvider)));
                Kodein.Builder.TypeBinder verifyViewBinder = receiver.getTyped().bind(new RegisterVerifyPhoneViewTypeToken(), null, (Boolean) null);
                verifyViewBinder.with((Binding) (new InstanceBinding<>(new RegisterVerifyPhoneViewToken().getType(), verifyPhoneView)));
                Kodein.Builder.TypeBinder presenterBinder = receiver.getTyped().bind(new VerifyPhonePresenterToken(), null, (Boolean) null);
                Function1 presenterProvider = (Function1) (new Function1() {
                    public final VerifyPhonePresenter createVerifyPhonePresenter(Kodein container) {
                        // Resolves the view, lifecycle provider and service from the container
                        // when it is called, so those bindings must already be in this module; the
                        // container is cast to NoArgBindingKodein to reach it, and the final
                        // argument fixes the string register for this presenter.
                        return new VerifyPhonePresenter(context,
                                (VerifyPhoneContract.View2) ((NoArgBindingKodein) container).getKodein().getTyped().instance(new LoginVerifyPhoneViewToken(), null),
                                (LifecycleProvider) ((NoArgBindingKodein) container).getKodein().getTyped().instance(new RegisterLifeCycleTypeToken(), null),
                                (VerifyPhoneService) ((NoArgBindingKodein) container).getKodein().getTyped().instance(new RegisterVerifyPhoneServiceTypeToken(), null), "register");
                    }

                    @Override
                    public Object invoke(Object value) {
                        return this.createVerifyPhonePresenter((Kodein) value);
                    }
                });
                // Bound under the presenter interface type that PortalActivity's verifyPresenter
                // property requests; because it is a provider, each resolution builds a new
                // presenter.
                presenterBinder.with((Binding) (new Provider<>(new RegisterVerifyPresenterToken().getType(), presenterProvider)));
            }

            @Override
            public Object invoke(Object value) {
                this.configureModule((Kodein.Builder) value);
                return Unit.INSTANCE;
            }
        }), 1, null);
    }
}

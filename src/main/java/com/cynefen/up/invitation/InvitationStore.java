/*
 * Builds a Kodein module for the invitation screen that binds three types. The given
 * LifecycleProvider and InvitationView are bound as fixed instances, while InvitationService is
 * bound to a provider that builds a new service over InvitationApiImpl with the captured context
 * on each request. Each binding uses one token as its key and a second token for the type recorded
 * inside the binding.
 */
package com.cynefen.up.invitation;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.github.salomonbrys.kodein.Kodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.InvitationService;
import com.cynefen.up.data.source.remote.InvitationApi;
import com.cynefen.up.data.source.remote.InvitationApiImpl;
import com.cynefen.up.invitation.InvitationContract.InvitationView;
import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;

public final class InvitationStore {
    public static final Kodein.Module createState(final InvitationView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder receiver) {
                configure(receiver);
                return Unit.INSTANCE;
            }

            public final void configure(Kodein.Builder receiver) {
                Boolean overrides = (Boolean) null;
                // A null overrides flag leaves the container's own rule on overriding an existing
                // binding in force.
                Kodein.Builder.TypeBinder lifeCycleProviderBinder = receiver.getTyped().bind(new LifeCycleProviderToken(), null, overrides);
                final LifecycleProvider viewRef = lifeCycleProvider;
                // The same LifecycleProvider object is returned every time it is requested.
                lifeCycleProviderBinder.with((Binding) new InstanceBinding<>(new LifeCycleProviderSecondToken().getType(), viewRef));
                Boolean overrides2 = (Boolean) null;
                Kodein.Builder.TypeBinder viewBinder = receiver.getTyped().bind(new InvitationViewToken(), null, overrides2);
                final InvitationView viewRef2 = view;
                viewBinder.with((Binding) new InstanceBinding<>(new InvitationViewSecondToken().getType(), viewRef2));
                Boolean overrides3 = (Boolean) null;
                Kodein.Builder.TypeBinder serviceBinder = receiver.getTyped().bind(new InvitationServiceToken(), null, overrides3);
                Function1<Kodein, InvitationService> serviceFactory = (new Function1<Kodein, InvitationService>() {
                    @Override
                    public InvitationService invoke(Kodein receiver) {
                        return createService(receiver);
                    }

                    public final InvitationService createService(Kodein receiver) {
                        // Called on each retrieval, so each caller gets its own InvitationService
                        // and InvitationApiImpl.
                        return new InvitationService((InvitationApi)(new InvitationApiImpl(context)));
                    }
                });

                // The provider's type comes from the second token, matching the InvitationService
                // key bound above.
                serviceBinder.with((Binding) new Provider<>(new InvitationServiceSecondToken().getType(), serviceFactory));
            }
        }, 1, null);
    }
}

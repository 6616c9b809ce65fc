/*
 * Builds the Kodein dependency module for the invitation messages screen from a view, a context
 * and a lifecycle provider. The view and lifecycle provider are bound as fixed instances. The
 * presenter and invitation service are bound through provider factories that run only when an
 * instance is requested. The presenter factory pulls the view, service, account service and
 * lifecycle provider back out of the container, so each of the four must resolve in the finished
 * container.
 */
package com.cynefen.up.invitationmessages;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.InvitationService;
import com.cynefen.up.data.source.remote.InvitationApi;
import com.cynefen.up.data.source.remote.InvitationApiImpl;
import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;

public final class InvitationMessagesModule {
    /**
     * The three arguments are captured by the nested config class and the factories, so they stay
     * referenced as long as the module and any container built from it.
     */
    public static final Kodein.Module invitationMessagesModule(final InvitationMessagesContract.InvitationMessagesView view, final Context context, final LifecycleProvider lifecycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifecycleProvider, "lifeCycleProvider");
        // Registers the account bindings, the lifecycle provider, the view, the presenter and the invitation service
        final class ModuleConfig extends Lambda implements Function1 {
            ModuleConfig() {
                super(1);
            }

            public final void invoke(Kodein.Builder configBuilder) {
                Intrinsics.checkParameterIsNotNull(configBuilder, "$receiver");
                // This is a Kotlin default-argument call where mask 2 leaves the override flag at
                // its default. No binding in this module itself supplies the AccountService the
                // presenter needs, so it must come from elsewhere in the container, such as this
                // import.
                Kodein.Builder.import$default(configBuilder, AccountModule.create(context), false, 2, null);
                // Instance bindings return this same lifecycle provider, and on the next line the
                // same view, on every lookup.
                configBuilder.getTyped().bind(new LifecycleProviderToken(), null, (Boolean) null).with((Binding) new InstanceBinding<>(new LifecycleProviderLookup().getType(), lifecycleProvider));
                configBuilder.getTyped().bind(new ViewToken(), null, (Boolean) null).with((Binding) new InstanceBinding<>(new ViewLookup().getType(), view));
                // Bound under the presenter interface type but built as an
                // InvitationMessagesAdapter. A Provider builds a new one on each retrieval, not
                // once.
                configBuilder.getTyped().bind(new PresenterToken(), null, (Boolean) null).with((Binding) new Provider<>(new PresenterFactoryToken().getType(), (Function1) new PresenterFactory(context)));
                configBuilder.getTyped().bind(new InvitationServiceToken(), null, (Boolean) null).with((Binding) new Provider<>(new InvitationServiceLookup().getType(), (Function1) new InvitationServiceFactory(context)));
            }

            @Override
            public Object invoke(Object o) {
                invoke((Kodein.Builder) o);
                return Unit.INSTANCE;
            }
        }
        // Mask 1 means the first constructor argument takes its default, so the false passed here
        // is not the value the module uses.
        return new Kodein.Module(false, (Function1) new ModuleConfig(), 1, null);
    }

    static final class PresenterFactory extends Lambda implements Function1 {
        private final Context context;

        PresenterFactory(Context context) {
            super(1);
            this.context = context;
        }

        public final InvitationMessagesAdapter invoke(Kodein container) {
            Intrinsics.checkParameterIsNotNull(container, "$receiver");
            // Each dependency is found by the type its token captures. The view token matches the
            // view binding, the service token the service binding, and the lifecycle token the
            // lifecycle provider instance.
            return new InvitationMessagesAdapter(context, (InvitationMessagesContract.InvitationMessagesView) ((NoArgBindingKodein) container).getKodein().getTyped().instance(new PresenterViewToken(), null), (InvitationService) ((NoArgBindingKodein) container).getKodein().getTyped().instance(new PresenterServiceToken(), null), (AccountService) ((NoArgBindingKodein) container).getKodein().getTyped().instance(new PresenterAccountServiceToken(), null), (LifecycleProvider) ((NoArgBindingKodein) container).getKodein().getTyped().instance(new PresenterLifecycleToken(), null));
        }

        @Override
        public Object invoke(Object o) {
            return invoke((Kodein) o);
        }
    }

    static final class InvitationServiceFactory extends Lambda implements Function1 {
        private final Context context;

        InvitationServiceFactory(Context context) {
            super(1);
            this.context = context;
        }

        public final InvitationService invoke(Kodein container) {
            Intrinsics.checkParameterIsNotNull(container, "$receiver");
            // Ignores the container and wraps a fresh InvitationApiImpl for the captured context
            // each time the service is requested.
            return new InvitationService((InvitationApi) new InvitationApiImpl(context));
        }

        @Override
        public Object invoke(Object o) {
            return invoke((Kodein) o);
        }
    }
}

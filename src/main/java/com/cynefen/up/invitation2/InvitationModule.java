/*
 * Builds a Kodein dependency module for the invitation screen from a view, an Android context and
 * a lifecycle provider that the caller supplies. The module's configure lambda binds the given
 * lifecycle provider and view as fixed instances, and registers providers for the presenter type
 * and for InvitationService. The presenter provider builds an InvitationAdapter by looking up its
 * view, service and lifecycle provider in the same container, so those bindings must resolve
 * whenever a presenter is requested. Type tokens from this package name each type that is bound or
 * requested.
 */
package com.cynefen.up.invitation2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.InvitationService;
import com.cynefen.up.data.source.remote.InvitationApi;
import com.cynefen.up.data.source.remote.InvitationApiImpl;

public final class InvitationModule {

    /**
     * All three arguments are captured by the nested lambdas and reused each time a provider runs;
     * a null argument throws before any module is built.
     */
    public static final Kodein.Module createInvitationModule(final InvitationContract.View view, final Context context, final LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        final class ConfigureModule extends Lambda implements Function1 {
            ConfigureModule() {
                super(1);
            }

            public final void configure(Kodein.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                // Each bind call, with no tag and a null override flag, must be followed by its
                // with call before binder is reassigned, or the pending binding is lost.
                Kodein.Builder.TypeBinder binder = builder.getTyped().bind(new LifeCycleProviderToken(), null, (Boolean)null);
                binder.with((Binding)(new InstanceBinding(new LifeCycleProviderArgToken().getType(), lifeCycleProvider)));
                binder = builder.getTyped().bind(new InvitationViewToken(), null, (Boolean)null);
                binder.with((Binding)(new InstanceBinding(new InvitationViewArgToken().getType(), view)));
                binder = builder.getTyped().bind(new InvitationPresenterToken(), null, (Boolean)null);
                final class CreatePresenter extends Lambda implements Function1 {
                    CreatePresenter() {
                        super(1);
                    }

                    /**
                     * Each call creates a new adapter and resolves its dependencies from the
                     * container at call time: the view through the view-typed token, the service
                     * through its token, and the lifecycle provider through the lifecycle token.
                     */
                    public final InvitationAdapter createAdapter(Kodein kodein) {
                        Intrinsics.checkParameterIsNotNull(kodein, "$receiver");
                        return new InvitationAdapter(context, (InvitationContract.View)((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new LifeCycleProviderBindingToken(), null), (InvitationService)((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new InvitationServiceBindingToken(), null), (LifecycleProvider)((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new LifeCycleProviderBindingArgToken(), null));
                    }

                    @Override
                    public Object invoke(Object o) {
                        return createAdapter((Kodein) o);
                    }
                }
                Function1 factory = (Function1)(new CreatePresenter());
                binder.with((Binding)(new Provider(new InvitationPresenterImplToken().getType(), factory)));
                binder = builder.getTyped().bind(new InvitationServiceToken(), null, (Boolean)null);
                final class CreateService extends Lambda implements Function1 {
                    CreateService() {
                        super(1);
                    }

                    public final InvitationService createService(Kodein kodein) {
                        Intrinsics.checkParameterIsNotNull(kodein, "$receiver");
                        // Each provider call wraps a new API implementation built on the captured
                        // context.
                        return new InvitationService((InvitationApi)(new InvitationApiImpl(context)));
                    }

                    @Override
                    public Object invoke(Object o) {
                        return createService((Kodein) o);
                    }
                }
                factory = (Function1)(new CreateService());
                binder.with((Binding)(new Provider(new InvitationServiceArgToken().getType(), factory)));
            }

            @Override
            public Object invoke(Object o) {
                configure((Kodein.Builder) o);
                return Unit.INSTANCE;
            }
        }
        return new Kodein.Module(false, (Function1)(new ConfigureModule()), 1, null);
    }
}

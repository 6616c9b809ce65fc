/*
 * Builds the Kodein module for the invitation screen from a view, a context and a lifecycle
 * provider captured by the closures. The lifecycle provider and the view are bound as instances,
 * so each lookup returns the object passed in. The invitation and job services are bound as
 * providers, so each lookup builds a new service with new API objects made from the same context.
 */
package com.cynefen.up.invitation;

import android.content.Context;

import com.github.salomonbrys.kodein.Kodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.InvitationService;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApi;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.InvitationApi;
import com.cynefen.up.data.source.remote.InvitationApiImpl;
import com.cynefen.up.data.source.remote.JobApi;
import com.cynefen.up.data.source.remote.JobApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;

public final class InvitationModuleKt {
    public static final Kodein.Module createInvitationModule(final InvitationContract2.InvitationView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        // invoke only casts its argument and hands it to configure, so the builder must be a
        // Kodein.Builder.
        return new Kodein.Module(false, (Function1)(new Function1() {
            @Override
            public Object invoke(Object builder) {
                this.configure((Kodein.Builder)builder);
                return Unit.INSTANCE;
            }

            public final void configure(Kodein.Builder $receiver) {
                // The bind key comes from one token class while the binding's type comes from
                // LifeCycleProviderTypeToken's getType; both describe LifecycleProvider.
                $receiver.getTyped().bind(new LifeCycleProviderToken(), null, (Boolean)null).with((Binding)(new InstanceBinding<>(new LifeCycleProviderTypeToken().getType(), lifeCycleProvider)));
                $receiver.getTyped().bind(new InvitationViewTypeToken(), null, (Boolean)null).with((Binding)(new InstanceBinding<>(new InvitationViewTypeToken().getType(), view)));
                // The Kodein argument is not used; the service is built only from the captured
                // context.
                $receiver.getTyped().bind(new InvitationServiceToken(), null, (Boolean)null).with((Binding)(new Provider<>(new InvitationServiceTypeToken().getType(), (Function1)(new Function1() {
                    @Override
                    public Object invoke(Object kodein) {
                        return this.create((Kodein)kodein);
                    }

                    public final InvitationService create(Kodein $receiver) {
                        return new InvitationService((InvitationApi)(new InvitationApiImpl(context)));
                    }
                }))));
                $receiver.getTyped().bind(new JobServiceToken(), null, (Boolean)null).with((Binding)(new Provider<>(new JobServiceTypeToken().getType(), (Function1)(new Function1() {
                    @Override
                    public Object invoke(Object kodein) {
                        return this.create((Kodein)kodein);
                    }

                    public final JobService create(Kodein $receiver) {
                        // A JobService needs two APIs, one for jobs and one for companies, each
                        // created here from the same context.
                        return new JobService((JobApi)(new JobApiImpl(context)), (CompanyApi)(new CompanyApiImpl(context)));
                    }
                }))));
            }
        }), 1, (DefaultConstructorMarker)null);
    }
}

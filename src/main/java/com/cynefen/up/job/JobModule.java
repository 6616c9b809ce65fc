/*
 * Builds the Kodein module for a job screen. It inherits the bindings of the application's Kodein,
 * then binds the given lifecycle provider and view as fixed instances and JobService through a
 * factory. Each binding pairs a key type token with a second token for the bound type.
 */
package com.cynefen.up.job;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApi;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.JobApi;
import com.cynefen.up.data.source.remote.JobApiImpl;
import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.android.RetrievingKt;

public final class JobModule {

    /**
     * The arguments are null-checked here and captured by the configuration function, which Kodein
     * invokes when the module is imported.
     */
    public static final Kodein.Module createModule(final JobContract.JobContractView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        return new Kodein.Module(false, (Function1) (new Function1() {
            public Object invoke(Object builder) {
                this.configure((Kodein.Builder) builder);
                return Unit.INSTANCE;
            }

            public final void configure(final Kodein.Builder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                // Extending the app container first makes its bindings visible to anything
                // resolved through this module.
                Kodein.Builder.extend$default($receiver, RetrievingKt.getAppKodein(context).invoke(), false, 2, null);
                Kodein.Builder.TypeBinder bindingBuilder = $receiver.getTyped().bind(new LifecycleProviderType(), null, (Boolean) null);
                bindingBuilder.with((Binding) new InstanceBinding<>(new LifecycleProviderType2().getType(), lifeCycleProvider));
                bindingBuilder = $receiver.getTyped().bind(new JobContractViewType(), null, (Boolean) null);
                bindingBuilder.with((Binding) new InstanceBinding<>(new JobContractViewType2().getType(), view));
                bindingBuilder = $receiver.getTyped().bind(new JobServiceType(), null, (Boolean) null);
                // The factory ignores its Kodein receiver and builds a new JobService from fresh
                // JobApiImpl and CompanyApiImpl objects created with the captured context.
                Function1 jobServiceFactory = (Function1) (new Function1() {
                    public Object invoke(Object kodein) {
                        return this.createJobService((Kodein) kodein);
                    }

                    public final JobService createJobService(Kodein $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        return new JobService((JobApi) (new JobApiImpl(context)), (CompanyApi) (new CompanyApiImpl(context)));
                    }
                });
                // Bound as a Provider rather than an instance, so the factory runs on retrieval
                // instead of during configuration.
                bindingBuilder.with((Binding) new Provider<>(new JobServiceType2().getType(), jobServiceFactory));
            }
        }), 1, null);
    }
}

/*
 * Builds the dependency module for the applied screen. The caller's view and lifecycle provider
 * are bound as fixed instances, and JobService is bound as a factory over remote job and company
 * APIs. The AppliedPresenter key is bound to a factory that creates a JobsAdapter. That factory
 * looks up the view, JobService and lifecycle provider from the container it is retrieved from, so
 * those three bindings must be present whenever the presenter is requested.
 */
package com.cynefen.up.applied;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApi;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.JobApi;
import com.cynefen.up.data.source.remote.JobApiImpl;

public final class AppliedFlowKt {
    /**
     * Each argument is null-checked before the module is built, so a null throws
     * IllegalArgumentException here rather than later during injection.
     */
    public static final Kodein.Module createFlow(final AppliedContract.AppliedView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        // The configure block runs when a container imports this module, not when createFlow
        // returns.
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            public final void configure(Kodein.Builder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                // Instance bindings return the very objects passed to createFlow on every lookup,
                // so all consumers share them.
                $receiver.getTyped().bind(new LifeCycleToken(), null, (Boolean) null).with((Binding) new InstanceBinding<>(new LifeCycleProviderToken().getType(), lifeCycleProvider));
                $receiver.getTyped().bind(new AppliedViewToken(), null, (Boolean) null).with((Binding) new InstanceBinding<>(new AppliedViewTokenAlt().getType(), view));
                // Provider bindings call their factory on each lookup, so every JobService
                // retrieval builds new API objects over the captured context.
                $receiver.getTyped().bind(new JobServiceToken(), null, (Boolean) null).with((Binding) new Provider<>(new JobServiceTokenAlt().getType(), new Function1<Kodein, JobService>() {
                    public final JobService create(Kodein $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        return new JobService((JobApi) new JobApiImpl(context), (CompanyApi) new CompanyApiImpl(context));
                    }

                    @Override
                    public JobService invoke(Kodein obj) {
                        return create(obj);
                    }
                }));
                // Bound under the AppliedPresenter key, while the provider's declared type is
                // JobsAdapter; its three dependencies resolve to the bindings above at creation
                // time.
                $receiver.getTyped().bind(new AppliedPresenterToken(), null, (Boolean) null).with((Binding) new Provider<>(new PresenterTypeToken().getType(), new Function1<Kodein, JobsAdapter>() {
                    public final JobsAdapter create(Kodein $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        // The receiver is cast to NoArgBindingKodein to reach the container that
                        // is serving this lookup.
                        return new JobsAdapter(context, (AppliedContract.AppliedView) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new ViewTypeToken(), null), (JobService) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new JobServiceTypeToken(), null), (LifecycleProvider) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new LifeCycleTypeToken(), null));
                    }

                    @Override
                    public JobsAdapter invoke(Kodein obj) {
                        return create(obj);
                    }
                }));
            }

            // Kodein calls invoke with its builder; Unit.INSTANCE satisfies the Kotlin function
            // type's Unit result.
            @Override
            public Unit invoke(Kodein.Builder configBuilder) {
                configure(configBuilder);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }
}

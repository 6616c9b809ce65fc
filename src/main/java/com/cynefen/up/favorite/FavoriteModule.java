/*
 * Builds a Kodein module for the favorites screen from a view, a context and a lifecycle provider.
 * The view and the lifecycle provider are bound as fixed instances, so every lookup returns those
 * same objects. The job service and the favorites adapter are bound through providers that run a
 * factory on each lookup. The adapter factory pulls its view, job service and lifecycle provider
 * back out of the same container, so those three bindings must be in place before it runs.
 */
package com.cynefen.up.favorite;

import android.content.Context;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.JobApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteModule {

    /**
     * Each call returns a new module, and the three arguments are captured by the factories below
     * for as long as the module lives.
     */
    public static final Kodein.Module createFavoriteStore(final FavoriteContract.FavoriteView view,
                                                  final Context context,
                                                  final LifecycleProvider lifeCycleProvider) {
        // Default-argument constructor: mask 1 leaves the first argument at its default
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder configBuilder) {
                // The two null arguments leave the binding's tag and override flag unset.
                configBuilder.getTyped().bind(new LifecycleProviderKey(), null, null).with(
                        new InstanceBinding<>(new LifecycleProviderType().getType(), lifeCycleProvider)
                );
                configBuilder.getTyped().bind(new FavoriteViewKey(), null, null).with(
                        new InstanceBinding<>(new FavoriteViewType().getType(), view)
                );
                configBuilder.getTyped().bind(new JobServiceKey(), null, null).with(
                        new Provider<>(new JobServiceType().getType(), new Function1<Kodein, JobService>() {
                            @Override
                            public JobService invoke(Kodein receiver) {
                                // Both API clients are created from the captured context inside
                                // the factory, so each lookup gets its own job service.
                                return new JobService(new JobApiImpl(context), new CompanyApiImpl(context));
                            }
                        })
                );
                configBuilder.getTyped().bind(new FavoritePresenterKey(), null, null).with(
                        new Provider<>(new FavoriteJobsAdapterType().getType(), new Function1<Kodein, FavoriteJobsAdapter>() {
                            @Override
                            public FavoriteJobsAdapter invoke(Kodein receiver) {
                                // The receiver is cast to reach the enclosing container, and each
                                // dependency is looked up by the type its key class captures,
                                // which is the same type bound above.
                                return new FavoriteJobsAdapter(
                                        context,
                                        (FavoriteContract.FavoriteView) ((NoArgBindingKodein) receiver).getKodein().getTyped().instance(new PresenterFavoriteViewKey(), null),
                                        (JobService) ((NoArgBindingKodein) receiver).getKodein().getTyped().instance(new PresenterJobServiceKey(), null),
                                        (LifecycleProvider) ((NoArgBindingKodein) receiver).getKodein().getTyped().instance(new PresenterLifecycleProviderKey(), null)
                                );
                            }
                        })
                );
                // The configuration block is a Kotlin function, so it must return Unit.
                return Unit.INSTANCE;
            }
        }, 1, null);
    }
}

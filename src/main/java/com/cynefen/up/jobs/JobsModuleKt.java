/*
 * Builds the Kodein module for the jobs screen from the caller's view, context and
 * LifecycleProvider. The view and the lifecycle provider are bound as fixed instances. The
 * presenter and JobService are bound to providers, which build a new object on every lookup. The
 * presenter provider resolves its view, JobService and LifecycleProvider back out of the
 * container, so those three bindings must be reachable from the same Kodein for a presenter lookup
 * to succeed.
 */
package com.cynefen.up.jobs;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.JobApiImpl;

public final class JobsModuleKt {

    public static Kodein.Module createModule(final JobsContract.View2 view, final Context context, final LifecycleProvider lifeCycleProvider) {
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            public final void configure(Kodein.Builder $receiver) {
                // Bound as an instance, so every lookup returns the same lifeCycleProvider that
                // was passed in.
                $receiver.getTyped().bind(new ProviderType(), null, (Boolean) null)
                        .with(new InstanceBinding<>(new ProviderRefType().getType(), lifeCycleProvider));

                $receiver.getTyped().bind(new ViewType(), null, (Boolean) null)
                        .with(new InstanceBinding<>(new ViewRefType().getType(), view));

                // The key is JobsContract.Presenter, but the provider builds a JobListAdapter,
                // which is what lookups under that key return.
                $receiver.getTyped().bind(new PresenterType(), null, (Boolean) null)
                        .with((Binding) new Provider<>(new JobPresenterType().getType(), new Function1<Kodein, JobListAdapter>() {
                            // Resolves its dependencies from the finished container when the
                            // presenter is looked up, not when the module is configured, so the
                            // order of the bindings here does not matter.
                            final public JobListAdapter createPresenter(Kodein $receiver) {
                                return new JobListAdapter(
                                        context,
                                        (JobsContract.View2) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new NestedViewType(), null),
                                        (JobService) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new NestedJobServiceType(), null),
                                        (LifecycleProvider) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new NestedProviderType(), null)
                                );
                            }

                            @Override
                            public JobListAdapter invoke(Kodein $receiver) {
                                return createPresenter($receiver);
                            }
                        }));

                // Each lookup builds a new JobService with new JobApiImpl and CompanyApiImpl
                // clients for the captured context, so each presenter built above gets its own
                // service.
                $receiver.getTyped().bind(new JobServiceType(), null, (Boolean) null)
                        .with((Binding) new Provider<>(new JobServiceRefType().getType(), new Function1<Kodein, JobService>() {
                            final public JobService createJobService(Kodein $receiver) {
                                return new JobService(
                                        new JobApiImpl(context),
                                        new CompanyApiImpl(context)
                                );
                            }

                            @Override
                            public JobService invoke(Kodein $receiver) {
                                return createJobService($receiver);
                            }
                        }));
            }

            @Override
            public Unit invoke(Kodein.Builder $receiver) {
                configure($receiver);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }
}

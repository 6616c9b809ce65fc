package com.cynefen.up.jobs;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.JobApiImpl;

public final class JobsModuleKt {

    /**
     * View and lifecycle provider are bound to the instances passed in. The presenter and job
     * service are built by factories when requested.
     */
    public static j.g_2 createModule(final JobsContract.View2 view, final Context context, final LifecycleProvider lifeCycleProvider) {
        return new j.g_2(false, new Function1<j.b_2, Unit>() {
            public final void configure(j.b_2 $receiver) {
                // ProviderType is the binding key and ProviderRefType describes the stored
                // instance. Both use LifecycleProvider as their type argument.
                $receiver.a().a(new ProviderType(), null, (Boolean) null)
                        .a(new d_2<>(new ProviderRefType().getType(), lifeCycleProvider));

                $receiver.a().a(new ViewType(), null, (Boolean) null)
                        .a(new d_2<>(new ViewRefType().getType(), view));

                // The key is typed as Presenter, but the factory returns JobListAdapter.
                $receiver.a().a(new PresenterType(), null, (Boolean) null)
                        .a((g_2) new f_2<>(new JobPresenterType().getType(), new Function1<j, JobListAdapter>() {
                            final public JobListAdapter createPresenter(j $receiver) {
                                // Dependencies are looked up under the Nested keys. Their type
                                // arguments match the ViewType, JobServiceType and ProviderType
                                // bindings.
                                return new JobListAdapter(
                                        context,
                                        (JobsContract.View2) ((m) $receiver).c().a().a(new NestedViewType(), null),
                                        (JobService) ((m) $receiver).c().a().a(new NestedJobServiceType(), null),
                                        (LifecycleProvider) ((m) $receiver).c().a().a(new NestedProviderType(), null)
                                );
                            }

                            @Override
                            public JobListAdapter invoke(j $receiver) {
                                return createPresenter($receiver);
                            }
                        }));

                $receiver.a().a(new JobServiceType(), null, (Boolean) null)
                        .a((g_2) new f_2<>(new JobServiceRefType().getType(), new Function1<j, JobService>() {
                            final public JobService createJobService(j $receiver) {
                                // Each run of this factory creates new API objects from the given
                                // context.
                                return new JobService(
                                        new JobApiImpl(context),
                                        new CompanyApiImpl(context)
                                );
                            }

                            @Override
                            public JobService invoke(j $receiver) {
                                return createJobService($receiver);
                            }
                        }));
            }

            @Override
            public Unit invoke(j.b_2 $receiver) {
                configure($receiver);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }
}

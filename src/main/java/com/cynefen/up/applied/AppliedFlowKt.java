package com.cynefen.up.applied;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApi;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.JobApi;
import com.cynefen.up.data.source.remote.JobApiImpl;

public final class AppliedFlowKt {
    /**
     * Builds the bindings for the applied screen. All three arguments must be non-null; null fails
     * fast before any binding is made.
     */
    public static final j.g_2 createFlow(final AppliedContract.AppliedView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        return new j.g_2(false, new Function1<j.b_2, Unit>() {
            public final void configure(j.b_2 $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                // The lifecycle provider and the view are bound to the instances passed in, not
                // built on request.
                $receiver.a().a((z) new LifeCycleToken(), null, (Boolean) null).a((g_2) new d_2<>(((z) new LifeCycleProviderToken()).getType(), lifeCycleProvider));
                $receiver.a().a((z) new AppliedViewToken(), null, (Boolean) null).a((g_2) new d_2<>(((z) new AppliedViewTokenAlt()).getType(), view));
                // The factory builds a JobService over a JobApiImpl and a CompanyApiImpl, both
                // using the captured context.
                $receiver.a().a((z) new JobServiceToken(), null, (Boolean) null).a((g_2) (com.c.a.a.a_2) new f_2<>(((z) new JobServiceTokenAlt()).getType(), new Function1<j, JobService>() {
                    public final JobService create(j $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        return new JobService((JobApi) new JobApiImpl(context), (CompanyApi) new CompanyApiImpl(context));
                    }

                    @Override
                    public JobService invoke(j obj) {
                        return create(obj);
                    }
                }));
                // Registered under the AppliedPresenter key. The factory builds a JobsAdapter.
                $receiver.a().a((z) new AppliedPresenterToken(), null, (Boolean) null).a((g_2) (com.c.a.a.a_2) new f_2<>(((z) new PresenterTypeToken()).getType(), new Function1<j, JobsAdapter>() {
                    public final JobsAdapter create(j $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        // The view, service and lifecycle come from the receiver through tokens
                        // whose type arguments match the bindings above. Removing any of those
                        // bindings leaves this lookup with nothing to resolve.
                        return new JobsAdapter(context, (AppliedContract.AppliedView) ((m) $receiver).c().a().a((z) new ViewTypeToken(), null), (JobService) ((m) $receiver).c().a().a((z) new JobServiceTypeToken(), null), (LifecycleProvider) ((m) $receiver).c().a().a((z) new LifeCycleTypeToken(), null));
                    }

                    @Override
                    public JobsAdapter invoke(j obj) {
                        return create(obj);
                    }
                }));
            }

            @Override
            public Unit invoke(j.b_2 configBuilder) {
                configure(configBuilder);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }
}

package com.cynefen.up.job;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApi;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.JobApi;
import com.cynefen.up.data.source.remote.JobApiImpl;

public final class JobModule {

    /**
     * Builds the job screen's module. The view and lifeCycleProvider are bound as the exact
     * instances passed in. JobService comes from a factory function.
     */
    public static final j.g_2 createModule(final JobContract.JobContractView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        return new j.g_2(false, (Function1) (new Function1() {
            public Object invoke(Object builder) {
                this.configure((j.b_2) builder);
                return Unit.INSTANCE;
            }

            public final void configure(final j.b_2 $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                j.b_2.a($receiver, (j) com.c.a.a.a.a_2.a(context).invoke(), false, 2, null);
                // Each binding starts with one class and supplies its value with the matching
                // Type2 class. Both classes in a pair must carry the same type argument.
                j.b_2.a_2.b_3 bindingBuilder = $receiver.a().a((z) new LifecycleProviderType(), null, (Boolean) null);
                bindingBuilder.a((g_2) new com.c.a.a.d_2<>(((z) new LifecycleProviderType2()).getType(), lifeCycleProvider));
                bindingBuilder = $receiver.a().a((z) new JobContractViewType(), null, (Boolean) null);
                bindingBuilder.a((g_2) new com.c.a.a.d_2<>(((z) new JobContractViewType2()).getType(), view));
                bindingBuilder = $receiver.a().a((z) new JobServiceType(), null, (Boolean) null);
                Function1 jobServiceFactory = (Function1) (new Function1() {
                    public Object invoke(Object kodein) {
                        return this.createJobService((j) kodein);
                    }

                    public final JobService createJobService(j $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        // Every call of this function builds a new JobService with fresh
                        // JobApiImpl and CompanyApiImpl objects, using the captured context.
                        return new JobService((JobApi) (new JobApiImpl(context)), (CompanyApi) (new CompanyApiImpl(context)));
                    }
                });
                bindingBuilder.a((g_2) (com.c.a.a.a_2) new f_2<>(((z) new JobServiceType2()).getType(), jobServiceFactory));
            }
        }), 1, null);
    }
}

package com.cynefen.up.jobcategory;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.JobCategoryService;
import com.cynefen.up.data.source.remote.JobCategoryApi;
import com.cynefen.up.data.source.remote.JobCategoryApiImpl;

public final class JobCategorySelectModuleKt {

    /**
     * Builds the module for the category selection screen. It binds four types: LifecycleProvider
     * and the view as the given instances, and JobCategoryService and the selection Presenter
     * interface through factory lambdas.
     */
    public static final j.g_2 createModule(final JobCategorySelectContract.View receiver, final Context context, final LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(receiver, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        final class ModuleLambda extends Lambda implements Function1 {
            ModuleLambda() {
                super(1);
            }

            public final void configure(j.b_2 $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                Boolean lifecycleOverrides = (Boolean) null;
                // The binding token and the key token below name the same type, LifecycleProvider;
                // the two must stay in step.
                j.b_2.a_2.b_3 lifecycleBinder = $receiver.a().a((z) new SelectLifeCycleToken(), null, lifecycleOverrides);
                LifecycleProvider provider = lifeCycleProvider;
                lifecycleBinder.a((com.c.a.a.g_2) new com.c.a.a.d_2<>(((z) new SelectLifeCycleKeyToken()).getType(), provider));
                Boolean serviceOverrides = (Boolean) null;
                j.b_2.a_2.b_3 serviceBinder = $receiver.a().a((z) new SelectServiceToken(), null, serviceOverrides);
                final class ServiceLambda extends Lambda implements Function1 {
                    ServiceLambda() {
                        super(1);
                    }

                    public final JobCategoryService create(j scope) {
                        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
                        // Each invocation builds a new service with its own JobCategoryApiImpl
                        // over the captured context.
                        return new JobCategoryService((JobCategoryApi) new JobCategoryApiImpl(context));
                    }

                    @Override
                    public Object invoke(Object argument) {
                        return create((j) argument);
                    }
                }
                Function1 serviceFactory = (Function1) new ServiceLambda();
                serviceBinder.a((com.c.a.a.g_2) (com.c.a.a.a_2) new com.c.a.a.f_2<>(((z) new SelectServiceKeyToken()).getType(), serviceFactory));
                Boolean viewOverrides = (Boolean) null;
                j.b_2.a_2.b_3 viewBinder = $receiver.a().a((z) new SelectViewToken(), null, viewOverrides);
                JobCategorySelectContract.View boundView = receiver;
                viewBinder.a((com.c.a.a.g_2) new com.c.a.a.d_2<>(((z) new SelectViewKeyToken()).getType(), boundView));
                Boolean presenterOverrides = (Boolean) null;
                // Bound under JobCategorySelectContract.Presenter, while the factory returns
                // ExpectJobCategoryPresenter, which matches SelectPresenterKeyToken's type
                // argument.
                j.b_2.a_2.b_3 presenterBinder = $receiver.a().a((z) new SelectPresenterToken(), null, presenterOverrides);
                final class PresenterLambda extends Lambda implements Function1 {
                    PresenterLambda() {
                        super(1);
                    }

                    public final ExpectJobCategoryPresenter create(j scope) {
                        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
                        // The view, service and lifecycle are resolved by type from the same
                        // container, so the three bindings above must stay present for this
                        // factory to succeed.
                        return new ExpectJobCategoryPresenter(context,
                                (JobCategorySelectContract.View) ((m) scope).c().a().a((z) new SelectPresenterViewToken(), null),
                                (JobCategoryService) ((m) scope).c().a().a((z) new SelectPresenterServiceToken(), null),
                                (LifecycleProvider) ((m) scope).c().a().a((z) new SelectPresenterLifeCycleToken(), null));
                    }

                    @Override
                    public Object invoke(Object argument) {
                        return create((j) argument);
                    }
                }
                Function1 presenterFactory = (Function1) new PresenterLambda();
                presenterBinder.a((com.c.a.a.g_2) (com.c.a.a.a_2) new com.c.a.a.f_2<>(((z) new SelectPresenterKeyToken()).getType(), presenterFactory));
            }

            @Override
            public Object invoke(Object argument) {
                configure((j.b_2) argument);
                return Unit.INSTANCE;
            }
        }
        return new j.g_2(false, (Function1) new ModuleLambda(), 1, null);
    }
}

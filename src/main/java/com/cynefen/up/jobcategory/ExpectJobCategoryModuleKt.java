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

public final class ExpectJobCategoryModuleKt {

    /**
     * Builds the module for the expect-category screen. It binds four types: LifecycleProvider and
     * the view as the given instances, and JobCategoryService and the Presenter interface through
     * factory lambdas.
     */
    public static final j.g_2 createModule(final EditExpectJobCategoryContract.View receiver, final Context context, final LifecycleProvider lifeCycleProvider) {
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
                j.b_2.a_2.b_3 lifecycleBinder = $receiver.a().a((z) new ExpectLifeCycleToken(), null, lifecycleOverrides);
                LifecycleProvider provider = lifeCycleProvider;
                lifecycleBinder.a((com.c.a.a.g_2) new com.c.a.a.d_2<>(((z) new ExpectLifeCycleKeyToken()).getType(), provider));
                Boolean serviceOverrides = (Boolean) null;
                j.b_2.a_2.b_3 serviceBinder = $receiver.a().a((z) new ExpectServiceToken(), null, serviceOverrides);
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
                serviceBinder.a((com.c.a.a.g_2) (com.c.a.a.a_2) new com.c.a.a.f_2<>(((z) new ExpectServiceKeyToken()).getType(), serviceFactory));
                Boolean viewOverrides = (Boolean) null;
                j.b_2.a_2.b_3 viewBinder = $receiver.a().a((z) new ExpectViewToken(), null, viewOverrides);
                EditExpectJobCategoryContract.View boundView = receiver;
                viewBinder.a((com.c.a.a.g_2) new com.c.a.a.d_2<>(((z) new ExpectViewKeyToken()).getType(), boundView));
                Boolean presenterOverrides = (Boolean) null;
                // Bound under the Presenter interface, which is the type the activity asks for,
                // while the factory returns EditExpectJobCategoryPresenter.
                j.b_2.a_2.b_3 presenterBinder = $receiver.a().a((z) new ExpectPresenterToken(), null, presenterOverrides);
                final class PresenterLambda extends Lambda implements Function1 {
                    PresenterLambda() {
                        super(1);
                    }

                    public final EditExpectJobCategoryPresenter create(j scope) {
                        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
                        // The view, service and lifecycle are resolved by type from the same
                        // container, so the three bindings above must stay present for this
                        // factory to succeed.
                        return new EditExpectJobCategoryPresenter(context,
                                (EditExpectJobCategoryContract.View) ((m) scope).c().a().a((z) new ExpectPresenterViewToken(), null),
                                (JobCategoryService) ((m) scope).c().a().a((z) new ExpectPresenterServiceToken(), null),
                                (LifecycleProvider) ((m) scope).c().a().a((z) new ExpectPresenterLifeCycleToken(), null));
                    }

                    @Override
                    public Object invoke(Object argument) {
                        return create((j) argument);
                    }
                }
                Function1 presenterFactory = (Function1) new PresenterLambda();
                presenterBinder.a((com.c.a.a.g_2) (com.c.a.a.a_2) new com.c.a.a.f_2<>(((z) new ExpectPresenterKeyToken()).getType(), presenterFactory));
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

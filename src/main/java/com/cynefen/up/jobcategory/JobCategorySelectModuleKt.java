/*
 * Builds the Kodein module for the category selection screen. It follows the same pattern as
 * ExpectJobCategoryModuleKt but is keyed by the Select tokens and JobCategorySelectContract types.
 * The view and lifecycle provider passed to createModule are bound as fixed instances. The
 * JobCategoryService and the presenter are bound as providers that create a new object on each
 * lookup. The presenter binding is registered under JobCategorySelectContract.Presenter and builds
 * an ExpectJobCategoryPresenter from the view, service and lifecycle provider it reads back from
 * the container.
 */
package com.cynefen.up.jobcategory;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.JobCategoryService;
import com.cynefen.up.data.source.remote.JobCategoryApi;
import com.cynefen.up.data.source.remote.JobCategoryApiImpl;
import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;

public final class JobCategorySelectModuleKt {

    /**
     * Throws an exception for any null argument. The three values are captured by the lambdas
     * below and are used only once the module is imported.
     */
    public static final Kodein.Module createModule(final JobCategorySelectContract.View receiver, final Context context, final LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(receiver, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        final class ModuleLambda extends Lambda implements Function1 {
            ModuleLambda() {
                super(1);
            }

            /**
             * Registers four untagged bindings in order: lifecycle provider, service, view and
             * presenter interface.
             */
            public final void configure(Kodein.Builder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                Boolean lifecycleOverrides = (Boolean) null;
                Kodein.Builder.TypeBinder lifecycleBinder = $receiver.getTyped().bind(new SelectLifeCycleToken(), null, lifecycleOverrides);
                LifecycleProvider provider = lifeCycleProvider;
                // Every lookup of the lifecycle type returns this same provider object.
                lifecycleBinder.with((Binding) new InstanceBinding<>(new SelectLifeCycleKeyToken().getType(), provider));
                Boolean serviceOverrides = (Boolean) null;
                Kodein.Builder.TypeBinder serviceBinder = $receiver.getTyped().bind(new SelectServiceToken(), null, serviceOverrides);
                final class ServiceLambda extends Lambda implements Function1 {
                    ServiceLambda() {
                        super(1);
                    }

                    public final JobCategoryService create(Kodein scope) {
                        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
                        // Runs on each service lookup, building a new API object from the captured
                        // context and a new service around it.
                        return new JobCategoryService((JobCategoryApi) new JobCategoryApiImpl(context));
                    }

                    @Override
                    public Object invoke(Object argument) {
                        return create((Kodein) argument);
                    }
                }
                Function1 serviceFactory = (Function1) new ServiceLambda();
                serviceBinder.with((Binding) new Provider<>(new SelectServiceKeyToken().getType(), serviceFactory));
                Boolean viewOverrides = (Boolean) null;
                Kodein.Builder.TypeBinder viewBinder = $receiver.getTyped().bind(new SelectViewToken(), null, viewOverrides);
                JobCategorySelectContract.View boundView = receiver;
                // The presenter receives exactly the view passed to createModule.
                viewBinder.with((Binding) new InstanceBinding<>(new SelectViewKeyToken().getType(), boundView));
                Boolean presenterOverrides = (Boolean) null;
                Kodein.Builder.TypeBinder presenterBinder = $receiver.getTyped().bind(new SelectPresenterToken(), null, presenterOverrides);
                final class PresenterLambda extends Lambda implements Function1 {
                    PresenterLambda() {
                        super(1);
                    }

                    public final ExpectJobCategoryPresenter create(Kodein scope) {
                        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
                        // Builds a new presenter per lookup; its service comes from the service
                        // provider, so each presenter gets a separate service.
                        return new ExpectJobCategoryPresenter(context,
                                (JobCategorySelectContract.View) ((NoArgBindingKodein) scope).getKodein().getTyped().instance(new SelectPresenterViewToken(), null),
                                (JobCategoryService) ((NoArgBindingKodein) scope).getKodein().getTyped().instance(new SelectPresenterServiceToken(), null),
                                (LifecycleProvider) ((NoArgBindingKodein) scope).getKodein().getTyped().instance(new SelectPresenterLifeCycleToken(), null));
                    }

                    @Override
                    public Object invoke(Object argument) {
                        return create((Kodein) argument);
                    }
                }
                Function1 presenterFactory = (Function1) new PresenterLambda();
                presenterBinder.with((Binding) new Provider<>(new SelectPresenterKeyToken().getType(), presenterFactory));
            }

            @Override
            public Object invoke(Object argument) {
                // Lets Kodein call configure as a Function1; the Unit return carries no value.
                configure((Kodein.Builder) argument);
                return Unit.INSTANCE;
            }
        }
        // Wraps the lambda in a module; nothing is bound until a container imports it.
        return new Kodein.Module(false, (Function1) new ModuleLambda(), 1, null);
    }
}

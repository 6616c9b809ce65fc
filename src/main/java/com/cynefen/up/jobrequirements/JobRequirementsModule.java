/*
 * Builds the Kodein dependency module for the job-requirements screen. The module inherits the
 * application-wide container and the account module. It binds the given lifecycle provider and
 * view as fixed instances. FormService and the presenter are bound to providers that build a new
 * object on each request. The presenter provider pulls the view, form service and lifecycle
 * provider back out of the container when it runs, so those bindings must be in place by the time
 * a presenter is retrieved, not when the module is declared.
 */
package com.cynefen.up.jobrequirements;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.FormService;
import com.cynefen.up.data.source.remote.FormApi;
import com.cynefen.up.data.source.remote.FormApiImpl;
import com.github.salomonbrys.kodein.android.RetrievingKt;

public final class JobRequirementsModule {
    /**
     * The view, context and lifecycle provider are captured by the configuration function, which
     * runs only when Kodein applies the module to a builder.
     */
    public static final Kodein.Module createModule(JobRequirementsContract.View2 view, final Context context, final LifecycleProvider lifeCycleProvider) {
        return new Kodein.Module(false, (Function1)(new Function1() {
          public final void  configure(Kodein.Builder $receiver) {
                // Inherits the bindings of the application container found through context, so
                // they can also be requested from this module's container.
                Kodein.Builder.extend$default($receiver, RetrievingKt.getAppKodein(context).invoke(), false, 2, (Object)null);
                Kodein.Builder.import$default($receiver, AccountModule.create(context), false, 2, (Object)null);
                Kodein.Builder.TypeBinder binding = $receiver.getTyped().bind(new LifeCycleTypeToken(), null, (Boolean)null);
                LifecycleProvider boundLifecycle = lifeCycleProvider;
                Type type = new LifeCycleProviderTypeToken().getType();
                // Bound as one fixed instance: every request for the lifecycle provider returns
                // the same object that was passed to createModule.
                binding.with((Binding)(new InstanceBinding<>(type, boundLifecycle)));
                binding = $receiver.getTyped().bind(new ViewTypeToken(), null, (Boolean)null);
                JobRequirementsContract.View2 boundView = view;
                type = new ViewProviderTypeToken().getType();
                // The view is likewise a single fixed instance, shared by every presenter this
                // module builds.
                binding.with((Binding)(new InstanceBinding<>(type, boundView)));
                binding = $receiver.getTyped().bind(new FormServiceTypeToken(), null, (Boolean)null);
                // A provider rather than an instance: each request builds a new FormService with
                // its own FormApiImpl over the captured context.
                binding.with((Binding)(new Provider<>(new FormServiceProviderTypeToken().getType(), (Function1)(new FormServiceProvider()))));
                binding = $receiver.getTyped().bind(new PresenterTypeToken(), null, (Boolean)null);
                Type presenterType = new PresenterProviderTypeToken().getType();
                binding.with((Binding)(new Provider<>(presenterType, (Function1)(new PresenterProvider()))));

            }

            @Override
            public Object invoke(Object o) {
                // Kodein calls the module body as a one-argument function whose argument is the
                // builder, and Unit matches that function's return type.
                configure((Kodein.Builder) o);
                return Unit.INSTANCE;
            }

            final class PresenterProvider extends Lambda implements Function1 {

                public final JobRequirementsPresenterImpl  providePresenter(Kodein $receiver) {
                    // Mask 1 makes the presenter start with a new empty ArrayList as its item
                    // list. The view, form service and lifecycle provider are looked up at this
                    // moment, so each presenter also gets a newly built FormService.
                    return new JobRequirementsPresenterImpl((List)null, context, (JobRequirementsContract.View2)((NoArgBindingKodein)$receiver).getKodein().getTyped().instance(new ViewInjectTypeToken(), null), (FormService)((NoArgBindingKodein)$receiver).getKodein().getTyped().instance(new FormServiceInjectTypeToken(), null), (LifecycleProvider)((NoArgBindingKodein)$receiver).getKodein().getTyped().instance(new LifeCycleInjectTypeToken(), null), 1, (DefaultConstructorMarker)null);
                }

                    PresenterProvider() {
                    super(1);
                    }

                @Override
                public Object invoke(Object o) {
                    return providePresenter((Kodein) o);
                }

                 }

                final class FormServiceProvider extends Lambda implements Function1 {

                    public final FormService  provideFormService(Kodein $receiver) {
                        return new FormService(context, (FormApi)(new FormApiImpl(context)));
                    }

                        FormServiceProvider() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        return provideFormService((Kodein) o);
                    }

                }

        }), 1, null);
    }
}

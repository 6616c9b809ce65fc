package com.cynefen.up.jobrequirements;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.FormService;
import com.cynefen.up.data.source.remote.FormApi;
import com.cynefen.up.data.source.remote.FormApiImpl;

public final class JobRequirementsModule {
    /**
     * Builds the screen's module. The view and lifecycle provider are bound as these exact
     * instances, and FormService and the presenter through factory functions.
     */
    public static final j.g_2 createModule(JobRequirementsContract.View2 view, final Context context, final LifecycleProvider lifeCycleProvider) {
        return new j.g_2(false, (Function1)(new Function1() {
          public final void  configure(j.b_2 $receiver) {
                // The context module and the account module are included before this screen's own
                // bindings.
                j.b_2.a($receiver, (j)com.c.a.a.a.a_2.a(context).invoke(), false, 2, (Object)null);
                j.b_2.a($receiver, AccountModule.create(context), false, 2, (Object)null);
                j.b_2.a_2.b_3 binding = $receiver.a().a((z)(new LifeCycleTypeToken()), null, (Boolean)null);
                LifecycleProvider boundLifecycle = lifeCycleProvider;
                Type type = ((z)(new LifeCycleProviderTypeToken())).getType();
                binding.a((g_2)(new d_2<>(type, boundLifecycle)));
                binding = $receiver.a().a((z)(new ViewTypeToken()), null, (Boolean)null);
                JobRequirementsContract.View2 boundView = view;
                type = ((z)(new ViewProviderTypeToken())).getType();
                binding.a((g_2)(new d_2<>(type, boundView)));
                binding = $receiver.a().a((z) new FormServiceTypeToken(), null, (Boolean)null);
                binding.a((g_2)(com.c.a.a.a_2)(new f_2<>(((z)(new FormServiceProviderTypeToken())).getType(), (Function1)(new FormServiceProvider()))));
                binding = $receiver.a().a((z)(new PresenterTypeToken()), null, (Boolean)null);
                Type presenterType = ((z)(new PresenterProviderTypeToken())).getType();
                binding.a((g_2)(com.c.a.a.a_2)(new f_2<>(presenterType, (Function1)(new PresenterProvider()))));

            }

            @Override
            public Object invoke(Object o) {
                // Adapts configure to Function1, which has to return Unit.
                configure((j.b_2) o);
                return Unit.INSTANCE;
            }

            final class PresenterProvider extends Lambda implements Function1 {

                public final JobRequirementsPresenterImpl  providePresenter(j $receiver) {
                    // Mask 1 swaps the null list for a new empty ArrayList. The view, FormService
                    // and lifecycle provider are looked up through the injector, while only the
                    // context is captured.
                    return new JobRequirementsPresenterImpl((List)null, context, (JobRequirementsContract.View2)((m)$receiver).c().a().a((z) new ViewInjectTypeToken(), null), (FormService)((m)$receiver).c().a().a((z)(new FormServiceInjectTypeToken()), null), (LifecycleProvider)((m)$receiver).c().a().a((z)(new LifeCycleInjectTypeToken()), null), 1, (DefaultConstructorMarker)null);
                }

                    PresenterProvider() {
                    super(1);
                    }

                @Override
                public Object invoke(Object o) {
                    return providePresenter((j) o);
                }

                 }

                final class FormServiceProvider extends Lambda implements Function1 {

                    public final FormService  provideFormService(j $receiver) {
                        // Each FormService built here gets its own FormApiImpl on the same
                        // context.
                        return new FormService(context, (FormApi)(new FormApiImpl(context)));
                    }

                        FormServiceProvider() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        return provideFormService((j) o);
                    }

                }

        }), 1, null);
    }
}

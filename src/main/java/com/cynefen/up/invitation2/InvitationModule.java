package com.cynefen.up.invitation2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.InvitationService;
import com.cynefen.up.data.source.remote.InvitationApi;
import com.cynefen.up.data.source.remote.InvitationApiImpl;

public final class InvitationModule {

    /**
     * Returns a module binding the given view and lifeCycleProvider as values, plus creating
     * functions for the adapter and InvitationService.
     */
    public static final j.g_2 createInvitationModule(final InvitationContract.View view, final Context context, final LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        final class ConfigureModule extends Lambda implements Function1 {
            ConfigureModule() {
                super(1);
            }

            public final void configure(j.b_2 builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                // binder is reassigned for each binding, so each value must be attached before the
                // next builder line replaces it.
                j.b_2.a_2.b_3 binder = builder.a().a((z)(new LifeCycleProviderToken()), null, (Boolean)null);
                // The lifeCycleProvider object itself is attached here, unlike the presenter and
                // service, which get creating functions.
                binder.a((g_2)(new d_2(((z)(new LifeCycleProviderArgToken())).getType(), lifeCycleProvider)));
                binder = builder.a().a((z)(new InvitationViewToken()), null, (Boolean)null);
                binder.a((g_2)(new d_2(((z)(new InvitationViewArgToken())).getType(), view)));
                binder = builder.a().a((z)(new InvitationPresenterToken()), null, (Boolean)null);
                final class CreatePresenter extends Lambda implements Function1 {
                    CreatePresenter() {
                        super(1);
                    }

                    public final InvitationAdapter createAdapter(j kodein) {
                        Intrinsics.checkParameterIsNotNull(kodein, "$receiver");
                        // Dependencies are looked up from kodein when this function runs, not
                        // while the module is being configured.
                        return new InvitationAdapter(context, (InvitationContract.View)((m) kodein).c().a().a((z)(new LifeCycleProviderBindingToken()), null), (InvitationService)((m) kodein).c().a().a((z)(new InvitationServiceBindingToken()), null), (LifecycleProvider)((m) kodein).c().a().a((z)(new LifeCycleProviderBindingArgToken()), null));
                    }

                    @Override
                    public Object invoke(Object o) {
                        return createAdapter((j) o);
                    }
                }
                Function1 factory = (Function1)(new CreatePresenter());
                binder.a((g_2)(new f_2(((z)(new InvitationPresenterImplToken())).getType(), factory)));
                binder = builder.a().a((z)(new InvitationServiceToken()), null, (Boolean)null);
                final class CreateService extends Lambda implements Function1 {
                    CreateService() {
                        super(1);
                    }

                    public final InvitationService createService(j kodein) {
                        Intrinsics.checkParameterIsNotNull(kodein, "$receiver");
                        // Each run builds a new InvitationApiImpl from the captured context.
                        return new InvitationService((InvitationApi)(new InvitationApiImpl(context)));
                    }

                    @Override
                    public Object invoke(Object o) {
                        return createService((j) o);
                    }
                }
                factory = (Function1)(new CreateService());
                binder.a((g_2)(new f_2(((z)(new InvitationServiceArgToken())).getType(), factory)));
            }

            @Override
            public Object invoke(Object o) {
                configure((j.b_2) o);
                return Unit.INSTANCE;
            }
        }
        return new j.g_2(false, (Function1)(new ConfigureModule()), 1, null);
    }
}

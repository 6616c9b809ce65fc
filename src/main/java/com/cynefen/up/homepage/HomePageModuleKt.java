package com.cynefen.up.homepage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;

public final class HomePageModuleKt {
    /**
     * Pulls in the account module and binds the given lifecycle provider and view as fixed
     * instances. It also binds the presenter to a factory that builds a HomePagePresenter from
     * those two bindings.
     */
    public static final j.g_2 HomePageModule(final HomePageContract.View2 view, final Context context,
                                             final LifecycleProvider lifecycleProvider) {
        final class ModuleInitializer extends Lambda implements Function1 {
            ModuleInitializer() {
                super(1);
            }

            public final void configure(j.b_2 builder) {
                j.b_2.a(builder, AccountModule.create(context), false, 2, null);
                Boolean lifecycleOverrides = null;
                j.b_2.a_2.b_3 lifecycleBinder = builder.a().a((z) new LifecycleProviderRef(), null, lifecycleOverrides);
                lifecycleBinder.a((g_2) new com.c.a.a.d_2<>(((z) new LifecycleProviderTypeRef()).getType(), lifecycleProvider));
                Boolean viewOverrides = null;
                j.b_2.a_2.b_3 viewBinder = builder.a().a((z) new ViewRef(), null, viewOverrides);
                viewBinder.a((g_2) new com.c.a.a.d_2<>(((z) new ViewTypeRef()).getType(), view));
                Boolean presenterOverrides = null;
                // The presenter is bound to a factory instead of a fixed instance.
                j.b_2.a_2.b_3 presenterBinder = builder.a().a((z) new PresenterRef(), null, presenterOverrides);
                final class PresenterFactory extends Lambda implements Function1 {
                    PresenterFactory() {
                        super(1);
                    }

                    /**
                     * Looks up the view and lifecycle provider through their type references, so
                     * both bindings must exist in the same injector.
                     */
                    public final HomePagePresenter create(j kodein) {
                        return new HomePagePresenter(context,
                                (HomePageContract.View2) ((m) kodein).c().a().a((z) new ViewBindingRef(), null),
                                (LifecycleProvider) ((m) kodein).c().a().a((z) new LifecycleBindingRef(), null));
                    }

                    @Override
                    public Object invoke(Object kodein) {
                        return create((j) kodein);
                    }
                }
                Function1 presenterFactory = new PresenterFactory();
                presenterBinder.a((g_2) (com.c.a.a.a_2) new com.c.a.a.f_2<>(((z) new PresenterImplRef()).getType(), presenterFactory));
            }

            @Override
            public Object invoke(Object builder) {
                configure((j.b_2) builder);
                return Unit.INSTANCE;
            }
        }
        return new j.g_2(false, new ModuleInitializer(), 1, null);
    }
}

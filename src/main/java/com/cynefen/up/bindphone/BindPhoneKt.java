package com.cynefen.up.bindphone;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

public final class BindPhoneKt {
    /**
     * Builds the bind-phone module. It pulls in the account module, binds the given lifecycle
     * provider and view as instances, and binds the presenter to a provider that builds a
     * BindPhonePresenter.
     */
    public static final j.g_2 createBindPhoneModule(final BindPhoneContract.View view, final VerifyPhoneContract.Presenter verifyPresenter, final Context context, final LifecycleProvider lifeCycleProvider) {
        final class ModuleDefinition extends Lambda implements Function1 {
            ModuleDefinition() {
                super(1);
            }

            public final void define(j.b_2 builder) {
                // The account module must be included because the presenter provider below
                // resolves AccountService from it.
                j.b_2.a(builder, AccountModule.create(context), false, 2, null);
                Boolean lifecycleOverrides = (Boolean) null;
                // Key type BindLifecycleTypeToken. The bound instance is described by
                // VerifyLifecycleTypeToken's type.
                j.b_2.a_2.b_3 lifecycleBinder = builder.a().a((z) new BindLifecycleTypeToken(), null, lifecycleOverrides);
                LifecycleProvider lifecycle = lifeCycleProvider;
                lifecycleBinder.a((g_2) new d_2<>(((z) new VerifyLifecycleTypeToken()).getType(), lifecycle));
                Boolean viewOverrides = (Boolean) null;
                // The view passed in is bound as an instance, so the presenter gets this exact
                // activity.
                j.b_2.a_2.b_3 viewBinder = builder.a().a((z) new BindViewTypeToken(), null, viewOverrides);
                BindPhoneContract.View boundView = view;
                viewBinder.a((g_2) new d_2<>(((z) new VerifyViewTypeToken()).getType(), boundView));
                Boolean presenterOverrides = (Boolean) null;
                j.b_2.a_2.b_3 presenterBinder = builder.a().a((z) new BindPresenterTypeToken(), null, presenterOverrides);
                final class PresenterProvider extends Lambda implements Function1 {
                    PresenterProvider() {
                        super(1);
                    }

                    /**
                     * Context and verifyPresenter come from the enclosing arguments. The view,
                     * AccountService and lifecycle provider are resolved from the container and
                     * must be bound above.
                     */
                    public final BindPhonePresenter provide(j kodein) {
                        return new BindPhonePresenter(context,
                                (BindPhoneContract.View) ((m) kodein).c().a().a((z) new PresenterViewTypeToken(), null),
                                (AccountService) ((m) kodein).c().a().a((z) new AccountServiceTypeToken(), null),
                                (LifecycleProvider) ((m) kodein).c().a().a((z) new LifecycleProviderTypeToken(), null),
                                verifyPresenter);
                    }

                    @Override
                    public Object invoke(Object arg) {
                        return provide((j) arg);
                    }
                }
                Function1 provider = (Function1) new PresenterProvider();
                presenterBinder.a((g_2) (com.c.a.a.a_2) new f_2<>(((z) new PresenterComponentTypeToken()).getType(), provider));
            }

            @Override
            public Object invoke(Object arg) {
                define((j.b_2) arg);
                return Unit.INSTANCE;
            }
        }
        return new j.g_2(false, (Function1) new ModuleDefinition(), 1, null);
    }
}

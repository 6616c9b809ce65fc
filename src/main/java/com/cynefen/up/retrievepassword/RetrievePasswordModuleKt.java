package com.cynefen.up.retrievepassword;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

public final class RetrievePasswordModuleKt {

    public static final j.g_2 retrievePasswordModule(RetrievePasswordContract.RetrievePasswordView view,
            VerifyPhoneContract.Presenter verifyPhonePresenter, Context context, LifecycleProvider lifeCycleProvider) {
        final class ModuleInit extends Lambda implements Function1 {
            ModuleInit() {
                super(1);
            }

            public final void configure(j.b_2 builder) {
                // pull in the account bindings (default-argument form, no override)
                j.b_2.a(builder, AccountModule.create(context), false, 2, null);
                builder.a().a(new RetrievePasswordLifecycleToken(), null, null)
                        .a((g_2) new d_2<>(new RetrievePasswordLifecycleBindingToken().getType(), lifeCycleProvider));
                builder.a().a(new RetrievePasswordViewToken(), null, null)
                        .a((g_2) new d_2<>(new RetrievePasswordViewBindingToken().getType(), view));
                final class PresenterProvider extends Lambda implements Function1 {
                    PresenterProvider() {
                        super(1);
                    }

                    public final RetrievePasswordPresenter create(j scope) {
                        return new RetrievePasswordPresenter(context,
                                (RetrievePasswordContract.RetrievePasswordView) ((m) scope).c().a()
                                        .a(new RetrievePasswordViewInnerToken(), null),
                                (LifecycleProvider) ((m) scope).c().a()
                                        .a(new RetrievePasswordLifecycleInnerToken(), null),
                                (AccountService) ((m) scope).c().a()
                                        .a(new RetrievePasswordAccountServiceToken(), null),
                                verifyPhonePresenter);
                    }

                    @Override
                    public Object invoke(Object o) {
                        return create((j) o);
                    }
                }
                builder.a().a(new RetrievePasswordPresenterToken(), null, null)
                        .a((g_2) new f_2<>(new RetrievePasswordPresenterImplToken().getType(), new PresenterProvider()));
            }

            @Override
            public Object invoke(Object o) {
                configure((j.b_2) o);
                return Unit.INSTANCE;
            }
        }
        return new j.g_2(false, new ModuleInit(), 1, null);
    }
}

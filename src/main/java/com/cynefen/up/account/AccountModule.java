package com.cynefen.up.account;

import android.content.Context;

import com.c.a.a.f_2;
import com.c.a.a.j;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.data.source.remote.AccountInfoApiImpl;
import com.cynefen.up.data.source.remote.BindPhoneApiImpl;
import com.cynefen.up.data.source.remote.ChangePasswordApiImpl;
import com.cynefen.up.data.source.remote.LoginApiImpl;
import com.cynefen.up.data.source.remote.PushApiImpl;
import com.cynefen.up.data.source.remote.RegistApiImpl;
import com.cynefen.up.data.source.remote.RetrievePasswordApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Supplies an AccountService built from one context. CertificateModule includes this module for
 * its presenter.
 */
public final class AccountModule {

    public static j.g_2 create(final Context context) {
        // mask 1: the override flag keeps its default value
        return new j.g_2(false, new Function1<j.b_2, Unit>() {
            @Override
            public Unit invoke(j.b_2 configBuilder) {

                configBuilder.a().a(new AccountModule$ModuleInit$AccountServiceKey(), null, (Boolean) null)
                        .a(new f_2<>(new AccountModule$ModuleInit$AccountServiceKey2().getType(), new Function1<j, AccountService>() {
                    @Override
                    public AccountService invoke(j kodein) {
                        // Each call creates a new AccountService with a new AppPreference and one
                        // object per account-related API, all built from the same captured
                        // context.
                        return new AccountService(
                                new AppPreference(context),
                                new LoginApiImpl(context),
                                new RegistApiImpl(context),
                                new RetrievePasswordApiImpl(context),
                                new ChangePasswordApiImpl(context),
                                new BindPhoneApiImpl(context),
                                new PushApiImpl(context),
                                new AccountInfoApiImpl(context)
                        );
                    }
                }));

                return Unit.INSTANCE;
            }
        }, 1, null);
    }

}

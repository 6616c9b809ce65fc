/*
 * Builds a Kodein module that binds AccountService to a provider made from one Android context.
 * The provider builds a new AccountService each time it runs, from a local AppPreference and seven
 * remote API implementations that all share that same context. CertificateModule imports this
 * module so that its presenter provider can resolve AccountService.
 */
package com.cynefen.up.account;

import android.content.Context;

import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Kodein;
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

public final class AccountModule {

    /**
     * The context is captured by the provider and is held for as long as the module and its
     * bindings are reachable.
     */
    public static Kodein.Module create(final Context context) {
        // mask 1: the override flag keeps its default value
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder configBuilder) {

                // The key token names AccountService. The null tag and null override flag leave
                // the binding untagged, with the builder's default override rule.
                configBuilder.getTyped().bind(new AccountModule$ModuleInit$AccountServiceKey(), null, (Boolean) null)
                        .with(new Provider<>(new AccountModule$ModuleInit$AccountServiceKey2().getType(), new Function1<Kodein, AccountService>() {
                    @Override
                    public AccountService invoke(Kodein kodein) {
                        // Nothing is taken from kodein; every dependency is built here, so two
                        // lookups never share an AppPreference or an API object.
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

                // Function1 must return a value, and Unit.INSTANCE is Kotlin's empty result.
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

}

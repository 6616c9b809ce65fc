package com.cynefen.up.invitation2;

import com.c.a.a.j;
import com.c.a.a.x;
import com.cynefen.up.Application;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;

import org.robolectric.RuntimeEnvironment;

/** Logs in through the app's AccountService, as the portal does (tests of the invitations area). */
public final class InvitationsLogin {
    private InvitationsLogin() {
    }

    public static AccountService accountService() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        j kodein = com.github.salomonbrys.kodein.Kodein.Companion.invoke(false, b -> {
            b.a(AccountModule.create(app), false);
            return kotlin.Unit.INSTANCE;
        });
        return kodein.a(new x<AccountService>() {}, null);
    }

    public static AccountService login() {
        AccountService service = accountService();
        service.login("demo", "secret123").toBlocking().first();
        return service;
    }
}

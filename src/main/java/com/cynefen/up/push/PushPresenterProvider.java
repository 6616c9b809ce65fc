package com.cynefen.up.push;

import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.up.Application;
import com.cynefen.up.data.source.AccountService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creator for PushHandlerImpl. It holds no state, so a single shared instance is enough.
 */
final class PushPresenterProvider extends Lambda implements Function1 {
    public static final PushPresenterProvider INSTANCE;

    PushPresenterProvider() {
        super(1);
    }

    static {
        INSTANCE = new PushPresenterProvider();
    }

    public final PushHandlerImpl create(j $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // All three dependencies are fetched through the receiver when the handler is created;
        // none are captured.
        Application application = (Application) ((m) $receiver).c().a().a((z) new ApplicationToken(), (Object) null);
        PushContract.PushNavigator view = (PushContract.PushNavigator) ((m) $receiver).c().a().a((z) new PushViewToken(), (Object) null);
        AccountService accountService = (AccountService) ((m) $receiver).c().a().a((z) new AccountServiceToken(), (Object) null);
        return new PushHandlerImpl(application, view, accountService);
    }

    @Override
    public Object invoke(Object argument) {
        // Untyped entry point. A non-null argument that is not a j throws ClassCastException.
        return create((j) argument);
    }
}

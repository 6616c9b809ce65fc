/*
 * Creates PushHandlerImpl instances for the push module through one shared, stateless function
 * object. It resolves the application, the navigator and the account service from the container it
 * is called with, then passes them to the handler's constructor.
 */
package com.cynefen.up.push;

import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.up.Application;
import com.cynefen.up.data.source.AccountService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PushPresenterProvider extends Lambda implements Function1 {
    public static final PushPresenterProvider INSTANCE;

    PushPresenterProvider() {
        // The 1 given to Lambda is its arity, matching the single argument of Function1.
        super(1);
    }

    static {
        INSTANCE = new PushPresenterProvider();
    }

    /**
     * Resolves the application, then the navigator, then the account service, each by the type its
     * token names. The handler is built only after all three have been resolved.
     */
    public final PushHandlerImpl create(Kodein $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Application application = (Application) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new ApplicationToken(), (Object) null);
        PushContract.PushNavigator view = (PushContract.PushNavigator) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new PushViewToken(), (Object) null);
        AccountService accountService = (AccountService) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new AccountServiceToken(), (Object) null);
        return new PushHandlerImpl(application, view, accountService);
    }

    @Override
    public Object invoke(Object argument) {
        // Untyped entry point. A non-null argument that is not a Kodein throws ClassCastException.
        return create((Kodein) argument);
    }
}

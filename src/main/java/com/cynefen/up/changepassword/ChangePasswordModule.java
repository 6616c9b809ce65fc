package com.cynefen.up.changepassword;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.c.a.a.d_2;
import com.c.a.a.j;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;

/**
 * Builds the change-password bindings: the account module for the given context, then the
 * lifecycle provider and the view passed in.
 */
public final class ChangePasswordModule {

    public static final j.g_2 createModule(final ChangePasswordContract.ChangePasswordView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        // Every argument is checked up front, so a null throws before any binding is made.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        return new j.g_2(false, new Function1() {
            public final void configure(j.b_2 receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // The account module is added first and gets the same context.
                j.b_2.a(receiver, AccountModule.create(context), false, 2, null);
                // ProviderToken and ProviderTokenAlt both fix LifecycleProvider. The first goes to
                // the lookup, and the second only supplies getType() for the bound instance.
                j.b_2.a_2.b_3 lifecycleProviderBinder = receiver.a().a(new ProviderToken(), null, (Boolean) null);
                final LifecycleProvider boundLifecycleProvider = lifeCycleProvider;
                lifecycleProviderBinder.a(new d_2(new ProviderTokenAlt().getType(), boundLifecycleProvider));
                // The view is bound the same way: ViewToken goes to the lookup, and ViewTokenAlt
                // supplies getType().
                j.b_2.a_2.b_3 viewBinder = receiver.a().a(new ViewToken(), null, (Boolean) null);
                final ChangePasswordContract.ChangePasswordView boundView = view;
                viewBinder.a(new d_2(new ViewTokenAlt().getType(), boundView));
            }

            @Override
            public Object invoke(Object obj) {
                configure((j.b_2) obj);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

}

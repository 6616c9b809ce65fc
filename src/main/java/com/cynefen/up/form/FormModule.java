package com.cynefen.up.form;

import android.content.Context;

import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.FormService;
import com.cynefen.up.data.source.remote.FormApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the dependency module for the form screen from a view, a context and a lifecycle
 * provider.
 */
public final class FormModule {

    public static final com.c.a.a.j.g_2 createFormModule(final FormContract.FormView view, final Context context,
                                                          final LifecycleProvider lifeCycleProvider) {

        return new com.c.a.a.j.g_2(false, (com.c.a.a.j.b_2 builder) -> {
            // Includes the module built from the context and the account module before adding this
            // screen's own bindings.
            com.c.a.a.j.b_2.a(builder, (com.c.a.a.j) com.c.a.a.a.a_2.a(context).invoke(), false, 2, null);
            com.c.a.a.j.b_2.a(builder, AccountModule.create(context), false, 2, null);

            builder.a().a((z) new LifeCycleProviderToken(), null, (Boolean) null).a((com.c.a.a.g_2) new com.c.a.a.d_2<>(((z) new ContextLifeCycleToken()).getType(), lifeCycleProvider));

            // The FormService binding builds a FormService over a FormApiImpl that uses the same
            // context.
            builder.a().a((z) new FormServiceToken(), null, (Boolean) null).a((com.c.a.a.g_2) new com.c.a.a.f_2<>(((z) new FormServiceRefToken()).getType(), (Function1<com.c.a.a.j, FormService>) (com.c.a.a.j kodein) -> new FormService(context, new FormApiImpl(context))));

            builder.a().a((z) new FormViewToken(), null, (Boolean) null).a((com.c.a.a.g_2) new com.c.a.a.d_2<>(((z) new FormViewRefToken()).getType(), view));

            // The adapter resolves view, service and lifecycle through the Arg tokens, so bindings
            // for those three types must exist when it is built.
            builder.a().a((z) new FormPresenterToken(), null, (Boolean) null).a((com.c.a.a.g_2) new com.c.a.a.f_2<>(((z) new FormHolderToken()).getType(), (Function1<com.c.a.a.j, FormInstanceAdapter>) (com.c.a.a.j kodein) -> new FormInstanceAdapter(context,
                    (FormContract.FormView) ((com.c.a.a.m) kodein).c().a().a((z) new FormViewArgToken(), null),
                    (FormService) ((com.c.a.a.m) kodein).c().a().a((z) new FormServiceArgToken(), null),
                    (LifecycleProvider) ((com.c.a.a.m) kodein).c().a().a((z) new LifeCycleArgToken(), null))));
            // The lambda must return Unit.
            return Unit.INSTANCE;
        });
    }

}

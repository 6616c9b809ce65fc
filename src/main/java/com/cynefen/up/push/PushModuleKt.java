package com.cynefen.up.push;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.j;
import com.c.a.a.z;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PushModuleKt {

    /**
     * Builds the push bindings. The navigator passed in is bound as an instance. The push handler
     * is bound to a creator that builds it from lookups when invoked.
     */
    public final static j.g_2 createPushModule(final PushContract.PushNavigator view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new j.g_2(false, new Function1<j.b_2, Unit>() {
            @Override
            public Unit invoke(j.b_2 $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                Boolean allowSilentOverride = (Boolean) null;
                j.b_2.a_2.b_3 generatedModule = $receiver.a().a((z) new PushViewLookupToken(), (Object) null, allowSilentOverride);
                d_2 generatedTypeBinding = new d_2(((z) new PushViewLookupToken2()).getType(), view);
                generatedModule.a(generatedTypeBinding);

                allowSilentOverride = (Boolean) null;
                generatedModule = $receiver.a().a((z) new PushHandlerToken(), (Object) null, allowSilentOverride);
                // The same stateless creator object is reused by every module this function
                // builds.
                Function1<j, ?> creator = (Function1<j, ?>) PushPresenterProvider.INSTANCE;
                f_2 generatedAgnosticBinding = new f_2(((z) new PushHandlerImplToken()).getType(), creator);
                generatedModule.a(generatedAgnosticBinding);
                return Unit.INSTANCE;
            }
        }, 1, null);

    }
}

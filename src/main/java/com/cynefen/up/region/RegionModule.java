package com.cynefen.up.region;

import android.content.Context;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.RegionService;
import com.cynefen.up.data.source.remote.RegionApi;
import com.cynefen.up.data.source.remote.RegionApiImpl;
import com.cynefen.up.region.RegionContract.RegionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RegionModule {

    /**
     * The view, context and lifeCycleProvider are captured here. The view and lifeCycleProvider
     * are bound as the given instances, while RegionService and RegionAdapter come from factories.
     */
    public static final j.g_2 createRegionModule(final RegionView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        return new j.g_2(false, (Function1)(new Function1() {
            public final void invoke(j.b_2 $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                // The context-based module and the account module are added before this module's
                // own bindings.
                j.b_2.a($receiver, (j)com.c.a.a.a.a_2.a(context).invoke(), false, 2, (Object)null);
                j.b_2.a($receiver, AccountModule.create(context), false, 2, (Object)null);
                j.b_2.a_2.b_3 binder = $receiver.a().a((z)(new LifeCycleProviderToken()), null, (Boolean)null);
                g_2 binding = (g_2)(new d_2(((z)(new LifeCycleProviderLookupToken())).getType(), lifeCycleProvider));
                binder.a(binding);
                binder = $receiver.a().a((z)(new RegionServiceToken()), null, (Boolean)null);
                Function1 factory = (Function1)(new Function1<j, RegionService>() {
                    public final RegionService invoke(j scope) {
                        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
                        // A new RegionService over a new RegionApiImpl is built on every call of
                        // this factory.
                        return new RegionService((RegionApi)(new RegionApiImpl(context)));
                    }
                });
                binding = (g_2)(new f_2(((z)(new RegionServiceLookupToken())).getType(), factory));
                binder.a(binding);
                binder = $receiver.a().a((z)(new RegionViewToken()), null, (Boolean)null);
                binding = (g_2)(new d_2(((z)(new RegionViewLookupToken())).getType(), view));
                binder.a(binding);
                binder = $receiver.a().a((z)(new PresenterToken()), null, (Boolean)null);
                factory = (Function1)(new Function1<j, RegionAdapter>() {
                    public final RegionAdapter invoke(j scope) {
                        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
                        // The view, account service, region service and lifecycle provider are
                        // looked up by the scope tokens. The context is the one captured by
                        // createRegionModule.
                        return new RegionAdapter(context, (RegionContract.RegionView)((m)scope).c().a().a((z)(new ViewScopeToken()), null), (AccountService)((m)scope).c().a().a((z)(new AccountServiceScopeToken()), null), (RegionService)((m)scope).c().a().a((z)(new RegionServiceScopeToken()), null), (LifecycleProvider)((m)scope).c().a().a((z)(new LifeCycleProviderScopeToken()), null));
                    }
                });
                binding = (g_2)(new f_2(((z)(new RegionAdapterToken())).getType(), factory));
                binder.a(binding);
            }

            public Object invoke(Object builder) {
                this.invoke((j.b_2)builder);
                return Unit.INSTANCE;
            }
        }), 1, (Object)null);
    }
}

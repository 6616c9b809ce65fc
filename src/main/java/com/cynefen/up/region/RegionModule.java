/*
 * Builds the Kodein module that wires region selection for one view, context and lifecycle
 * provider. The module extends the app-wide container and imports the account module. It then
 * binds the lifecycle provider and the view as fixed instances, and the region service and
 * presenter as providers. The presenter provider builds a RegionAdapter from the container's view,
 * account service, region service and lifecycle provider, so all four must resolve whenever the
 * presenter is requested.
 */
package com.cynefen.up.region;

import android.content.Context;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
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
import com.github.salomonbrys.kodein.android.RetrievingKt;

public final class RegionModule {

    /**
     * The three arguments are captured by the binding lambdas, so each call produces a module tied
     * to that view, context and lifecycle provider.
     */
    public static final Kodein.Module createRegionModule(final RegionView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        return new Kodein.Module(false, (Function1)(new Function1() {
            public final void invoke(Kodein.Builder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                // Starts from the app-wide container obtained through the context, then imports
                // the account module; the AccountService requested below must come from one of
                // these, since this module binds none itself.
                Kodein.Builder.extend$default($receiver, RetrievingKt.getAppKodein(context).invoke(), false, 2, (Object)null);
                Kodein.Builder.import$default($receiver, AccountModule.create(context), false, 2, (Object)null);
                // Each binding pairs a bind token with a binding whose declared type has the same
                // generic type, e.g. LifecycleProvider here.
                Kodein.Builder.TypeBinder binder = $receiver.getTyped().bind(new LifeCycleProviderToken(), null, (Boolean)null);
                Binding binding = (Binding)(new InstanceBinding(new LifeCycleProviderLookupToken().getType(), lifeCycleProvider));
                binder.with(binding);
                binder = $receiver.getTyped().bind(new RegionServiceToken(), null, (Boolean)null);
                // A provider rather than an instance: each request creates a new RegionService
                // with its own RegionApiImpl.
                Function1 factory = (Function1)(new Function1<Kodein, RegionService>() {
                    public final RegionService invoke(Kodein scope) {
                        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
                        return new RegionService((RegionApi)(new RegionApiImpl(context)));
                    }
                });
                binding = (Binding)(new Provider(new RegionServiceLookupToken().getType(), factory));
                binder.with(binding);
                binder = $receiver.getTyped().bind(new RegionViewToken(), null, (Boolean)null);
                binding = (Binding)(new InstanceBinding(new RegionViewLookupToken().getType(), view));
                binder.with(binding);
                binder = $receiver.getTyped().bind(new PresenterToken(), null, (Boolean)null);
                factory = (Function1)(new Function1<Kodein, RegionAdapter>() {
                    public final RegionAdapter invoke(Kodein scope) {
                        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
                        // Each argument is resolved by type at creation time: the view and
                        // lifecycle provider bound above, the account service from the extended or
                        // imported bindings, and a new region service from its provider.
                        return new RegionAdapter(context, (RegionContract.RegionView)((NoArgBindingKodein)scope).getKodein().getTyped().instance(new ViewScopeToken(), null), (AccountService)((NoArgBindingKodein)scope).getKodein().getTyped().instance(new AccountServiceScopeToken(), null), (RegionService)((NoArgBindingKodein)scope).getKodein().getTyped().instance(new RegionServiceScopeToken(), null), (LifecycleProvider)((NoArgBindingKodein)scope).getKodein().getTyped().instance(new LifeCycleProviderScopeToken(), null));
                    }
                });
                // The presenter is also a provider, so two requests yield two separate adapters
                // with separate region lists and queries.
                binding = (Binding)(new Provider(new RegionAdapterToken().getType(), factory));
                binder.with(binding);
            }

            // Untyped entry point required by Function1; it forwards to the typed builder above
            // and returns Unit.
            public Object invoke(Object builder) {
                this.invoke((Kodein.Builder)builder);
                return Unit.INSTANCE;
            }
        }), 1, (Object)null);
    }
}

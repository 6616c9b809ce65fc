/*
 * Builds a Kodein module for push handling around a given navigator. The module binds that
 * navigator as a fixed instance. It binds PushContract.PushHandler to a provider whose creator is
 * the shared PushPresenterProvider.INSTANCE, so each handler lookup builds a new PushHandlerImpl.
 */
package com.cynefen.up.push;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Kodein;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PushModuleKt {

    public final static Kodein.Module createPushModule(final PushContract.PushNavigator view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                Boolean allowSilentOverride = (Boolean) null;
                Kodein.Builder.TypeBinder generatedModule = $receiver.getTyped().bind(new PushViewLookupToken(), (Object) null, allowSilentOverride);
                // Both tokens name PushNavigator, so the provider's PushViewToken lookup resolves
                // to this same view.
                InstanceBinding generatedTypeBinding = new InstanceBinding(new PushViewLookupToken2().getType(), view);
                generatedModule.with(generatedTypeBinding);

                allowSilentOverride = (Boolean) null;
                generatedModule = $receiver.getTyped().bind(new PushHandlerToken(), (Object) null, allowSilentOverride);
                // Application and AccountService are not bound in this module, so the container
                // that imports it must supply them before a handler can be built.
                Function1<Kodein, ?> creator = (Function1<Kodein, ?>) PushPresenterProvider.INSTANCE;
                Provider generatedAgnosticBinding = new Provider(new PushHandlerImplToken().getType(), creator);
                generatedModule.with(generatedAgnosticBinding);
                return Unit.INSTANCE;
            }
        }, 1, null);

    }
}

/*
 * Kodein module that fills one container for a single BaseApiImpl and is passed as the builder
 * function to Kodein.invoke in injectDependencies. It binds Context to that instance's own context
 * as a fixed instance. It binds AppPreference to a provider that builds one from that context, and
 * a String tagged "channel" to ChannelNameProvider.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.local.AppPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DependencyModule extends Lambda implements Function1 {

    final BaseApiImpl baseApi;

    DependencyModule(BaseApiImpl baseApi) {
        super(1);
        this.baseApi = baseApi;
    }

    @Override
    public Object invoke(Object builder) {
        // Generic Function1 entry point: it casts to Kodein.Builder, delegates to the typed
        // overload and returns Unit, as a Kotlin lambda must.
        invoke((Kodein.Builder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(Kodein.Builder $receiver) {
        // A null flag means none of these bindings sets an explicit override choice.
        Boolean overrides = null;

        Kodein.Builder.TypeBinder contextBinder = $receiver.getTyped().bind(new TypeReference<Context>() {}, null, overrides);
        contextBinder.with((Binding) new InstanceBinding(new TypeReference<Context>() {}.getType(), baseApi.getContext()));

        Kodein.Builder.TypeBinder preferenceBinder = $receiver.getTyped().bind(new TypeReference<AppPreference>() {}, null, overrides);
        // Passes this module so that AppPreferenceProvider can reach baseApi's context when the
        // binding is resolved.
        preferenceBinder.with((Binding) new Provider(new TypeReference<AppPreference>() {}.getType(), new AppPreferenceProvider(this)));

        Kodein.Builder.TypeBinder channelBinder = $receiver.getTyped().bind(new TypeReference<String>() {}, "channel", overrides);
        channelBinder.with((Binding) new Provider(new TypeReference<String>() {}.getType(), ChannelNameProvider.INSTANCE));
    }
}

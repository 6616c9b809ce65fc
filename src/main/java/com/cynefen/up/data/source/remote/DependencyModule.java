package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.local.AppPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Module body for BaseApiImpl. It binds a Context, an AppPreference and a String tagged "channel".
 */
final class DependencyModule extends Lambda implements Function1 {

    final BaseApiImpl baseApi;

    DependencyModule(BaseApiImpl baseApi) {
        super(1);
        this.baseApi = baseApi;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((Kodein.Builder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(Kodein.Builder $receiver) {
        Boolean overrides = null;

        Kodein.Builder.a_2.b_3 contextBinder = $receiver.a().a(new TypeReference<Context>() {}, null, overrides);
        // The Context binding is the same instance that baseApi holds.
        contextBinder.a((g_2) new d_2(new TypeReference<Context>() {}.getType(), baseApi.getContext()));

        Kodein.Builder.a_2.b_3 preferenceBinder = $receiver.a().a(new TypeReference<AppPreference>() {}, null, overrides);
        // The preference is built by AppPreferenceProvider from baseApi's context.
        preferenceBinder.a((g_2) new f_2(new TypeReference<AppPreference>() {}.getType(), new AppPreferenceProvider(this)));

        // The "channel" tag must match the tag used to read it in CVLoginApiImpl.login.
        Kodein.Builder.a_2.b_3 channelBinder = $receiver.a().a(new TypeReference<String>() {}, "channel", overrides);
        channelBinder.a((g_2) new f_2(new TypeReference<String>() {}.getType(), ChannelNameProvider.INSTANCE));
    }
}

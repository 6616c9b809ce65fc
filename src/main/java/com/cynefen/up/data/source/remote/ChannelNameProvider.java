/*
 * Kodein provider that supplies the distribution channel name for the "channel" String binding in
 * DependencyModule; one shared INSTANCE serves all containers, since it holds no state.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.meituan.android.walle.WalleChannelReader;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.TypeReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ChannelNameProvider extends Lambda<String> implements Function1<Kodein, String> {

    public static final ChannelNameProvider INSTANCE = new ChannelNameProvider();

    ChannelNameProvider() {
        super(1);
    }

    // Reads the channel name with the injected context.
    @Override
    public final String invoke(Kodein $receiver) {
        // The Context comes from the container's own Context binding; "sample-app" is the default
        // WalleChannelReader returns when the package carries no channel.
        return WalleChannelReader.getChannel(((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new TypeReference<Context>() {}, null), "sample-app");
    }
}

/*
 * Kodein provider function that builds an AppPreference from the context of the BaseApiImpl held
 * by its DependencyModule; the Provider binding calls invoke whenever AppPreference is resolved.
 */
package com.cynefen.up.data.source.remote;

import com.github.salomonbrys.kodein.Kodein;
import com.cynefen.up.data.source.local.AppPreference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppPreferenceProvider extends Lambda<AppPreference> implements Function1<Kodein, AppPreference> {

    final DependencyModule module;

    AppPreferenceProvider(DependencyModule module) {
        super(1);
        this.module = module;
    }

    @Override
    public final AppPreference invoke(Kodein $receiver) {
        return new AppPreference(this.module.baseApi.getContext());
    }
}

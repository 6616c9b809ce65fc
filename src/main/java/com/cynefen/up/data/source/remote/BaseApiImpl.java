/*
 * Base for the remote API classes: it holds the Android context and a Kodein injector whose
 * appPreference property is filled from the container built by injectDependencies. Subclasses call
 * injectDependencies in their constructor, because the injector only receives its bindings there,
 * and getAppPreference or the "channel" lookup depend on them. Requests are built on a
 * ParamsBuilder seeded with the context and the stored uid and token.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjected;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.local.AppPreference;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class BaseApiImpl implements KodeinInjected {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(BaseApiImpl.class), "appPreference",
            "getAppPreference()Lcom/cynefen/up/data/source/local/AppPreference;"))};

    private final Context context;
    private final KodeinInjector injector = new KodeinInjector();
    /**
     * Registers an AppPreference slot with the injector when the object is created; its value
     * comes from the container passed in later by injectDependencies.
     */
    private final InjectedProperty appPreference$delegate = getInjector().getTyped().instance(new TypeReference<AppPreference>() {}, null);



    public BaseApiImpl(Context context) {
        this.context = context;
    }

    public final AppPreference getAppPreference() {
        return (AppPreference) appPreference$delegate.getValue(this, $$delegatedProperties[0]);
    }


    public final Context getContext() {
        return context;
    }

    public final Map<String, String> params(Function1<? super ParamsBuilder, Params> init) {
        // uid and token are read from the preference on every call, so changed stored credentials
        // apply to the next request.
        ParamsBuilder $receiver = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        // The init function fills the builder and returns a Params whose builder yields the final
        // string map.
        return init.invoke($receiver).getBuilder().get();
    }

    @Override
    public void onInjected(Function1<? super Kodein, Unit> cb) {
        KodeinInjected.DefaultImpls.onInjected(this, cb);
    }

    @Override
    public final KodeinInjector getInjector() {
        return injector;
    }

    @Override
    public void inject(Kodein kodein) {
        KodeinInjected.DefaultImpls.inject(this, kodein);
    }

    // Binds the context, the app preference and the channel name, then injects them.
    public void injectDependencies() {
        // Builds the container from a DependencyModule tied to this instance, with silent
        // overriding off (false), and hands it to the injector, which fills every registered
        // property.
        getInjector().inject(Kodein.Companion.invoke(false, new DependencyModule(this)));
    }
}

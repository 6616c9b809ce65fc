/*
 * Builds the Kodein module for the splash screen. It extends the application-wide container and
 * imports the app module, then binds the given lifecycle provider and view as fixed instances, and
 * the ad and config services as providers that build a new service on each lookup. The service
 * factories resolve AppPreference and Application from the finished container at lookup time, so
 * those bindings must come from the extended or imported parts.
 */
package com.cynefen.up.splashscreen;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.Application;
import com.cynefen.up.data.source.AdService;
import com.cynefen.up.data.source.ConfigService;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.data.source.remote.AdApi;
import com.cynefen.up.data.source.remote.AdApiImpl;
import com.cynefen.up.data.source.remote.ConfigApi;
import com.cynefen.up.data.source.remote.ConfigApiImpl;
import com.cynefen.up.di.AppModuleKt;
import com.github.salomonbrys.kodein.android.RetrievingKt;

public final class SplashScreenModuleKt {
    // Binds the lifecycle provider, the view, the ad service and the config service
    public static final Kodein.Module splashScreenModule(final SplashScreenContract.View2 view, final Context context,
                                                 final LifecycleProvider lifeCycleProvider) {
        return new Kodein.Module(false, new Function1() {
            @Override
            public Object invoke(Object receiver) {
                Kodein.Builder builder = (Kodein.Builder) receiver;
                // Extending and importing first supply the bindings the factories below look up,
                // such as AppPreference and Application.
                Kodein.Builder.extend$default(builder, RetrievingKt.getAppKodein(context).invoke(), false, 2, null);
                Kodein.Builder.import$default(builder, AppModuleKt.appModule(context), false, 2, null);

                // Each bind uses a null tag, so lookups must also pass null, as the activity does.
                Kodein.Builder.TypeBinder lifeCycleProviderBinder = builder.getTyped().bind(new LifeCycleProviderBindKey(), null, (Boolean) null);
                // The same lifecycle provider object is returned on every lookup.
                lifeCycleProviderBinder.with((Binding) new InstanceBinding<>(new LifeCycleProviderTypeKey().getType(), lifeCycleProvider));

                Kodein.Builder.TypeBinder viewBinder = builder.getTyped().bind(new ViewBindKey(), null, (Boolean) null);
                viewBinder.with((Binding) new InstanceBinding<>(new ViewTypeKey().getType(), view));

                Kodein.Builder.TypeBinder adServiceBinder = builder.getTyped().bind(new AdServiceBindKey(), null, (Boolean) null);
                // Runs on each AdService lookup, creating a new AdApiImpl and reading
                // AppPreference from the container each time.
                Function1 adServiceFactory = new Function1() {
                    @Override
                    public Object invoke(Object kodein) {
                        return new AdService(context, (AdApi) new AdApiImpl(context),
                                (AppPreference) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new AppPreferenceKey(), null));
                    }
                };
                adServiceBinder.with((Binding) new Provider<>(new AdServiceTypeKey().getType(), adServiceFactory));

                Kodein.Builder.TypeBinder configServiceBinder = builder.getTyped().bind(new ConfigServiceBindKey(), null, (Boolean) null);
                // Like the ad factory, builds a fresh ConfigService and ConfigApiImpl per lookup,
                // taking the Application through ConfigApplicationKey.
                Function1 configServiceFactory = new Function1() {
                    @Override
                    public Object invoke(Object kodein) {
                        return new ConfigService((Application) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new ConfigApplicationKey(), null),
                                (ConfigApi) new ConfigApiImpl(context));
                    }
                };
                configServiceBinder.with((Binding) new Provider<>(new ConfigServiceTypeKey().getType(), configServiceFactory));
                return Unit.INSTANCE;
            }
        }, 1, null);
    }
}

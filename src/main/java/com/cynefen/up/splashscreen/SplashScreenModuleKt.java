package com.cynefen.up.splashscreen;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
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

public final class SplashScreenModuleKt {
    // Binds the lifecycle provider, the view, the ad service and the config service
    public static final j.g_2 splashScreenModule(final SplashScreenContract.View2 view, final Context context,
                                                 final LifecycleProvider lifeCycleProvider) {
        return new j.g_2(false, new Function1() {
            @Override
            public Object invoke(Object receiver) {
                j.b_2 builder = (j.b_2) receiver;
                // The context module and appModule are imported first. The factories below resolve
                // AppPreference and Application from the container instead of building them.
                j.b_2.a(builder, (j) com.c.a.a.a.a_2.a(context).invoke(), false, 2, null);
                j.b_2.a(builder, AppModuleKt.appModule(context), false, 2, null);

                j.b_2.a_2.b_3 lifeCycleProviderBinder = builder.a().a((z) new LifeCycleProviderBindKey(), null, (Boolean) null);
                // The lifecycle provider and the view are bound as the given instances.
                lifeCycleProviderBinder.a((g_2) new d_2<>(((z) new LifeCycleProviderTypeKey()).getType(), lifeCycleProvider));

                j.b_2.a_2.b_3 viewBinder = builder.a().a((z) new ViewBindKey(), null, (Boolean) null);
                viewBinder.a((g_2) new d_2<>(((z) new ViewTypeKey()).getType(), view));

                j.b_2.a_2.b_3 adServiceBinder = builder.a().a((z) new AdServiceBindKey(), null, (Boolean) null);
                // Builds AdService from the context, a new AdApiImpl and the container's
                // AppPreference.
                Function1 adServiceFactory = new Function1() {
                    @Override
                    public Object invoke(Object kodein) {
                        return new AdService(context, (AdApi) new AdApiImpl(context),
                                (AppPreference) ((m) kodein).c().a().a((z) new AppPreferenceKey(), null));
                    }
                };
                // Services are bound with a building function, unlike the instances above.
                adServiceBinder.a((g_2) new f_2<>(((z) new AdServiceTypeKey()).getType(), adServiceFactory));

                j.b_2.a_2.b_3 configServiceBinder = builder.a().a((z) new ConfigServiceBindKey(), null, (Boolean) null);
                Function1 configServiceFactory = new Function1() {
                    @Override
                    public Object invoke(Object kodein) {
                        // Application comes from the container, while ConfigApiImpl is built from
                        // the context parameter.
                        return new ConfigService((Application) ((m) kodein).c().a().a((z) new ConfigApplicationKey(), null),
                                (ConfigApi) new ConfigApiImpl(context));
                    }
                };
                configServiceBinder.a((g_2) new f_2<>(((z) new ConfigServiceTypeKey()).getType(), configServiceFactory));
                return Unit.INSTANCE;
            }
        }, 1, null);
    }
}

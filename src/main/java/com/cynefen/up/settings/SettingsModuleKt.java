package com.cynefen.up.settings;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.FileDownloadService;
import com.cynefen.up.data.source.UpdateService;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.data.source.remote.UpdateApiImpl;

public final class SettingsModuleKt {

    public static final j.g_2 settingsModule(SettingsContract.SettingsView view, Context context, LifecycleProvider lifeCycleProvider) {
        final class ModuleInit extends Lambda implements Function1 {
            ModuleInit() {
                super(1);
            }

            public final void configure(j.b_2 builder) {
                // pull in the application's and the account bindings (default-argument form, no override)
                j.b_2.a(builder, (j) com.c.a.a.a.a_2.a(context).invoke(), false, 2, null);
                j.b_2.a(builder, AccountModule.create(context), false, 2, null);
                builder.a().a(new SettingsLifecycleProviderToken(), null, null)
                        .a((g_2) new d_2<>(new SettingsLifecycleBindingToken().getType(), lifeCycleProvider));
                builder.a().a(new SettingsFileDownloadProviderToken(), null, null)
                        .a((g_2) new f_2<>(new SettingsFileDownloadBindingToken().getType(), FileDownloadServiceFactory.INSTANCE));
                final class UpdateServiceProvider extends Lambda implements Function1 {
                    UpdateServiceProvider() {
                        super(1);
                    }

                    public final UpdateService create(j scope) {
                        return new UpdateService(
                                new UpdateApiImpl(context),
                                context,
                                (AppPreference) ((m) scope).c().a().a(new AppPreferenceToken(), null)
                        );
                    }

                    @Override
                    public Object invoke(Object o) {
                        return create((j) o);
                    }
                }
                builder.a().a(new SettingsUpdateProviderToken(), null, null)
                        .a((g_2) new f_2<>(new SettingsUpdateBindingToken().getType(), new UpdateServiceProvider()));
                builder.a().a(new SettingsViewProviderToken(), null, null)
                        .a((g_2) new d_2<>(new SettingsViewBindingToken().getType(), view));
                final class PresenterProvider extends Lambda implements Function1 {
                    PresenterProvider() {
                        super(1);
                    }

                    public final DefaultSettingsPresenter create(j scope) {
                        return new DefaultSettingsPresenter(
                                context,
                                (SettingsContract.SettingsView) ((m) scope).c().a().a(new SettingsViewInnerToken(), null),
                                (AccountService) ((m) scope).c().a().a(new SettingsAccountServiceToken(), null),
                                (UpdateService) ((m) scope).c().a().a(new SettingsUpdateServiceToken(), null),
                                (FileDownloadService) ((m) scope).c().a().a(new SettingsFileDownloadToken(), null),
                                (LifecycleProvider) ((m) scope).c().a().a(new SettingsLifecycleInnerToken(), null)
                        );
                    }

                    @Override
                    public Object invoke(Object o) {
                        return create((j) o);
                    }
                }
                builder.a().a(new SettingsPresenterProviderToken(), null, null)
                        .a((g_2) new f_2<>(new SettingsPresenterBindingToken().getType(), new PresenterProvider()));
            }

            @Override
            public Object invoke(Object o) {
                configure((j.b_2) o);
                return Unit.INSTANCE;
            }
        }
        return new j.g_2(false, new ModuleInit(), 1, null);
    }
}

/*
 * Builds the Kodein module for the settings screen. When a container runs the module, it extends
 * the application container and imports the account bindings. It binds the given view and
 * lifecycle provider as fixed instances, and binds the download service, update service and
 * presenter as providers. Every presenter lookup therefore builds a new DefaultSettingsPresenter,
 * which in turn pulls a new update service and a new download service from their providers. The
 * context comes from the method argument; everything else comes from the container by type token.
 */
package com.cynefen.up.settings;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.FileDownloadService;
import com.cynefen.up.data.source.UpdateService;
import com.cynefen.up.data.source.local.AppPreference;
import com.cynefen.up.data.source.remote.UpdateApiImpl;
import com.github.salomonbrys.kodein.android.RetrievingKt;

public final class SettingsModuleKt {

    public static final Kodein.Module settingsModule(SettingsContract.SettingsView view, Context context, LifecycleProvider lifeCycleProvider) {
        // Captures the view, context and lifecycle provider; it configures nothing until a
        // container invokes it with a builder.
        final class ModuleInit extends Lambda implements Function1 {
            ModuleInit() {
                super(1);
            }

            public final void configure(Kodein.Builder builder) {
                // pull in the application's and the account bindings (default-argument form, no override)
                Kodein.Builder.extend$default(builder, RetrievingKt.getAppKodein(context).invoke(), false, 2, null);
                Kodein.Builder.import$default(builder, AccountModule.create(context), false, 2, null);
                // Each token only captures a type with no tag, so the lookups below, made with
                // other tokens of the same type, reach these bindings.
                builder.getTyped().bind(new SettingsLifecycleProviderToken(), null, null)
                        .with((Binding) new InstanceBinding<>(new SettingsLifecycleBindingToken().getType(), lifeCycleProvider));
                // A provider calls the shared factory on every lookup, so no download service
                // instance is reused between presenters.
                builder.getTyped().bind(new SettingsFileDownloadProviderToken(), null, null)
                        .with((Binding) new Provider<>(new SettingsFileDownloadBindingToken().getType(), FileDownloadServiceFactory.INSTANCE));
                final class UpdateServiceProvider extends Lambda implements Function1 {
                    UpdateServiceProvider() {
                        super(1);
                    }

                    /**
                     * Runs per lookup: it builds a new update API around the context and reads
                     * AppPreference from the container each time.
                     */
                    public final UpdateService create(Kodein scope) {
                        return new UpdateService(
                                new UpdateApiImpl(context),
                                context,
                                (AppPreference) ((NoArgBindingKodein) scope).getKodein().getTyped().instance(new AppPreferenceToken(), null)
                        );
                    }

                    @Override
                    public Object invoke(Object o) {
                        return create((Kodein) o);
                    }
                }
                builder.getTyped().bind(new SettingsUpdateProviderToken(), null, null)
                        .with((Binding) new Provider<>(new SettingsUpdateBindingToken().getType(), new UpdateServiceProvider()));
                // The view passed in is bound as-is, so every presenter built from this module
                // reports to that one view.
                builder.getTyped().bind(new SettingsViewProviderToken(), null, null)
                        .with((Binding) new InstanceBinding<>(new SettingsViewBindingToken().getType(), view));
                final class PresenterProvider extends Lambda implements Function1 {
                    PresenterProvider() {
                        super(1);
                    }

                    /**
                     * Resolves the view, account service, update service, download service and
                     * lifecycle provider in that order. The two services come from the providers
                     * above, so each call makes new ones.
                     */
                    public final DefaultSettingsPresenter create(Kodein scope) {
                        return new DefaultSettingsPresenter(
                                context,
                                (SettingsContract.SettingsView) ((NoArgBindingKodein) scope).getKodein().getTyped().instance(new SettingsViewInnerToken(), null),
                                (AccountService) ((NoArgBindingKodein) scope).getKodein().getTyped().instance(new SettingsAccountServiceToken(), null),
                                (UpdateService) ((NoArgBindingKodein) scope).getKodein().getTyped().instance(new SettingsUpdateServiceToken(), null),
                                (FileDownloadService) ((NoArgBindingKodein) scope).getKodein().getTyped().instance(new SettingsFileDownloadToken(), null),
                                (LifecycleProvider) ((NoArgBindingKodein) scope).getKodein().getTyped().instance(new SettingsLifecycleInnerToken(), null)
                        );
                    }

                    @Override
                    public Object invoke(Object o) {
                        return create((Kodein) o);
                    }
                }
                builder.getTyped().bind(new SettingsPresenterProviderToken(), null, null)
                        .with((Binding) new Provider<>(new SettingsPresenterBindingToken().getType(), new PresenterProvider()));
            }

            @Override
            public Object invoke(Object o) {
                // Function1 must return a value, so returning Unit.INSTANCE matches a Kotlin
                // lambda that returns nothing.
                configure((Kodein.Builder) o);
                return Unit.INSTANCE;
            }
        }
        // The module only keeps this configure function; bindings are registered when a container
        // imports the module.
        return new Kodein.Module(false, new ModuleInit(), 1, null);
    }
}

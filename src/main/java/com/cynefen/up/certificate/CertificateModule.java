/*
 * Builds the Kodein module for the certificate list screen. It first imports AccountModule so that
 * AccountService can be resolved. It then binds the lifecycle provider and the view as fixed
 * instances, CertificateService to a provider wrapping a CertificateApiImpl, and the
 * CertificateListPresenter key to a provider that builds a CertificatePresenter. The presenter
 * provider resolves the view, CertificateService, AccountService and lifecycle provider from this
 * same container, and passes the captured context to the presenter directly.
 */
package com.cynefen.up.certificate;

import android.content.Context;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.CertificateService;
import com.cynefen.up.data.source.remote.CertificateApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CertificateModule {

    /**
     * The view, context and lifecycle provider are captured by the bindings. Every lookup of
     * CertificateView or LifecycleProvider returns these same objects.
     */
    public static Kodein.Module create(final CertificateContract.CertificateView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        // mask 1: the override flag keeps its default value
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            // Imports AccountModule before declaring its own bindings, with that module built from
            // the same context. This is what lets the presenter provider below find an
            // AccountService binding; without the import, resolving the presenter would fail at
            // lookup time.
            @Override
            public Unit invoke(Kodein.Builder configBuilder) {
                // Account Module
                Kodein.Builder.import$default(configBuilder, AccountModule.create(context), false, 2, null);

                // An instance binding: every lookup of LifecycleProvider returns the object passed
                // to create.
                configBuilder.getTyped().bind(new CertificateModule$ModuleInit$LifecycleKey(), null, (Boolean) null)
                        .with(new InstanceBinding<>(new CertificateModule$ModuleInit$LifecycleKey2().getType(), lifeCycleProvider));

                // A provider binding, so each lookup creates a new CertificateService with its own
                // CertificateApiImpl, and two presenters never share one.
                configBuilder.getTyped().bind(new CertificateModule$ModuleInit$CertificateServiceKey(), null, (Boolean) null)
                        .with(new Provider<>(new CertificateModule$ModuleInit$CertificateServiceKey2().getType(), new Function1<Kodein, CertificateService>() {
                    @Override
                    public CertificateService invoke(Kodein kodein) {
                        return new CertificateService(
                                new CertificateApiImpl(context)
                        );
                    }
                }));

                // View Binding
                configBuilder.getTyped().bind(new CertificateModule$ModuleInit$CertificateViewKey(), null, (Boolean) null)
                        .with(new InstanceBinding<>(new CertificateModule$ModuleInit$CertificateViewKey2().getType(), view));

                // Presenter Binding
                configBuilder.getTyped().bind(new CertificateModule$ModuleInit$CertificateListPresenterKey(), null, (Boolean) null)
                        .with(new Provider<>(new CertificateModule$ModuleInit$PresenterKey().getType(), new Function1<Kodein, CertificatePresenter>() {
                    // Runs only when the CertificateListPresenter key is requested. Each run
                    // builds a new presenter with a fresh CertificateService and AccountService,
                    // because those are provider bindings, while the view and lifecycle provider
                    // are shared.
                    @Override
                    public CertificatePresenter invoke(Kodein kodein) {
                        // The argument kodein is cast to NoArgBindingKodein to reach the
                        // container. Each instance() call uses a PresenterProvider token with a
                        // null tag, matching the untagged bindings above and those imported from
                        // AccountModule.
                        return new CertificatePresenter(
                                context,
                                (CertificateContract.CertificateView) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new CertificateModule$ModuleInit$PresenterProvider$CertificateViewKey(), null),
                                (CertificateService) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new CertificateModule$ModuleInit$PresenterProvider$CertificateServiceKey(), null),
                                (AccountService) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new CertificateModule$ModuleInit$PresenterProvider$AccountServiceKey(), null),
                                (LifecycleProvider) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new CertificateModule$ModuleInit$PresenterProvider$LifecycleKey(), null));
                    }
                }));

                return Unit.INSTANCE;
            }
        }, 1, null);
    }

}

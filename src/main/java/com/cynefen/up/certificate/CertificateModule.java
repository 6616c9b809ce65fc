package com.cynefen.up.certificate;

import android.content.Context;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.CertificateService;
import com.cynefen.up.data.source.remote.CertificateApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CertificateModule {

    /**
     * The presenter factory looks up an AccountService, which this module does not bind itself;
     * the included AccountModule, built from the same context, supplies it.
     */
    public static j.g_2 create(final CertificateContract.CertificateView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        // mask 1: the override flag keeps its default value
        return new j.g_2(false, new Function1<j.b_2, Unit>() {
            @Override
            public Unit invoke(j.b_2 configBuilder) {
                // Account Module
                j.b_2.a(configBuilder, AccountModule.create(context), false, 2, null);

                configBuilder.a().a(new CertificateModule$ModuleInit$LifecycleKey(), null, (Boolean) null)
                        .a(new d_2<>(new CertificateModule$ModuleInit$LifecycleKey2().getType(), lifeCycleProvider));

                // Each call creates a new CertificateService around a new CertificateApiImpl.
                configBuilder.a().a(new CertificateModule$ModuleInit$CertificateServiceKey(), null, (Boolean) null)
                        .a(new f_2<>(new CertificateModule$ModuleInit$CertificateServiceKey2().getType(), new Function1<j, CertificateService>() {
                    @Override
                    public CertificateService invoke(j kodein) {
                        // The view and lifecycle provider are passed in as the given objects,
                        // while the service and presenter are produced by functions.
                        return new CertificateService(
                                new CertificateApiImpl(context)
                        );
                    }
                }));

                // View Binding
                configBuilder.a().a(new CertificateModule$ModuleInit$CertificateViewKey(), null, (Boolean) null)
                        .a(new d_2<>(new CertificateModule$ModuleInit$CertificateViewKey2().getType(), view));

                // Presenter Binding
                configBuilder.a().a(new CertificateModule$ModuleInit$CertificateListPresenterKey(), null, (Boolean) null)
                        .a(new f_2<>(new CertificateModule$ModuleInit$PresenterKey().getType(), new Function1<j, CertificatePresenter>() {
                    @Override
                    public CertificatePresenter invoke(j kodein) {
                        // The presenter gets the context directly and reads the other four values
                        // through the PresenterProvider key instances; each is cast, so a value of
                        // the wrong type throws.
                        return new CertificatePresenter(
                                context,
                                (CertificateContract.CertificateView) ((m) kodein).c().a().a(new CertificateModule$ModuleInit$PresenterProvider$CertificateViewKey(), null),
                                (CertificateService) ((m) kodein).c().a().a(new CertificateModule$ModuleInit$PresenterProvider$CertificateServiceKey(), null),
                                (AccountService) ((m) kodein).c().a().a(new CertificateModule$ModuleInit$PresenterProvider$AccountServiceKey(), null),
                                (LifecycleProvider) ((m) kodein).c().a().a(new CertificateModule$ModuleInit$PresenterProvider$LifecycleKey(), null));
                    }
                }));

                return Unit.INSTANCE;
            }
        }, 1, null);
    }

}

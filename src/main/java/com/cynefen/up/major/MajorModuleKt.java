package com.cynefen.up.major;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.MajorService;
import com.cynefen.up.data.source.remote.MajorApiImpl;

public final class MajorModuleKt {

    /**
     * Module for the major screen. view and lifeCycleProvider are registered as given objects;
     * MajorService and the presenter are registered through factory functions.
     */
    public static final j.g_2 majorModule(final MajorContract.MajorView view, final Context context, final LifecycleProvider lifeCycleProvider){
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");

        return new j.g_2(false, new Function1<j.b_2, Unit>() {
            @Override
            public Unit invoke(j.b_2 $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

                // The adapter factory below resolves AccountService through this container. No
                // binding in this module supplies it.
                j.b_2.a($receiver, (j) com.c.a.a.a.a_2.a(context).invoke(), false, 2, null);
                j.b_2.a($receiver, AccountModule.create(context), false, 2, null);
                $receiver.a().a((z) new LifeCycleProviderBinding(), null, (Boolean) null).a((g_2) new d_2(new LifeCycleProviderLookup().getType(), lifeCycleProvider));

                Function1<j, MajorService> majorServiceFactory = new Function1<j, MajorService>() {
                    @Override
                    public MajorService invoke(j $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        // Each run of the factory builds a new MajorService with its own
                        // MajorApiImpl.
                        return new MajorService(new MajorApiImpl(context));
                    }
                };

                $receiver.a().a(new MajorServiceBinding(), null, (Boolean) null).a((g_2) new f_2(new MajorServiceLookup().getType(), majorServiceFactory));

                $receiver.a().a((z) new MajorViewBinding(), null, (Boolean) null).a((g_2) new d_2(new MajorViewLookup().getType(), view));

                Function1<j, MajorAdapter> majorAdapterFactory = new Function1<j, MajorAdapter>() {
                    @Override
                    public MajorAdapter invoke(j $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

                        // All four arguments are looked up when the factory runs, so each needs a
                        // binding in this module or in a module it imports.
                        return new MajorAdapter(
                                context,
                                (MajorContract.MajorView) ((m) $receiver).c().a().a(new MajorViewArgument(), null),
                                (AccountService) ((m) $receiver).c().a().a(new AccountServiceArgument(), null),
                                (MajorService) ((m) $receiver).c().a().a(new MajorServiceArgument(), null),
                                (LifecycleProvider) ((m) $receiver).c().a().a(new LifeCycleProviderArgument(), null));
                    }
                };

                // The presenter binding is filled by a factory that returns a MajorAdapter.
                $receiver.a().a((z) new MajorPresenterBinding(), null, (Boolean) null).a((g_2) new f_2(new MajorAdapterBinding().getType(), majorAdapterFactory));
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

}

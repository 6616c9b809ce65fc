/*
 * Builds the Kodein module for the major-selection screen from a view, a context and a lifecycle
 * provider captured by the closures. The module first extends the app container and imports the
 * account module. It then binds the lifecycle provider and the view as fixed instances and binds
 * MajorService through a provider that builds a new service on each lookup. Finally it binds the
 * presenter contract through a provider that assembles a MajorAdapter from the container's other
 * bindings, so the adapter needs an AccountService binding from the imported or inherited modules.
 */
package com.cynefen.up.major;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.MajorService;
import com.cynefen.up.data.source.remote.MajorApiImpl;
import com.github.salomonbrys.kodein.android.RetrievingKt;

public final class MajorModuleKt {

    /**
     * Each argument must be non-null, and the returned module keeps references to them for its
     * bindings.
     */
    public static final Kodein.Module majorModule(final MajorContract.MajorView view, final Context context, final LifecycleProvider lifeCycleProvider){
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");

        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

                // Inheriting the app container first lets the adapter factory resolve app-level
                // dependencies; mask 2 leaves the second parameter at its default.
                Kodein.Builder.extend$default($receiver, RetrievingKt.getAppKodein(context).invoke(), false, 2, null);
                Kodein.Builder.import$default($receiver, AccountModule.create(context), false, 2, null);
                $receiver.getTyped().bind(new LifeCycleProviderBinding(), null, (Boolean) null).with((Binding) new InstanceBinding(new LifeCycleProviderLookup().getType(), lifeCycleProvider));

                Function1<Kodein, MajorService> majorServiceFactory = new Function1<Kodein, MajorService>() {
                    @Override
                    public MajorService invoke(Kodein $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        return new MajorService(new MajorApiImpl(context));
                    }
                };

                // Because this is a provider rather than an instance, each lookup constructs a
                // fresh MajorService over a new MajorApiImpl.
                $receiver.getTyped().bind(new MajorServiceBinding(), null, (Boolean) null).with((Binding) new Provider(new MajorServiceLookup().getType(), majorServiceFactory));

                $receiver.getTyped().bind(new MajorViewBinding(), null, (Boolean) null).with((Binding) new InstanceBinding(new MajorViewLookup().getType(), view));

                Function1<Kodein, MajorAdapter> majorAdapterFactory = new Function1<Kodein, MajorAdapter>() {
                    @Override
                    public MajorAdapter invoke(Kodein $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

                        // Every dependency except the context comes from the container, so
                        // changing a binding changes what the adapter receives.
                        return new MajorAdapter(
                                context,
                                (MajorContract.MajorView) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new MajorViewArgument(), null),
                                (AccountService) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new AccountServiceArgument(), null),
                                (MajorService) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new MajorServiceArgument(), null),
                                (LifecycleProvider) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new LifeCycleProviderArgument(), null));
                    }
                };

                // Keying a MajorAdapter provider under MajorPresenter means each presenter lookup
                // yields a new adapter, which also acts as the list adapter.
                $receiver.getTyped().bind(new MajorPresenterBinding(), null, (Boolean) null).with((Binding) new Provider(new MajorAdapterBinding().getType(), majorAdapterFactory));
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

}

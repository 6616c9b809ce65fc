/*
 * Builds the Kodein module for one image-upload screen. The given lifecycle provider and view are
 * bound as fixed instances. The presenter and MyService are bound to providers that build a new
 * object on every retrieval. The presenter provider pulls its view, service and lifecycle provider
 * back out of the same Kodein by type, so all four bindings must live in the container that
 * imports this module. Bind keys and lookup keys use different token classes but meet because the
 * tokens carry the same generic type.
 */
package com.cynefen.up.image;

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
import com.cynefen.up.data.source.MyService;
import com.cynefen.up.data.source.remote.MyApi;
import com.cynefen.up.data.source.remote.MyApiImpl;

public final class MyModule {
    /**
     * All three arguments are checked non-null up front. The context is captured by both providers
     * and reused for every object they build.
     */
    public static final Kodein.Module createModule(ImageContract.ImageUploadView view, Context context, LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        return new Kodein.Module(false, (Function1)(new Function1() {
            @Override
            public Object invoke(Object arg) {
                this.configure((Kodein.Builder) arg);
                return Unit.INSTANCE;
            }

            public final void configure(Kodein.Builder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                // The tag is null, so untagged lookups such as LifeCycleToken in the presenter
                // provider find this binding.
                $receiver.getTyped().bind(new LifeCycleProviderToken(), null, (Boolean) null)
                        .with((Binding) new InstanceBinding<>(new LifeCycleKeyToken().getType(), lifeCycleProvider));
                $receiver.getTyped().bind(new ViewToken(), null, (Boolean) null)
                        .with((Binding) new InstanceBinding<>(new ViewBindingToken().getType(), view));
                // Each retrieval constructs a new ImagePresenterImpl. It takes the captured
                // context plus three lookups made in the same Kodein that is being queried.
                $receiver.getTyped().bind(new PresenterToken(), null, (Boolean) null)
                        .with((Binding) new Provider<>(new PresenterFactoryToken().getType(), (Function1)(new Function1() {
                    public final ImagePresenterImpl create(Kodein it) {
                        Intrinsics.checkParameterIsNotNull(it, "$receiver");
                        return new ImagePresenterImpl(context,
                                (ImageContract.ImageUploadView) ((NoArgBindingKodein) it).getKodein().getTyped().instance(new PresenterViewToken(), null),
                                (MyService) ((NoArgBindingKodein) it).getKodein().getTyped().instance(new ServiceToken(), null),
                                (LifecycleProvider) ((NoArgBindingKodein) it).getKodein().getTyped().instance(new LifeCycleToken(), null));
                    }

                    @Override
                    public Object invoke(Object arg) {
                        return this.create((Kodein) arg);
                    }
                })));
                // Each retrieval builds a new MyService over a new MyApiImpl using the captured
                // context. The presenter provider's ServiceToken lookup resolves through this
                // binding.
                $receiver.getTyped().bind(new ServiceBindingToken(), null, (Boolean) null)
                        .with((Binding) new Provider<>(new ServiceProviderToken().getType(), (Function1)(new Function1() {
                    public final MyService create(Kodein it) {
                        Intrinsics.checkParameterIsNotNull(it, "$receiver");
                        return new MyService((MyApi)(new MyApiImpl(context)));
                    }

                    @Override
                    public Object invoke(Object arg) {
                        return this.create((Kodein) arg);
                    }
                })));
            }
        }), 1, (Object)null);
    }
}

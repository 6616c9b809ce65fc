package com.cynefen.up.image;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.c.a.a.a_2;
import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.MyService;
import com.cynefen.up.data.source.remote.MyApi;
import com.cynefen.up.data.source.remote.MyApiImpl;

/**
 * Builds the dependency module for the upload screen.
 */
public final class MyModule {
    /**
     * Binds the given lifecycle provider and view directly, and binds the presenter and MyService
     * through factories. All three arguments must be non-null, and the checks throw before any
     * binding is made.
     */
    public static final j.g_2 createModule(ImageContract.ImageUploadView view, Context context, LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        return new j.g_2(false, (Function1)(new Function1() {
            @Override
            public Object invoke(Object arg) {
                this.configure((j.b_2) arg);
                return Unit.INSTANCE;
            }

            public final void configure(j.b_2 $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                $receiver.a().a((z)(new LifeCycleProviderToken()), null, (Boolean) null)
                        .a((g_2) new d_2<>(((z) new LifeCycleKeyToken()).getType(), lifeCycleProvider));
                $receiver.a().a((z)(new ViewToken()), null, (Boolean) null)
                        .a((g_2) new d_2<>(((z) new ViewBindingToken()).getType(), view));
                $receiver.a().a((z)(new PresenterToken()), null, (Boolean) null)
                        .a((g_2) (a_2) new f_2<>(((z) new PresenterFactoryToken()).getType(), (Function1)(new Function1() {
                    public final ImagePresenterImpl create(j it) {
                        Intrinsics.checkParameterIsNotNull(it, "$receiver");
                        // The view, service and lifecycle are looked up with token classes
                        // different from those used to bind them. Each pair shares its type
                        // argument, e.g. PresenterViewToken and ViewToken both carry
                        // ImageUploadView.
                        return new ImagePresenterImpl(context,
                                (ImageContract.ImageUploadView) ((m) it).c().a().a((z) new PresenterViewToken(), null),
                                (MyService) ((m) it).c().a().a((z) new ServiceToken(), null),
                                (LifecycleProvider) ((m) it).c().a().a((z) new LifeCycleToken(), null));
                    }

                    @Override
                    public Object invoke(Object arg) {
                        return this.create((j) arg);
                    }
                })));
                $receiver.a().a((z)(new ServiceBindingToken()), null, (Boolean) null)
                        .a((g_2) (a_2) new f_2<>(((z) new ServiceProviderToken()).getType(), (Function1)(new Function1() {
                    public final MyService create(j it) {
                        Intrinsics.checkParameterIsNotNull(it, "$receiver");
                        // The API gets the context passed to createModule, which is the host
                        // activity when MyFragment calls it.
                        return new MyService((MyApi)(new MyApiImpl(context)));
                    }

                    @Override
                    public Object invoke(Object arg) {
                        return this.create((j) arg);
                    }
                })));
            }
        }), 1, (Object)null);
    }
}

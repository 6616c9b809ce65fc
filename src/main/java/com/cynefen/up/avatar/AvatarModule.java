package com.cynefen.up.avatar;

import android.content.Context;

import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.AvatarService;
import com.cynefen.up.data.source.FileUploadService;
import com.cynefen.up.data.source.QiniuFileUploadService;
import com.cynefen.up.data.source.local.LocalQiniuTokenServiceImpl;
import com.cynefen.up.data.source.remote.AccountInfoApiImpl;
import com.cynefen.up.data.source.remote.QiniuFileUploadApiImpl;
import com.qiniu.android.storage.UploadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the dependency module for the avatar screen. The view and lifeCycleProvider passed in are
 * bound as given, while the services and the presenter are built by factory functions that receive
 * the injector.
 */
public final class AvatarModule {

    public static final j.g_2 createAvatarModule(final AvatarContract.AvatarView view, final Context context,
            final LifecycleProvider lifeCycleProvider) {
        Function1<j.b_2, Unit> init = new Function1<j.b_2, Unit>() {
            @Override
            public Unit invoke(j.b_2 builder) {
                // Extend the application-wide container (default-argument call)
                j.b_2.a(builder, (j) com.c.a.a.a.a_2.a(context).invoke(), false, 2, null);

                // The caller's lifeCycleProvider is bound under the LifecycleProvider type. The
                // presenter factory asks for it through LifeCycleProviderType, so the two type
                // arguments must stay equal.
                j.b_2.a_2.b_3 lifeCycleBinder = builder.a().a((z) new LifeCycleTypeToken(), null, (Boolean) null);
                lifeCycleBinder.a((g_2) new com.c.a.a.d_2<>(((z) new LifeCycleKeyToken()).getType(), lifeCycleProvider));

                j.b_2.a_2.b_3 viewBinder = builder.a().a((z) new ViewTypeToken(), null, (Boolean) null);
                viewBinder.a((g_2) new com.c.a.a.d_2<>(((z) new ViewKeyToken()).getType(), view));

                j.b_2.a_2.b_3 avatarServiceBinder = builder.a().a((z) new AvatarServiceTypeToken(), null, (Boolean) null);
                // Each call of this function builds a new AvatarService around a new
                // AccountInfoApiImpl.
                Function1<j, AvatarService> avatarServiceFactory = new Function1<j, AvatarService>() {
                    @Override
                    public AvatarService invoke(j injector) {
                        return new AvatarService(new AccountInfoApiImpl(context));
                    }
                };
                avatarServiceBinder.a((g_2) new f_2<>(((z) new AvatarServiceKeyToken()).getType(), avatarServiceFactory));

                // This is bound under FileUploadService, the type the presenter asks for, even
                // though the factory returns the Qiniu implementation.
                j.b_2.a_2.b_3 fileUploadServiceBinder = builder.a().a((z) new FileUploadServiceTypeToken(), null, (Boolean) null);
                Function1<j, QiniuFileUploadService> fileUploadServiceFactory = new Function1<j, QiniuFileUploadService>() {
                    @Override
                    public QiniuFileUploadService invoke(j injector) {
                        // UploadManager is resolved from the injector, not created here, so a
                        // binding for it must be reachable from this container.
                        return new QiniuFileUploadService(new QiniuFileUploadApiImpl(context),
                                new LocalQiniuTokenServiceImpl(context),
                                (UploadManager) ((m) injector).c().a().a((z) new UploadManagerType(), null));
                    }
                };
                fileUploadServiceBinder.a((g_2) new f_2<>(((z) new QiniuFileUploadServiceType()).getType(), fileUploadServiceFactory));

                j.b_2.a_2.b_3 presenterBinder = builder.a().a((z) new PresenterTypeToken(), null, (Boolean) null);
                Function1<j, AvatarPresenter> presenterFactory = new Function1<j, AvatarPresenter>() {
                    @Override
                    public AvatarPresenter invoke(j injector) {
                        // All four dependencies are resolved by type when the presenter is built.
                        // Each type argument must match one bound above, for example ViewType with
                        // ViewTypeToken.
                        return new AvatarPresenter(context,
                                (AvatarContract.AvatarView) ((m) injector).c().a().a((z) new ViewType(), null),
                                (AvatarService) ((m) injector).c().a().a((z) new AvatarServiceType(), null),
                                (FileUploadService) ((m) injector).c().a().a((z) new FileUploadServiceType(), null),
                                (LifecycleProvider) ((m) injector).c().a().a((z) new LifeCycleProviderType(), null));
                    }
                };
                presenterBinder.a((g_2) new f_2<>(((z) new AvatarPresenterType()).getType(), presenterFactory));
                return Unit.INSTANCE;
            }
        };
        // Only the setup function is handed over here. The bindings happen when init is invoked,
        // not while this method runs.
        return new j.g_2(false, init, 1, null);
    }
}

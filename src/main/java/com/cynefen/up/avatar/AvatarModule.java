/*
 * Builds the Kodein module for the avatar screen: it extends the application container, binds the
 * caller's view and lifecycle provider as fixed instances, and registers factories for the avatar
 * service, the file upload service and the presenter. The presenter factory pulls the view, both
 * services and the lifecycle provider back out of this same container by type, so they resolve
 * only when a presenter is requested. The init function passed to Kodein.Module runs when a
 * container applies the module.
 */
package com.cynefen.up.avatar;

import android.content.Context;

import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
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
import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.android.RetrievingKt;

public final class AvatarModule {

    /**
     * The context is captured by every factory below and used to build the API and token-store
     * implementations they create.
     */
    public static final Kodein.Module createAvatarModule(final AvatarContract.AvatarView view, final Context context,
            final LifecycleProvider lifeCycleProvider) {
        Function1<Kodein.Builder, Unit> init = new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder builder) {
                // Extend the application-wide container (default-argument call)
                Kodein.Builder.extend$default(builder, RetrievingKt.getAppKodein(context).invoke(), false, 2, null);

                // extend has already run, so bindings copied from the application container are
                // visible to the lookups the factories below make.
                Kodein.Builder.TypeBinder lifeCycleBinder = builder.getTyped().bind(new LifeCycleTypeToken(), null, (Boolean) null);
                // An instance binding hands out the exact object passed to createAvatarModule, so
                // the presenter shares the caller's lifecycle provider.
                lifeCycleBinder.with((Binding) new InstanceBinding<>(new LifeCycleKeyToken().getType(), lifeCycleProvider));

                Kodein.Builder.TypeBinder viewBinder = builder.getTyped().bind(new ViewTypeToken(), null, (Boolean) null);
                // The view is bound the same way, so the presenter receives the caller's view
                // rather than a new one.
                viewBinder.with((Binding) new InstanceBinding<>(new ViewKeyToken().getType(), view));

                Kodein.Builder.TypeBinder avatarServiceBinder = builder.getTyped().bind(new AvatarServiceTypeToken(), null, (Boolean) null);
                // Provider factories run on each retrieval, so every lookup builds a fresh
                // AvatarService with its own AccountInfoApiImpl.
                Function1<Kodein, AvatarService> avatarServiceFactory = new Function1<Kodein, AvatarService>() {
                    @Override
                    public AvatarService invoke(Kodein injector) {
                        return new AvatarService(new AccountInfoApiImpl(context));
                    }
                };
                avatarServiceBinder.with((Binding) new Provider<>(new AvatarServiceKeyToken().getType(), avatarServiceFactory));

                Kodein.Builder.TypeBinder fileUploadServiceBinder = builder.getTyped().bind(new FileUploadServiceTypeToken(), null, (Boolean) null);
                // Bound under the FileUploadService token but built as the upload-specific
                // implementation, combining the upload API, the local token service and an
                // UploadManager resolved from the container when the factory runs.
                Function1<Kodein, QiniuFileUploadService> fileUploadServiceFactory = new Function1<Kodein, QiniuFileUploadService>() {
                    @Override
                    public QiniuFileUploadService invoke(Kodein injector) {
                        return new QiniuFileUploadService(new QiniuFileUploadApiImpl(context),
                                new LocalQiniuTokenServiceImpl(context),
                                (UploadManager) ((NoArgBindingKodein) injector).getKodein().getTyped().instance(new UploadManagerType(), null));
                    }
                };
                fileUploadServiceBinder.with((Binding) new Provider<>(new QiniuFileUploadServiceType().getType(), fileUploadServiceFactory));

                Kodein.Builder.TypeBinder presenterBinder = builder.getTyped().bind(new PresenterTypeToken(), null, (Boolean) null);
                // Each dependency is fetched through the injector by its type reference at
                // creation time, so a missing binding only surfaces when a presenter is first
                // requested.
                Function1<Kodein, AvatarPresenter> presenterFactory = new Function1<Kodein, AvatarPresenter>() {
                    @Override
                    public AvatarPresenter invoke(Kodein injector) {
                        return new AvatarPresenter(context,
                                (AvatarContract.AvatarView) ((NoArgBindingKodein) injector).getKodein().getTyped().instance(new ViewType(), null),
                                (AvatarService) ((NoArgBindingKodein) injector).getKodein().getTyped().instance(new AvatarServiceType(), null),
                                (FileUploadService) ((NoArgBindingKodein) injector).getKodein().getTyped().instance(new FileUploadServiceType(), null),
                                (LifecycleProvider) ((NoArgBindingKodein) injector).getKodein().getTyped().instance(new LifeCycleProviderType(), null));
                    }
                };
                presenterBinder.with((Binding) new Provider<>(new AvatarPresenterType().getType(), presenterFactory));
                return Unit.INSTANCE;
            }
        };
        // Wraps the init function in a module; nothing above executes until a container imports
        // it.
        return new Kodein.Module(false, init, 1, null);
    }
}

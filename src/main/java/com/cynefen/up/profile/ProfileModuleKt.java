/*
 * Builds the Kodein module for the profile screen from a view, an Android context and a lifecycle
 * provider. The returned module holds a builder lambda that runs when the module is imported into
 * a Kodein builder. The lambda first brings in the application-wide container and the account
 * module. It then binds the view and the lifecycle provider as fixed instances, and binds the
 * avatar service, the form service and the presenter as providers. In each binding one token gives
 * the key and a second token gives the bound type. The presenter provider then resolves the view,
 * both services and the lifecycle provider from the same container through the separate Presenter
 * tokens.
 */
package com.cynefen.up.profile;

import android.content.Context;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.github.salomonbrys.kodein.TypeToken;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AvatarService;
import com.cynefen.up.data.source.FormService;
import com.cynefen.up.data.source.remote.AccountInfoApiImpl;
import com.cynefen.up.data.source.remote.FormApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.github.salomonbrys.kodein.android.RetrievingKt;

/**
 * Holds only the static factory below and keeps no state.
 */
public final class ProfileModuleKt {

    /**
     * Each call returns a new module. The anonymous lambdas capture all three arguments, so the
     * view and context stay reachable as long as the module, or any container built from it, is
     * reachable. A null argument throws at once from the checks below.
     */
    public static final Kodein.Module createProfileModule(final ProfileContract.ProfileView view,
            final Context context,
            final LifecycleProvider lifeCycleProvider) {

        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");

        // Bindings for the profile screen, built on top of the application and account bindings
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                // Copies in the bindings of the application-level container obtained from the
                // context, so this container can also resolve what the app registers.
                Kodein.Builder.extend$default($receiver, RetrievingKt.getAppKodein(context).invoke(), false, 2, null);
                // Adds the account module, built from the same context, alongside the application
                // bindings.
                Kodein.Builder.import$default($receiver, AccountModule.create(context), false, 2, null);
                Boolean allowSilentOverride = (Boolean) null;
                // A null tag makes this an untagged binding, and a null allowSilentOverride leaves
                // override handling to the builder's default.
                Kodein.Builder.TypeBinder generatedModule = $receiver.getTyped().bind(new LifeCycleProviderToken(), (Object) null, allowSilentOverride);
                TypeToken key = new LifeCycleProviderLookupToken();

                LifecycleProvider arg = lifeCycleProvider;
                // An instance binding hands back this same object on every retrieval, unlike the
                // providers below.
                generatedModule.with(new InstanceBinding(key.getType(), arg));

                allowSilentOverride = (Boolean) null;
                generatedModule = $receiver.getTyped().bind(new ProfileViewToken(), (Object) null, allowSilentOverride);
                key = new ProfileViewLookupToken();

                ProfileContract.ProfileView viewArg = view;
                // The view is bound the same way, so every presenter built later receives this
                // exact view.
                generatedModule.with(new InstanceBinding(key.getType(), viewArg));

                allowSilentOverride = (Boolean) null;
                generatedModule = $receiver.getTyped().bind(new AvatarServiceToken(), (Object) null, allowSilentOverride);
                // A provider runs its creator on each retrieval, so each lookup of AvatarService
                // builds a fresh service around a new AccountInfoApiImpl.
                Function1<Kodein, ?> creator = new Function1<Kodein, AvatarService>() {
                    @Override
                    public AvatarService invoke(Kodein $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        return new AvatarService(new AccountInfoApiImpl(context));
                    }
                };
                TypeToken key_ = new AvatarServiceLookupToken();
                Function1<Kodein, ?> creator_ = creator;
                generatedModule.with(new Provider(key_.getType(), creator_));

                allowSilentOverride = (Boolean) null;
                generatedModule = $receiver.getTyped().bind(new FormServiceToken(), (Object) null, allowSilentOverride);
                // The same provider pattern applies to FormService, which receives the context
                // both directly and through its FormApiImpl.
                creator = new Function1<Kodein, FormService>() {
                    @Override
                    public FormService invoke(Kodein $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        return new FormService(context, new FormApiImpl(context));
                    }
                };
                key_ = new FormServiceLookupToken();
                creator_ = creator;
                generatedModule.with(new Provider(key_.getType(), creator_));

                allowSilentOverride = (Boolean) null;
                // The key is the ProfileContract.ProfilePresenter interface, while the creator
                // below builds the concrete ProfilePresenter class.
                generatedModule = $receiver.getTyped().bind(new ProfilePresenterToken(), (Object) null, allowSilentOverride);
                creator = new Function1<Kodein, ProfilePresenter>() {
                    @Override
                    public ProfilePresenter invoke(Kodein $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

                        Context context2 = context;
                        // PresenterViewToken and ProfileViewToken both name
                        // ProfileContract.ProfileView, so this lookup finds the view bound above.
                        // The three lookups that follow pair with their bindings the same way.
                        ProfileContract.ProfileView presenterView = (ProfileContract.ProfileView) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new PresenterViewToken(), (Object) null);
                        AvatarService avatarService = (AvatarService) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new PresenterAvatarServiceToken(), (Object) null);
                        FormService formService = (FormService) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new PresenterFormServiceToken(), (Object) null);
                        LifecycleProvider lifecycleProvider = (LifecycleProvider) ((NoArgBindingKodein) $receiver).getKodein().getTyped().instance(new PresenterLifeCycleToken(), (Object) null);
                        // Every presenter starts with its own new, empty ArrayList as its first
                        // argument.
                        return new ProfilePresenter(new java.util.ArrayList<>(), context2, presenterView, avatarService, formService, lifecycleProvider);
                    }
                };
                key_ = new ProfilePresenterLookupToken();
                creator_ = creator;
                generatedModule.with(new Provider(key_.getType(), creator_));
                return Unit.INSTANCE;
            }
        }, 1, null);
    }
}

package com.cynefen.up.profile;

import android.content.Context;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AvatarService;
import com.cynefen.up.data.source.FormService;
import com.cynefen.up.data.source.remote.AccountInfoApiImpl;
import com.cynefen.up.data.source.remote.FormApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileModuleKt {

    /**
     * Builds the profile screen bindings. The view, context and lifecycle provider passed in are
     * captured by the closures below, so the returned module keeps references to them.
     */
    public static final j.g_2 createProfileModule(final ProfileContract.ProfileView view,
            final Context context,
            final LifecycleProvider lifeCycleProvider) {

        // Kotlin null checks: a null argument fails here, naming the parameter, instead of failing
        // later inside a creator.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");

        // Bindings for the profile screen, built on top of the application and account bindings
        return new j.g_2(false, new Function1<j.b_2, Unit>() {
            @Override
            public Unit invoke(j.b_2 $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                // The application and account bindings are added first, before any of this
                // screen's own entries.
                j.b_2.a($receiver, (j) com.c.a.a.a.a_2.a(context).invoke(), false, 2, null);
                j.b_2.a($receiver, AccountModule.create(context), false, 2, null);
                Boolean allowSilentOverride = (Boolean) null;
                j.b_2.a_2.b_3 generatedModule = $receiver.a().a((z) new LifeCycleProviderToken(), (Object) null, allowSilentOverride);
                z key = (z) new LifeCycleProviderLookupToken();

                LifecycleProvider arg = lifeCycleProvider;
                // The lifecycle provider and the view are bound as the very instances passed in.
                // Each is paired with the type taken from its lookup token.
                generatedModule.a(new d_2(key.getType(), arg));

                allowSilentOverride = (Boolean) null;
                generatedModule = $receiver.a().a((z) new ProfileViewToken(), (Object) null, allowSilentOverride);
                key = (z) new ProfileViewLookupToken();

                ProfileContract.ProfileView viewArg = view;
                generatedModule.a(new d_2(key.getType(), viewArg));

                allowSilentOverride = (Boolean) null;
                generatedModule = $receiver.a().a((z) new AvatarServiceToken(), (Object) null, allowSilentOverride);
                // These are creators, not instances: the service is only built from the captured
                // context when invoke runs.
                Function1<j, ?> creator = new Function1<j, AvatarService>() {
                    @Override
                    public AvatarService invoke(j $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        return new AvatarService(new AccountInfoApiImpl(context));
                    }
                };
                z key_ = (z) new AvatarServiceLookupToken();
                Function1<j, ?> creator_ = creator;
                generatedModule.a(new f_2(key_.getType(), creator_));

                allowSilentOverride = (Boolean) null;
                generatedModule = $receiver.a().a((z) new FormServiceToken(), (Object) null, allowSilentOverride);
                creator = new Function1<j, FormService>() {
                    @Override
                    public FormService invoke(j $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        return new FormService(context, new FormApiImpl(context));
                    }
                };
                key_ = (z) new FormServiceLookupToken();
                creator_ = creator;
                generatedModule.a(new f_2(key_.getType(), creator_));

                allowSilentOverride = (Boolean) null;
                generatedModule = $receiver.a().a((z) new ProfilePresenterToken(), (Object) null, allowSilentOverride);
                creator = new Function1<j, ProfilePresenter>() {
                    @Override
                    public ProfilePresenter invoke(j $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

                        Context context2 = context;
                        // The presenter gets its view, services and lifecycle provider through
                        // lookups on the receiver, not from the captured arguments. Each token's
                        // type argument matches one of the types bound above.
                        ProfileContract.ProfileView presenterView = (ProfileContract.ProfileView) ((m) $receiver).c().a().a((z) new PresenterViewToken(), (Object) null);
                        AvatarService avatarService = (AvatarService) ((m) $receiver).c().a().a((z) new PresenterAvatarServiceToken(), (Object) null);
                        FormService formService = (FormService) ((m) $receiver).c().a().a((z) new PresenterFormServiceToken(), (Object) null);
                        LifecycleProvider lifecycleProvider = (LifecycleProvider) ((m) $receiver).c().a().a((z) new PresenterLifeCycleToken(), (Object) null);
                        // The five middle arguments are the context and the four looked-up
                        // dependencies, in constructor order.
                        return new ProfilePresenter(new java.util.ArrayList<>(), context2, presenterView, avatarService, formService, lifecycleProvider);
                    }
                };
                key_ = (z) new ProfilePresenterLookupToken();
                creator_ = creator;
                generatedModule.a(new f_2(key_.getType(), creator_));
                return Unit.INSTANCE;
            }
        }, 1, null);
    }
}

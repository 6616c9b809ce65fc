package com.cynefen.up.portal;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.c.a.a.a_2;
import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.g_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.VerifyPhoneService;
import com.cynefen.up.data.source.remote.VerifyApi;
import com.cynefen.up.data.source.remote.VerifyApiImpl;
import com.cynefen.up.verifyphone.VerifyPhoneContract;
import com.cynefen.up.verifyphone.VerifyPhonePresenter;

public final class PortalPresenterKt {
    /**
     * The four arguments are captured by the returned module. PortalActivity passes itself for
     * every one of them.
     */
    public static final j.g_2 createPresenter(final PortalContract.PortalView view, final VerifyPhoneContract.View2 verifyPhoneView, final Context context, final LifecycleProvider lifeCycleProvider) {
        return new j.g_2(false, (Function1) (new Function1() {
            public final void configureModule(j.b_2 receiver) {
                j.b_2.a(receiver, AccountModule.create(context), false, 2, null);
                // Each binder is obtained by one token and then given a value whose type comes
                // from a second token.
                j.b_2.a_2.b_3 lifeCycleBinder = receiver.a().a((z) (new RegisterLifeCycleProviderToken()), null, (Boolean) null);
                lifeCycleBinder.a((g_2) (new d_2<>(((z) (new LoginLifeCycleProviderToken())).getType(), lifeCycleProvider)));
                j.b_2.a_2.b_3 viewBinder = receiver.a().a((z) (new RegisterPortalViewTypeToken()), null, (Boolean) null);
                viewBinder.a((g_2) (new d_2<>(((z) (new RegisterPortalViewToken())).getType(), view)));
                j.b_2.a_2.b_3 serviceBinder = receiver.a().a((z) (new LoginVerifyPhoneServiceToken()), null, (Boolean) null);
                // Every call builds a fresh VerifyApiImpl and VerifyPhoneService from the captured
                // context.
                Function1 serviceProvider = (Function1) (new Function1() {
                    public final VerifyPhoneService createVerifyPhoneService(j container) {
                        return new VerifyPhoneService((VerifyApi) (new VerifyApiImpl(context)));
                    }

                    @Override
                    public Object invoke(Object value) {
                        return this.createVerifyPhoneService((j) value);
                    }
                });
                serviceBinder.a((g_2) (a_2) (new f_2<>(((z) (new RegisterVerifyPhoneServiceToken())).getType(), serviceProvider)));
                j.b_2.a_2.b_3 verifyViewBinder = receiver.a().a((z) (new RegisterVerifyPhoneViewTypeToken()), null, (Boolean) null);
                verifyViewBinder.a((g_2) (new d_2<>(((z) (new RegisterVerifyPhoneViewToken())).getType(), verifyPhoneView)));
                j.b_2.a_2.b_3 presenterBinder = receiver.a().a((z) (new VerifyPhonePresenterToken()), null, (Boolean) null);
                Function1 presenterProvider = (Function1) (new Function1() {
                    // The presenter reads its view, lifecycle provider and service back from the
                    // container it receives, using the tokens below. It is tagged with the literal
                    // "register".
                    public final VerifyPhonePresenter createVerifyPhonePresenter(j container) {
                        return new VerifyPhonePresenter(context,
                                (VerifyPhoneContract.View2) ((m) container).c().a().a((z) (new LoginVerifyPhoneViewToken()), null),
                                (LifecycleProvider) ((m) container).c().a().a((z) (new RegisterLifeCycleTypeToken()), null),
                                (VerifyPhoneService) ((m) container).c().a().a((z) (new RegisterVerifyPhoneServiceTypeToken()), null), "register");
                    }

                    @Override
                    public Object invoke(Object value) {
                        return this.createVerifyPhonePresenter((j) value);
                    }
                });
                presenterBinder.a((g_2) (a_2) (new f_2<>(((z) (new RegisterVerifyPresenterToken())).getType(), presenterProvider)));
            }

            @Override
            public Object invoke(Object value) {
                this.configureModule((j.b_2) value);
                return Unit.INSTANCE;
            }
        }), 1, null);
    }
}

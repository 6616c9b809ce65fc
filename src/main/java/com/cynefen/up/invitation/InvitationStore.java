package com.cynefen.up.invitation;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.c.a.a.j;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.InvitationService;
import com.cynefen.up.data.source.remote.InvitationApi;
import com.cynefen.up.data.source.remote.InvitationApiImpl;
import com.cynefen.up.invitation.InvitationContract.InvitationView;

public final class InvitationStore {
    /**
     * Builds the container for the invitation screen. The view and lifecycle provider are bound as
     * the given instances. The service is bound to a factory that builds an InvitationService over
     * InvitationApiImpl(context).
     */
    public static final j.g_2 createState(final InvitationView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        return new j.g_2(false, new Function1<j.b_2, Unit>() {
            @Override
            public Unit invoke(j.b_2 receiver) {
                configure(receiver);
                return Unit.INSTANCE;
            }

            public final void configure(j.b_2 receiver) {
                Boolean overrides = (Boolean) null;
                // Each binding is keyed by one token and typed by its second token. Both tokens
                // must name the same type.
                j.b_2.a_2.b_3 lifeCycleProviderBinder = receiver.a().a((z) new LifeCycleProviderToken(), null, overrides);
                final LifecycleProvider viewRef = lifeCycleProvider;
                lifeCycleProviderBinder.a((com.c.a.a.g_2) new com.c.a.a.d_2<>(((z) new LifeCycleProviderSecondToken()).getType(), viewRef));
                Boolean overrides2 = (Boolean) null;
                j.b_2.a_2.b_3 viewBinder = receiver.a().a((z) new InvitationViewToken(), null, overrides2);
                final InvitationView viewRef2 = view;
                viewBinder.a((com.c.a.a.g_2) new com.c.a.a.d_2<>(((z) new InvitationViewSecondToken()).getType(), viewRef2));
                Boolean overrides3 = (Boolean) null;
                j.b_2.a_2.b_3 serviceBinder = receiver.a().a((z) new InvitationServiceToken(), null, overrides3);
                // Builds a new InvitationService whenever the factory is invoked.
                Function1<j, InvitationService> serviceFactory = (new Function1<j, InvitationService>() {
                    @Override
                    public InvitationService invoke(j receiver) {
                        return createService(receiver);
                    }

                    public final InvitationService createService(j receiver) {
                        return new InvitationService((InvitationApi)(new InvitationApiImpl(context)));
                    }
                });

                serviceBinder.a((com.c.a.a.g_2) (com.c.a.a.a_2) new com.c.a.a.f_2<>(((z) new InvitationServiceSecondToken()).getType(), serviceFactory));
            }
        }, 1, null);
    }
}

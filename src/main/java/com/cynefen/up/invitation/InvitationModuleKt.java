package com.cynefen.up.invitation;

import android.content.Context;

import com.c.a.a.j;
import com.c.a.a.z;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.InvitationService;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApi;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.InvitationApi;
import com.cynefen.up.data.source.remote.InvitationApiImpl;
import com.cynefen.up.data.source.remote.JobApi;
import com.cynefen.up.data.source.remote.JobApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvitationModuleKt {
    /**
     * Builds the bindings for the invitation screen. lifeCycleProvider and view are registered
     * exactly as given. InvitationService and JobService come from callbacks instead.
     */
    public static final j.g_2 createInvitationModule(final InvitationContract2.InvitationView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        // invoke only casts its argument and hands it to configure, so the builder must be a
        // j.b_2.
        return new j.g_2(false, (Function1)(new Function1() {
            @Override
            public Object invoke(Object builder) {
                this.configure((j.b_2)builder);
                return Unit.INSTANCE;
            }

            public final void configure(j.b_2 $receiver) {
                // Each binding pairs a Token subclass with the getType of the matching TypeToken
                // subclass. Both must carry the same type argument.
                $receiver.a().a((z)(new LifeCycleProviderToken()), null, (Boolean)null).a((com.c.a.a.g_2)(new com.c.a.a.d_2<>(((z)(new LifeCycleProviderTypeToken())).getType(), lifeCycleProvider)));
                $receiver.a().a((z)(new InvitationViewTypeToken()), null, (Boolean)null).a((com.c.a.a.g_2)(new com.c.a.a.d_2<>(((z)(new InvitationViewTypeToken())).getType(), view)));
                $receiver.a().a((z)(new InvitationServiceToken()), null, (Boolean)null).a((com.c.a.a.g_2)(com.c.a.a.a_2)(new com.c.a.a.f_2<>(((z)(new InvitationServiceTypeToken())).getType(), (Function1)(new Function1() {
                    @Override
                    public Object invoke(Object kodein) {
                        return this.create((j)kodein);
                    }

                    // Builds a fresh InvitationApiImpl from the captured context every time it
                    // runs.
                    public final InvitationService create(j $receiver) {
                        return new InvitationService((InvitationApi)(new InvitationApiImpl(context)));
                    }
                }))));
                $receiver.a().a((z)(new JobServiceToken()), null, (Boolean)null).a((com.c.a.a.g_2)(com.c.a.a.a_2)(new com.c.a.a.f_2<>(((z)(new JobServiceTypeToken())).getType(), (Function1)(new Function1() {
                    @Override
                    public Object invoke(Object kodein) {
                        return this.create((j)kodein);
                    }

                    // JobService needs both a JobApi and a CompanyApi, and both are built from the
                    // same context.
                    public final JobService create(j $receiver) {
                        return new JobService((JobApi)(new JobApiImpl(context)), (CompanyApi)(new CompanyApiImpl(context)));
                    }
                }))));
            }
        }), 1, (DefaultConstructorMarker)null);
    }
}

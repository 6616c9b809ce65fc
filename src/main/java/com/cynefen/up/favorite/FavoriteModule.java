package com.cynefen.up.favorite;

import android.content.Context;

import com.c.a.a.d_2;
import com.c.a.a.f_2;
import com.c.a.a.j;
import com.c.a.a.m;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.JobApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteModule {

    /**
     * Builds the store for the favorites screen; the view, context and lifecycle provider passed
     * in are captured by the bindings below.
     */
    public static final j.g_2 createFavoriteStore(final FavoriteContract.FavoriteView view,
                                                  final Context context,
                                                  final LifecycleProvider lifeCycleProvider) {
        // Default-argument constructor: mask 1 leaves the first argument at its default
        return new j.g_2(false, new Function1<j.b_2, Unit>() {
            @Override
            public Unit invoke(j.b_2 configBuilder) {
                // The lifecycle provider and the view are bound as the exact instances passed to
                // this method.
                configBuilder.a().a(new LifecycleProviderKey(), null, null).a(
                        new d_2<>(new LifecycleProviderType().getType(), lifeCycleProvider)
                );
                configBuilder.a().a(new FavoriteViewKey(), null, null).a(
                        new d_2<>(new FavoriteViewType().getType(), view)
                );
                configBuilder.a().a(new JobServiceKey(), null, null).a(
                        new f_2<>(new JobServiceType().getType(), new Function1<j, JobService>() {
                            @Override
                            public JobService invoke(j receiver) {
                                // Each call of this function builds a new JobService, and both API
                                // clients share the captured context.
                                return new JobService(new JobApiImpl(context), new CompanyApiImpl(context));
                            }
                        })
                );
                configBuilder.a().a(new FavoritePresenterKey(), null, null).a(
                        new f_2<>(new FavoriteJobsAdapterType().getType(), new Function1<j, FavoriteJobsAdapter>() {
                            @Override
                            public FavoriteJobsAdapter invoke(j receiver) {
                                // Each dependency is cast to its expected type after lookup; a
                                // value of another type throws ClassCastException here.
                                return new FavoriteJobsAdapter(
                                        context,
                                        (FavoriteContract.FavoriteView) ((m) receiver).c().a().a(new PresenterFavoriteViewKey(), null),
                                        (JobService) ((m) receiver).c().a().a(new PresenterJobServiceKey(), null),
                                        (LifecycleProvider) ((m) receiver).c().a().a(new PresenterLifecycleProviderKey(), null)
                                );
                            }
                        })
                );
                // The builder callback must return Unit to satisfy Function1.
                return Unit.INSTANCE;
            }
        }, 1, null);
    }
}

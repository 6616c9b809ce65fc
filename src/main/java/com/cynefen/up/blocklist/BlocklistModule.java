package com.cynefen.up.blocklist;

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

/**
 * Builds the block list set-up from the view, context and lifecycle provider the caller passes in.
 */
public final class BlocklistModule {

    /**
     * The view and lifecycle provider are handed over as given, while the job service and pager
     * adapter come from functions built here.
     */
    public static j.g_2 create(final BlocklistContract.BlocklistView blocklistView, final Context context, final LifecycleProvider lifeCycleProvider) {
        // mask 1: the override flag keeps its default value
        return new j.g_2(false, new Function1<j.b_2, Unit>() {
            @Override
            public Unit invoke(j.b_2 configBuilder) {
                configBuilder.a().a(new BlocklistModule$ModuleInit$LifecycleKey(), null, (Boolean) null)
                        .a(new d_2<>(new BlocklistModule$ModuleInit$LifecycleKey2().getType(), lifeCycleProvider));

                configBuilder.a().a(new BlocklistModule$ModuleInit$BlocklistViewKey(), null, (Boolean) null)
                        .a(new d_2<>(new BlocklistModule$ModuleInit$BlocklistViewKey2().getType(), blocklistView));

                configBuilder.a().a(new BlocklistModule$ModuleInit$JobServiceKey(), null, (Boolean) null)
                        .a(new f_2<>(new BlocklistModule$ModuleInit$JobServiceKey2().getType(), new Function1<j, JobService>() {
                    @Override
                    public JobService invoke(j k) {
                        // Every call builds a new JobService with its own job and company API
                        // objects, all sharing the captured context.
                        return new JobService(new JobApiImpl(context), new CompanyApiImpl(context));
                    }
                }));

                // The adapter's three dependencies are read through their own AdapterProvider key
                // instances and cast, so a value of another type fails with a ClassCastException.
                configBuilder.a().a(new BlocklistModule$ModuleInit$BlockEditViewKey(), null, (Boolean) null)
                        .a(new f_2<>(new BlocklistModule$ModuleInit$AdapterKey().getType(), new Function1<j, BlockListPagerAdapter>() {
                    @Override
                    public BlockListPagerAdapter invoke(j k) {
                        return new BlockListPagerAdapter(context,
                                (BlocklistContract.BlocklistView) ((m) k).c().a().a(new BlocklistModule$ModuleInit$AdapterProvider$BlocklistViewKey(), null),
                                (JobService) ((m) k).c().a().a(new BlocklistModule$ModuleInit$AdapterProvider$JobServiceKey(), null),
                                (LifecycleProvider) ((m) k).c().a().a(new BlocklistModule$ModuleInit$AdapterProvider$LifecycleKey(), null));
                    }
                }));

                return Unit.INSTANCE;
            }
        }, 1, null);
    }

}

/*
 * Builds a Kodein module for the block list screen from a view, a context and a lifecycle
 * provider. The lifecycle provider and the view are bound as fixed instances. JobService is bound
 * to a provider built from job and company API implementations. The BlockEditView key is bound to
 * a provider that creates a BlockListPagerAdapter. That provider pulls the view, JobService and
 * lifecycle provider back out of the same container when it runs, so all three bindings must be
 * present whenever the adapter is requested.
 */
package com.cynefen.up.blocklist;

import android.content.Context;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.JobApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlocklistModule {

    public static Kodein.Module create(final BlocklistContract.BlocklistView blocklistView, final Context context, final LifecycleProvider lifeCycleProvider) {
        // mask 1: the override flag keeps its default value
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder configBuilder) {
                // An instance binding: every lookup of LifecycleProvider returns the exact object
                // passed to create, not a copy or a new one.
                configBuilder.getTyped().bind(new BlocklistModule$ModuleInit$LifecycleKey(), null, (Boolean) null)
                        .with(new InstanceBinding<>(new BlocklistModule$ModuleInit$LifecycleKey2().getType(), lifeCycleProvider));

                configBuilder.getTyped().bind(new BlocklistModule$ModuleInit$BlocklistViewKey(), null, (Boolean) null)
                        .with(new InstanceBinding<>(new BlocklistModule$ModuleInit$BlocklistViewKey2().getType(), blocklistView));

                // A provider binding, so each lookup builds a new JobService with its own
                // JobApiImpl and CompanyApiImpl; the adapter gets one that no other lookup shares.
                configBuilder.getTyped().bind(new BlocklistModule$ModuleInit$JobServiceKey(), null, (Boolean) null)
                        .with(new Provider<>(new BlocklistModule$ModuleInit$JobServiceKey2().getType(), new Function1<Kodein, JobService>() {
                    @Override
                    public JobService invoke(Kodein k) {
                        return new JobService(new JobApiImpl(context), new CompanyApiImpl(context));
                    }
                }));

                // Lookups of BlockEditView are served by this provider, whose declared type comes
                // from AdapterKey; the adapter is built only when the key is requested.
                configBuilder.getTyped().bind(new BlocklistModule$ModuleInit$BlockEditViewKey(), null, (Boolean) null)
                        .with(new Provider<>(new BlocklistModule$ModuleInit$AdapterKey().getType(), new Function1<Kodein, BlockListPagerAdapter>() {
                    @Override
                    public BlockListPagerAdapter invoke(Kodein k) {
                        // The argument k is cast to NoArgBindingKodein to reach the container.
                        // Each instance() call resolves with an AdapterProvider token and a null
                        // tag, so it matches the untagged bindings declared above.
                        return new BlockListPagerAdapter(context,
                                (BlocklistContract.BlocklistView) ((NoArgBindingKodein) k).getKodein().getTyped().instance(new BlocklistModule$ModuleInit$AdapterProvider$BlocklistViewKey(), null),
                                (JobService) ((NoArgBindingKodein) k).getKodein().getTyped().instance(new BlocklistModule$ModuleInit$AdapterProvider$JobServiceKey(), null),
                                (LifecycleProvider) ((NoArgBindingKodein) k).getKodein().getTyped().instance(new BlocklistModule$ModuleInit$AdapterProvider$LifecycleKey(), null));
                    }
                }));

                return Unit.INSTANCE;
            }
        }, 1, null);
    }

}

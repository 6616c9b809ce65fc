/*
 * Builds the Kodein module for the change-password screen. It imports the account module created
 * from the given context. It then binds the given lifecycle provider and view as fixed instances,
 * so every lookup of either type returns the exact objects passed in.
 */
package com.cynefen.up.changepassword;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Kodein;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;

public final class ChangePasswordModule {

    /**
     * All three arguments must be non-null; the checks below throw otherwise.
     */
    public static final Kodein.Module createModule(final ChangePasswordContract.ChangePasswordView view, final Context context, final LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        return new Kodein.Module(false, new Function1() {
            public final void configure(Kodein.Builder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // The two bindings below cover only the lifecycle provider and the view, so any
                // other type this screen resolves, such as AccountService, has to come through
                // this import.
                Kodein.Builder.import$default(receiver, AccountModule.create(context), false, 2, null);
                // ProviderToken gives the binding key and ProviderTokenAlt the instance type; both
                // resolve to LifecycleProvider, which is the key LifeCycleProviderTypeToken looks
                // up in the activity.
                Kodein.Builder.TypeBinder lifecycleProviderBinder = receiver.getTyped().bind(new ProviderToken(), null, (Boolean) null);
                final LifecycleProvider boundLifecycleProvider = lifeCycleProvider;
                lifecycleProviderBinder.with(new InstanceBinding(new ProviderTokenAlt().getType(), boundLifecycleProvider));
                // Same pattern for the view: ViewToken is the key that ViewTypeToken matches in
                // the activity.
                Kodein.Builder.TypeBinder viewBinder = receiver.getTyped().bind(new ViewToken(), null, (Boolean) null);
                final ChangePasswordContract.ChangePasswordView boundView = view;
                viewBinder.with(new InstanceBinding(new ViewTokenAlt().getType(), boundView));
            }

            @Override
            public Object invoke(Object obj) {
                configure((Kodein.Builder) obj);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

}

/*
 * Builds the Kodein module for one form screen. It extends the application Kodein and imports
 * AccountModule, so their bindings resolve here too. It then binds the given lifecycle provider
 * and view as fixed instances and the form service and presenter as providers. The presenter
 * provider builds a FormInstanceAdapter from the view, service and lifecycle provider looked up in
 * this same container, so those bindings must exist for the presenter to be built.
 */
package com.cynefen.up.form;

import android.content.Context;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.FormService;
import com.cynefen.up.data.source.remote.FormApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.github.salomonbrys.kodein.InstanceBinding;
import com.github.salomonbrys.kodein.Provider;
import com.github.salomonbrys.kodein.Binding;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.NoArgBindingKodein;
import com.github.salomonbrys.kodein.android.RetrievingKt;

public final class FormModule {

    public static final Kodein.Module createFormModule(final FormContract.FormView view, final Context context,
                                                          final LifecycleProvider lifeCycleProvider) {

        return new Kodein.Module(false, (Kodein.Builder builder) -> {
            Kodein.Builder.extend$default(builder, RetrievingKt.getAppKodein(context).invoke(), false, 2, null);
            Kodein.Builder.import$default(builder, AccountModule.create(context), false, 2, null);

            // The lifecycle provider passed in is bound as is; every lookup returns that one
            // object.
            builder.getTyped().bind(new LifeCycleProviderToken(), null, (Boolean) null).with((Binding) new InstanceBinding<>(new ContextLifeCycleToken().getType(), lifeCycleProvider));

            // Provider bindings run their lambda on every lookup, so each lookup gets a new
            // FormService with its own FormApiImpl.
            builder.getTyped().bind(new FormServiceToken(), null, (Boolean) null).with((Binding) new Provider<>(new FormServiceRefToken().getType(), (Function1<Kodein, FormService>) (Kodein kodein) -> new FormService(context, new FormApiImpl(context))));

            // The view passed in is bound as a fixed instance.
            builder.getTyped().bind(new FormViewToken(), null, (Boolean) null).with((Binding) new InstanceBinding<>(new FormViewRefToken().getType(), view));

            // The Arg tokens carry the same types as the tokens bound above, so these lookups
            // return the view, a fresh service and the lifecycle provider bound in this module.
            builder.getTyped().bind(new FormPresenterToken(), null, (Boolean) null).with((Binding) new Provider<>(new FormHolderToken().getType(), (Function1<Kodein, FormInstanceAdapter>) (Kodein kodein) -> new FormInstanceAdapter(context,
                    (FormContract.FormView) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new FormViewArgToken(), null),
                    (FormService) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new FormServiceArgToken(), null),
                    (LifecycleProvider) ((NoArgBindingKodein) kodein).getKodein().getTyped().instance(new LifeCycleArgToken(), null))));
            // The builder lambda has to return Unit.
            return Unit.INSTANCE;
        });
    }

}

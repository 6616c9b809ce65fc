/*
 * Shows the change-password screen: onCreate inflates a data-bound layout and builds a Kodein
 * injector whose module binds this same activity as both the view and the lifecycle provider. It
 * then pulls those two, plus an AccountService, out of the injector to construct the view model,
 * which it hands to the binding as presenter. The three password field widgets are fetched through
 * view-binding delegates and switched to password input. The tracking page name is loaded once
 * from a string resource on first read.
 */
package com.cynefen.up.changepassword;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnifeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.R;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.databinding.ChangePasswordActBinding;
import com.cynefen.up.ui.base.BaseActivity;
import com.cynefen.up.ui.widget.CareerInfoLayout;

public final class ChangePasswordActivity extends BaseActivity implements KodeinInjectedBase, ChangePasswordContract.ChangePasswordView {
    /**
     * Property metadata handed to the delegates; index 0 is the page name, and 1 to 3 are the
     * three field widgets in the order the getters below use.
     */
    static final KProperty[] propertyDelegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangePasswordActivity.class), "statPageName", "getStatPageName()Ljava/lang/String;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangePasswordActivity.class), "cilPassword", "getCilPassword()Lcom/cynefen/up/ui/widget/CareerInfoLayout;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangePasswordActivity.class), "cilNewPassword", "getCilNewPassword()Lcom/cynefen/up/ui/widget/CareerInfoLayout;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangePasswordActivity.class), "cilConfirmNewPassword", "getCilConfirmNewPassword()Lcom/cynefen/up/ui/widget/CareerInfoLayout;"))};
    /**
     * Filled by initModules; onCreate reads instances from it only after that call.
     */
    private final KodeinInjector injector = new KodeinInjector();
    /**
     * Set once in onCreate and null until then.
     */
    private ChangePasswordViewModel viewModel;
    /**
     * Resolves the page name string on the first getStatPageName call and caches it for later
     * calls.
     */
    private final Lazy statPageNameLazy = LazyKt.lazy((Function0) new StatPageNameProvider());
    /**
     * Each delegate looks up its view by id when read, so the field getters are usable only after
     * setContentView in onCreate.
     */
    private final ReadOnlyProperty cilPassword$delegate = ButterKnifeKt.bindView(this, R.id.cil_password);
    private final ReadOnlyProperty cilNewPassword$delegate = ButterKnifeKt.bindView(this, R.id.cil_new_password);
    private final ReadOnlyProperty cilConfirmNewPassword$delegate = ButterKnifeKt.bindView(this, R.id.cil_confirm_new_password);

    /**
     * Lambda body for the lazy page name; it needs the outer activity because getString is called
     * on it.
     */
    final class StatPageNameProvider extends Lambda implements Function0 {
        StatPageNameProvider() {
            super(0);
        }

        public final String loadStatPageName() {
            return ChangePasswordActivity.this.getString(com.cynefen.up.R.string.stat_page_change_password);
        }

        @Override
        public final Object invoke() {
            return loadStatPageName();
        }
    }

    private final CareerInfoLayout getCilPassword() {
        return (CareerInfoLayout) this.cilPassword$delegate.getValue(this, propertyDelegates[1]);
    }

    private final CareerInfoLayout getCilNewPassword() {
        return (CareerInfoLayout) this.cilNewPassword$delegate.getValue(this, propertyDelegates[2]);
    }

    private final CareerInfoLayout getCilConfirmNewPassword() {
        return (CareerInfoLayout) this.cilConfirmNewPassword$delegate.getValue(this, propertyDelegates[3]);
    }

    @Override
    public KodeinInjector getInjector() {
        return this.injector;
    }

    @Override
    public String getStatPageName() {
        Lazy lazy = this.statPageNameLazy;
        KProperty kProperty = propertyDelegates[0];
        return (String) lazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run first, because it sets the content view that the field getters below look up by
        // id.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView((Activity) this, R.layout.change_password_act);
        Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "DataBindingUtil.setConte\u2026yout.change_password_act)");
        final ChangePasswordActBinding binding = (ChangePasswordActBinding) viewDataBinding;
        // Injection has to happen before the instance lookups on the next line, which read from
        // the container this call injects.
        initModules();
        // The view and lifecycle provider resolved here are this activity itself, since
        // initModules passes it for both; the context argument is also this activity.
        this.viewModel = new ChangePasswordViewModel(this, (ChangePasswordContract.ChangePasswordView) getInjector().getTyped().instance(new ViewTypeToken(), null).getValue(), (AccountService) getInjector().getTyped().instance(new AccountServiceTypeToken(), null).getValue(), (LifecycleProvider) getInjector().getTyped().instance(new LifeCycleProviderTypeToken(), null).getValue());
        ChangePasswordViewModel changePasswordViewModel = this.viewModel;
        // viewModel was just assigned, so this branch is taken; the throw below is reached only if
        // it were null.
        if (changePasswordViewModel != null) {
            binding.setPresenter(changePasswordViewModel);
            setTitleRes(R.string.text_change_password);
            CareerInfoLayout[] cil = {getCilPassword(), getCilNewPassword(), getCilConfirmNewPassword()};
            for (CareerInfoLayout career : cil) {
                EditText et = career.getEditText();
                // Fields without an EditText are skipped rather than failing.
                if (et != null) {
                    // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
                    et.setInputType(129);
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    @Override
    public void initModules() {
        KodeinInjector injector = getInjector();
        final ChangePasswordActivity changePasswordActivity = this;
        // Builds a fresh Kodein container from ModulesConfigurer and injects it; the activity is
        // passed twice, once as view and context and once as the LifecycleProvider.
        injector.inject(Kodein.Companion.invoke$default(Kodein.Companion, false, new ModulesConfigurer(changePasswordActivity, changePasswordActivity), 1, null));
    }

    /**
     * Kodein builder block that imports the change-password module built from the stored activity
     * and lifecycle provider.
     */
    final class ModulesConfigurer extends Lambda implements Function1 {
        final ChangePasswordActivity activity;
        final LifecycleProvider lifecycleProvider;

        ModulesConfigurer(ChangePasswordActivity changePasswordActivity, LifecycleProvider lifecycleProvider) {
            super(1);
            this.activity = changePasswordActivity;
            this.lifecycleProvider = lifecycleProvider;
        }

        public final void configure(Kodein.Builder receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            Kodein.Builder.import$default(receiver, ChangePasswordModule.createModule(this.activity, this.activity, this.lifecycleProvider), false, 2, null);
        }

        /**
         * Entry point Kodein calls with its Builder; it returns Unit as a Kotlin function must.
         */
        @Override
        public final Object invoke(Object obj) {
            configure((Kodein.Builder) obj);
            return Unit.INSTANCE;
        }
    }
}

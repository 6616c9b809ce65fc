/*
 * Runs the portal screen, where one text field submits a login and another submits a registration
 * that needs a requested verification code. onCreate sets the data-bound layout, injects the
 * module from PortalPresenterKt, builds a PortalPresenter from injected values and wires editor
 * and key listeners that forward submit actions to it. The presenter and the injected verify
 * presenter call back into this activity through the PortalView and View2 methods to navigate,
 * show toasts and drive the verify-code button's label and enabled state. The activity's lifecycle
 * callbacks are forwarded to the presenter.
 */
package com.cynefen.up.portal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.anko.internals.AnkoInternals;

import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.R;
import com.cynefen.up.bindphone.BindPhoneActivity;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.databinding.PortalActBinding;
import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.retrievepassword.RetrievePasswordActivity;
import com.cynefen.up.ui.base.BaseActivity;
import com.cynefen.up.ui.widget.LinearLayoutThatDetectsSoftKeyboard;
import com.cynefen.up.util2.SystemUtils;
import com.cynefen.up.verifyphone.VerifyPhoneContract;
import com.cynefen.up.webview.WebViewActivity;

public final class PortalActivity extends BaseActivity implements KodeinInjectedBase, VerifyPhoneContract.View2, PortalContract.PortalView {

    public static final Companion companion = new Companion(null);
    // Property references handed to the delegated getters below.
    static final KProperty[] properties = {
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalActivity.class), "statPageName", "getStatPageName()Ljava/lang/String;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalActivity.class), "edtAccount", "getEdtAccount()Landroid/widget/EditText;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalActivity.class), "edtPassword", "getEdtPassword()Landroid/widget/EditText;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalActivity.class), "edtPhoneNumber", "getEdtPhoneNumber()Landroid/widget/EditText;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalActivity.class), "edtRegistPassword", "getEdtRegistPassword()Landroid/widget/EditText;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalActivity.class), "btnGetVerify", "getBtnGetVerify()Landroid/widget/Button;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalActivity.class), "container", "getContainer()Lcom/cynefen/up/ui/widget/LinearLayoutThatDetectsSoftKeyboard;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalActivity.class), "bottomContainer", "getBottomContainer()Landroid/widget/FrameLayout;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalActivity.class), "logo", "getLogo()Landroid/widget/ImageView;")),
        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalActivity.class), "verifyPresenter", "getVerifyPresenter()Lcom/cynefen/up/verifyphone/VerifyPhoneContract$Presenter;"))
    };
    /**
     * Computed on first read and then cached; it reads a string resource, so the first read has to
     * happen once resources are available.
     */
    private final Lazy statPageName = LazyKt.lazy((Function0) new Function0<String>() {
        public final String loadStatPageName() {
            return getString(R.string.stat_page_portal);
        }

        @Override
        public String invoke() {
            return this.loadStatPageName();
        }
    });
    /**
     * Declared before verifyPresenter because that field's initializer calls getInjector(); field
     * initializers run in declaration order, so swapping them would leave the injector null at
     * that point.
     */
    private final KodeinInjector injector = new KodeinInjector();
    /**
     * Each bindView delegate looks its view up by id on first read, which is why the getters below
     * are only used after setContentView in onCreate.
     */
    private final ReadOnlyProperty edtAccount = ButterKnifeKt.bindView(this, R.id.edt_account);
    private final ReadOnlyProperty edtPassword = ButterKnifeKt.bindView(this, R.id.edt_password);
    private final ReadOnlyProperty edtPhoneNumber = ButterKnifeKt.bindView(this, R.id.edt_phonenumber);
    private final ReadOnlyProperty edtRegistPassword = ButterKnifeKt.bindView(this, R.id.edt_regist_password);
    private final ReadOnlyProperty btnGetVerify = ButterKnifeKt.bindView(this, R.id.btn_request_verify_code);
    private final ReadOnlyProperty container = ButterKnifeKt.bindView(this, R.id.ll_container);
    private final ReadOnlyProperty bottomContainer = ButterKnifeKt.bindView(this, R.id.fl_bottom_container);
    private final ReadOnlyProperty logo = ButterKnifeKt.bindView(this, R.id.iv_logo);
    /**
     * Registered with the injector at construction but readable only after initModules has
     * injected the module; it resolves the VerifyPhoneContract.Presenter provider bound in
     * PortalPresenterKt.
     */
    private final InjectedProperty verifyPresenter = getInjector().getTyped().instance(new VerifyPresenterToken(), null);
    /**
     * Null until onCreate assigns it; every listener, view callback and lifecycle method below
     * that uses it relies on that assignment having run.
     */
    private PortalPresenter viewModel;

    private EditText getEdtAccount() {
        return (EditText) edtAccount.getValue(this, properties[1]);
    }

    private EditText getEdtPassword() {
        return (EditText) edtPassword.getValue(this, properties[2]);
    }

    private EditText getEdtPhoneNumber() {
        return (EditText) edtPhoneNumber.getValue(this, properties[3]);
    }

    private EditText getEdtRegistPassword() {
        return (EditText) edtRegistPassword.getValue(this, properties[4]);
    }

    private Button getBtnGetVerify() {
        return (Button) btnGetVerify.getValue(this, properties[5]);
    }

    private LinearLayoutThatDetectsSoftKeyboard getContainer() {
        return (LinearLayoutThatDetectsSoftKeyboard) container.getValue(this, properties[6]);
    }

    private FrameLayout getBottomContainer() {
        return (FrameLayout) bottomContainer.getValue(this, properties[7]);
    }

    private ImageView getLogo() {
        return (ImageView) logo.getValue(this, properties[8]);
    }

    private VerifyPhoneContract.Presenter getVerifyPresenter() {
        return (VerifyPhoneContract.Presenter) verifyPresenter.getValue(this, properties[9]);
    }

    @Override
    public String getStatPageName() {
        Lazy lazy = this.statPageName;
        KProperty property = properties[0];
        return (String) lazy.getValue();
    }

    @Override
    public KodeinInjector getInjector() {
        return this.injector;
    }

    @Override
    public void initModules() {
        // Builds a new Kodein container from the portal module, passing this activity as view,
        // verify view, context and lifecycle provider, and injects it; onCreate calls this before
        // any injected value is read.
        this.getInjector().inject(Kodein.Companion.invoke$default(Kodein.Companion, false, (Function1) (new Function1() {
            public final void configureInjector(Kodein.Builder receiver) {
                Kodein.Builder.import$default(receiver, PortalPresenterKt.createPresenter((PortalContract.PortalView) PortalActivity.this, (VerifyPhoneContract.View2) PortalActivity.this, (Context) PortalActivity.this, (LifecycleProvider) PortalActivity.this), false, 2, null);
            }

            @Override
            public Object invoke(Object value) {
                this.configureInjector((Kodein.Builder) value);
                return Unit.INSTANCE;
            }
        }), 1, null));
    }

    @Override
    public void showRequestPending() {
        // The enabled state reflects isCodeRequestable only at the moment of this call; it is not
        // refreshed again until this method runs again.
        org.jetbrains.anko.Sdk15PropertiesKt.setEnabled((TextView) getBtnGetVerify(), getVerifyPresenter().isCodeRequestable());
    }

    @Override
    public void onCountdownFinished() {
        // The label is restored first and the enabled state is recomputed after, so the button
        // becomes usable again only if the verify presenter reports a code can be requested.
        getBtnGetVerify().setText((CharSequence) getString(R.string.text_get_verify_code));
        this.showRequestPending();
    }

    @Override
    public void onRequestSucceeded() {
        org.jetbrains.anko.ToastsKt.toast((Context) this, R.string.text_request_verify_code_success);
    }

    @Override
    public void showCountdown(int second) {
        // The seconds value fills the format argument of the resource string, for example 30
        // yields that text with 30 in it.
        getBtnGetVerify().setText((CharSequence) getString(R.string.text_get_again_after_x_seconds, Integer.valueOf(second)));
    }

    @Override
    public void showCodeSent() {
        // Hands the sent-code event to the portal presenter, which recomputes its registration
        // state through updateRegistDisabled.
        this.viewModel.updateRegistDisabled();
    }

    @Override
    public void showHomePage(boolean showSplash) {
        this.startActivity(HomePageActivity.Companion.createIntent$default(HomePageActivity.Companion, (Context) this, null, showSplash, 2, null));
        // Finishing after startActivity removes the portal from the back stack, so going back from
        // the home page does not return here.
        this.finish();
    }

    @Override
    public void openBindPhone() {
        // The bind-phone screen gets its mode from the intent action string rather than an extra;
        // the portal is not finished, so it stays underneath.
        Intent intent = AnkoInternals.createIntent((Activity) this, BindPhoneActivity.class, (new Pair[0]));
        intent.setAction("BindPhoneActivity.ACTION_BIND_AFTER_LOGIN");
        this.startActivity(intent);
    }

    @Override
    public void openRetrievePassword() {
        AnkoInternals.internalStartActivity((Activity) this, RetrievePasswordActivity.class, (new Pair[0]));
    }

    @Override
    public void openPrivacyPolicy() {
        String url = "http://asset.example/provision/privacy.html";
        // Opens the policy page in WebViewActivity with two extras: the page address and a true
        // flag under the hide-toolbar-menu key.
        AnkoInternals.internalStartActivity((Activity) this, WebViewActivity.class, (new Pair[] { TuplesKt.to(WebViewActivity.companion.getExtraUrlKey(), url), TuplesKt.to(WebViewActivity.companion.getExtraHideToolbarMenuKey(), true) }));
    }

    @Override
    public void hideKeyboard() {
        SystemUtils.INSTANCE.hideKeyboard((Activity) this);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The layout has to be set before any bindView getter runs; the binding's presenter
        // variable is filled in below once the presenter exists.
        ViewDataBinding contentView = DataBindingUtil.setContentView((Activity) this, R.layout.portal_act);
        PortalActBinding binding = (PortalActBinding) contentView;
        // Must precede the presenter construction, which reads four injected values that cannot be
        // resolved before the module is injected.
        this.initModules();
        // The view and lifecycle provider resolve to this activity through the instance bindings,
        // while the verify presenter comes from the provider binding.
        this.viewModel = new PortalPresenter((Activity) this, (PortalContract.PortalView) getInjector().getTyped().instance(new PortalViewToken(), null).getValue(), (AccountService) getInjector().getTyped().instance(new AccountServiceToken(), null).getValue(), this.getVerifyPresenter(), (LifecycleProvider) getInjector().getTyped().instance(new LifeCycleProviderToken(), null).getValue());
        binding.setPresenter(this.viewModel);
        this.getEdtPassword().setOnEditorActionListener((TextView.OnEditorActionListener) (new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {
                // Editor action id 6 from the password field submits login and consumes the event;
                // any other id returns false so default handling continues.
                if (keyCode == 6) {
                    PortalActivity.this.viewModel.onLoginClicked();
                    return true;
                }
                return false;
            }
        }));
        this.getEdtPassword().setOnKeyListener((View.OnKeyListener) (new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only key code 66 with action 0 submits login; the null check guards the read of
                // the event's action.
                if (keyCode == 66 && event != null && event.getAction() == 0) {
                    PortalActivity.this.viewModel.onLoginClicked();
                    return true;
                }
                return false;
            }
        }));
        // Caps phone input at 11 characters; longer input, pasted text included, is cut to that
        // length by the filter.
        this.getEdtPhoneNumber().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(11)});
        this.getEdtPhoneNumber().setInputType(3);
        // Same editor and key pattern as the password field, but these submit registration instead
        // of login.
        this.getEdtRegistPassword().setOnEditorActionListener((TextView.OnEditorActionListener) (new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {
                if (keyCode == 6) {
                    PortalActivity.this.viewModel.onRegistClicked();
                    return true;
                }
                return false;
            }
        }));
        this.getEdtRegistPassword().setOnKeyListener((View.OnKeyListener) (new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == 66 && event != null && event.getAction() == 0) {
                    PortalActivity.this.viewModel.onRegistClicked();
                    return true;
                }
                return false;
            }
        }));
        // Switches the logo and bottom container between two visibility values whenever the
        // container reports the soft keyboard shown or hidden.
        this.getContainer().setOnSoftKeyboardListener((LinearLayoutThatDetectsSoftKeyboard.SoftKeyboardListener) (new LinearLayoutThatDetectsSoftKeyboard.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown() {
                PortalActivity.this.getLogo().setVisibility(8);
                PortalActivity.this.getBottomContainer().setVisibility(8);
            }

            @Override
            public void onKeyboardHidden() {
                PortalActivity.this.getLogo().setVisibility(0);
                PortalActivity.this.getBottomContainer().setVisibility(0);
            }
        }));
        // Asks SystemUtils to show the keyboard for the account field as the screen opens.
        SystemUtils.showKeyboard(this.getEdtAccount());
        // handleIntent runs before start, so anything it reads from the launching intent is in
        // place when start runs.
        this.viewModel.handleIntent(getIntent());
        this.viewModel.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback calls the superclass first and then forwards to the presenter:
        // onStart to release, onStop to pause, onDestroy to stop.
        this.viewModel.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.viewModel.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.viewModel.stop();
    }

    /**
     * Static helper that builds the intent used to launch this activity.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Bit 2 of the mask means showSplash was left at its default value.
        public static Intent createIntent$default(Companion companion, Context context, boolean showSplash, int mask, Object marker) {
            // For example, a call with showSplash true and mask 2 reaches createIntent with false,
            // while mask 0 keeps true.
            if ((mask & 2) != 0) {
                showSplash = false;
            }

            return companion.createIntent(context, showSplash);
        }

        public final Intent createIntent(Context context, boolean showSplash) {
            // The splash flag travels as a Boolean extra under this fixed key, and the launch
            // flags are replaced wholesale by setFlags.
            Intent intent = AnkoInternals.createIntent(context, PortalActivity.class, (new Pair[] { TuplesKt.to("PortalActivity.EXTRA_SPLASH_SCREEN_CLICKED", Boolean.valueOf(showSplash)) }));
            intent.setFlags(268468224);
            return intent;
        }
    }
}

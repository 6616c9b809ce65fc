/*
 * Connects the portal screen's login and registration form to a PortalPresenter. Presenter
 * getters, and the ObservableBoolean flags it exposes, push text, enabled state, button labels and
 * layout visibility into the views. Edits in five text fields flow back through after-text
 * watchers and inverse listeners into presenter setters, and seven clickable views route through
 * one click dispatcher to presenter actions. Every change source only sets bits in a shared dirty
 * mask under a lock. The next executeBindings pass snapshots and clears that mask, then refreshes
 * only the views whose mask bits are set.
 */
package com.cynefen.up.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynefen.up.R;
import com.cynefen.up.portal.PortalPresenter;
import com.cynefen.up.ui.widget.LinearLayoutThatDetectsSoftKeyboard;
import com.cynefen.up.ui.widget.ShowHidePasswordEditText;

/**
 * Implements OnClickListener.Listener so each OnClickListener built in the constructor, tagged
 * with an integer id, calls back into _internalCallbackOnClick on this binding.
 */
public class PortalActBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 15 and 16, so mapBindings locates the logo image and bottom
     * container by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_logo, 15);
        sViewsWithIds.put(R.id.fl_bottom_container, 16);
    }

    /**
     * Inverse half of the two-way binding on phoneEdit: it reads the field's current text and
     * stores it with setAccount. It does nothing while no presenter is set.
     */
    private InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneEdit);

            PortalPresenter presenter = mPresenter;
            boolean androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = (presenter) != (null);
            if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                presenter.setAccount(text);

            }
        }
    };
    private InverseBindingListener passwordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(passwordEdit);

            PortalPresenter presenter = mPresenter;
            boolean androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = (presenter) != (null);
            if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                presenter.setPassword(text);

            }
        }
    };
    /**
     * Despite the field name, text from nicknameEdit is written back with setPhone, matching
     * executeBindings, which fills nicknameEdit from getPhone.
     */
    private InverseBindingListener nicknameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(nicknameEdit);

            PortalPresenter presenter = mPresenter;
            boolean androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = (presenter) != (null);
            if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                presenter.setPhone(text);

            }
        }
    };
    private InverseBindingListener confirmPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPasswordEdit);

            PortalPresenter presenter = mPresenter;
            boolean androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = (presenter) != (null);
            if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                presenter.setRegistPassword(text);

            }
        }
    };
    /**
     * Writes the captcha field's text back through setCode, completing the pair with the getCode
     * read done in executeBindings.
     */
    private InverseBindingListener captchaCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(captchaEdit);

            PortalPresenter presenter = mPresenter;
            boolean androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = (presenter) != (null);
            if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                presenter.setCode(text);

            }
        }
    };
    // views
    public final TextView agreementText;
    public final FrameLayout bottomContainer;
    public final EditText captchaEdit;
    public final ShowHidePasswordEditText confirmPasswordEdit;
    // variables
    private PortalPresenter mPresenter;
    // bits of the bindings that still have to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView loginTitle;
    public final Button loginButton;
    public final Button registerButton;
    public final Button secondaryButton;
    public final Button switchButton;
    public final Button sendCodeButton;
    public final EditText phoneEdit;
    public final ShowHidePasswordEditText passwordEdit;
    public final EditText nicknameEdit;
    public final ImageView logoImage;
    public final LinearLayoutThatDetectsSoftKeyboard rootLayout;
    public final LinearLayout loadingLayout;
    public final ConstraintLayout formLayout;
    /**
     * One listener per clickable view, each carrying the id that _internalCallbackOnClick switches
     * on; the variable suffix does not equal that id, for example mCallback1 carries 7.
     */
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;

    public PortalActBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of local observable slots, ids 0 to 5, that updateRegistration and
        // onFieldChange use: five ObservableBooleans plus the presenter itself.
        super(bindingComponent, root, 6);
        // Collects 17 views into one array: slots 0 to 14 are found by binding tags in the layout,
        // and 15 and 16 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.loginTitle = (TextView) bindings[4];
        this.loginTitle.setTag(null);
        this.loginButton = (Button) bindings[5];
        this.loginButton.setTag(null);
        this.registerButton = (Button) bindings[12];
        this.registerButton.setTag(null);
        this.secondaryButton = (Button) bindings[10];
        this.secondaryButton.setTag(null);
        this.switchButton = (Button) bindings[13];
        this.switchButton.setTag(null);
        this.sendCodeButton = (Button) bindings[6];
        this.sendCodeButton.setTag(null);
        this.phoneEdit = (EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.passwordEdit = (ShowHidePasswordEditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.nicknameEdit = (EditText) bindings[8];
        this.nicknameEdit.setTag(null);
        this.confirmPasswordEdit = (ShowHidePasswordEditText) bindings[11];
        this.confirmPasswordEdit.setTag(null);
        this.captchaEdit = (EditText) bindings[9];
        this.captchaEdit.setTag(null);
        // bottomContainer and logoImage were found by id, not by binding tag, so unlike the other
        // views their tags are not cleared.
        this.bottomContainer = (FrameLayout) bindings[16];
        this.logoImage = (ImageView) bindings[15];
        this.rootLayout = (LinearLayoutThatDetectsSoftKeyboard) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (LinearLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.formLayout = (ConstraintLayout) bindings[7];
        this.formLayout.setTag(null);
        this.agreementText = (TextView) bindings[14];
        this.agreementText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 5);
        // Schedules the first full pass; it replaces the all-ones starting mask with just the
        // 0x1000 bit, which every block in executeBindings includes in its mask.
        invalidateAll();
    }

    /**
     * Only a root view carrying the layout's binding tag is accepted; any other tag, including
     * null, throws a RuntimeException that reports the tag found.
     */
    public static PortalActBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if (!"layout/portal_act_0".equals(tag))
            throw new RuntimeException(String.format("view tag isn't correct on view:%s", tag));
        return new PortalActBinding(bindingComponent, view);
    }

    /**
     * The loading flag owns dirty bit 0x1; fieldId 0 means the observable as a whole changed, and
     * any other field id is ignored.
     */
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // field ids are the ones of the generated BR class
    private boolean onPresenterChanged(PortalPresenter Presenter, int fieldId) {
        // Turns a property notification from the presenter into one dirty bit, so only the
        // matching view is refreshed. Example: field 9 sets 0x40, so only blocks whose mask
        // includes 0x40 (mask 0x1060) re-read getAccount into phoneEdit. Fields 10, 16, 17, 15 and
        // 14 likewise drive password, phone, code, registration password and protocol text; field
        // 0 marks the whole presenter with 0x20.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 16: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 17: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 15: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local slot 1 holds the ObservableBoolean returned by getRegistDisabled, and its bit 0x2
     * gates only the registerButton enabled state.
     */
    private boolean onRegisterChanged(ObservableBoolean Register, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local slot 2 holds the flag from getRegistering; bit 0x4 refreshes the register label and
     * whether the nickname, confirm-password and captcha fields are enabled.
     */
    private boolean onPhoneValidChanged(ObservableBoolean PhoneValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local slot 3 holds the flag from getLoginDisabled; bit 0x8 refreshes only the loginButton
     * enabled state.
     */
    private boolean onCaptchaValidChanged(ObservableBoolean CaptchaValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local slot 4 holds the flag from getProtocolWarning; bit 0x10 swaps the visibility of the
     * loading and form layouts.
     */
    private boolean onAgreementChanged(ObservableBoolean Agreement, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The presenter is read once into a local, so a concurrent setPresenter cannot null it between
     * the check and the call; clicks that arrive while no presenter is set are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // localize variables for thread safety
        final PortalPresenter mPresenter = this.mPresenter;
        // presenter != null
        final boolean androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull = (mPresenter) != (null);
        // Ids by view: 5 loginTitle, 1 loginButton, 3 sendCodeButton, 4 secondaryButton, 2
        // registerButton, 7 switchButton, 6 agreementText.
        switch (id) {
            case 6: {
                if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                    mPresenter.openProtocol();
                }
                break;
            }
            case 3: {
                if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                    mPresenter.sendVerifyCode();
                }
                break;
            }
            case 4: {
                if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                    mPresenter.showProtocolWarning();
                }
                break;
            }
            case 1: {
                if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                    mPresenter.onLoginClicked();
                }
                break;
            }
            case 2: {
                if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                    mPresenter.onRegistClicked();
                }
                break;
            }
            case 7: {
                if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                    mPresenter.hideProtocolWarning();
                }
                break;
            }
            case 5: {
                if (androidDatabindingViewDataBindingSafeUnboxPresenterJavaLangObjectNull) {
                    mPresenter.onForgetPassword();
                }
                break;
            }
        }
    }

    /**
     * Re-registers slot 5 so later property changes on the new presenter reach onPresenterChanged.
     * It then sets bit 0x20, which appears in every presenter-dependent mask, so the next pass
     * re-reads all values and re-registers all five ObservableBooleans.
     */
    public void setPresenter(PortalPresenter Presenter) {
        updateRegistration(5, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that property id 18 changed, then requests a pass; no
        // view is updated inside this method.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the presenter variable is accepted; any other id returns false, leaving it to the
        // caller to handle.
        if (variableId != com.cynefen.up.BR.presenter) return false;
        setPresenter((PortalPresenter) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local slot to the handler owning that slot's dirty bit; returning true
        // tells the base class a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 1: {
                return onRegisterChanged((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onAgreementChanged((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onPresenterChanged((PortalPresenter) object, fieldId);
            }
            case 0: {
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onPhoneValidChanged((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onCaptchaValidChanged((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing the mask under the same lock the handlers use means a change
        // arriving mid-pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean Loading = null;
        boolean registerFieldsEnabled = false;
        ConfirmPasswordWatcher confirmPasswordTextChanged = null;
        boolean loginFieldsEnabled = false;
        Spanned presenterAgreementText = null;
        String registerButtonText = null;
        PhoneWatcher phoneTextChanged = null;
        String presenterPasswordText = null;
        String presenterPhoneText = null;
        CaptchaWatcher captchaTextChanged = null;
        PasswordWatcher passwordTextChanged = null;
        String presenterAccountText = null;
        NicknameWatcher nicknameTextChanged = null;
        boolean registerButtonEnabled = false;
        String loginButtonText = null;
        PortalPresenter presenter = mPresenter;
        boolean loginButtonEnabled = false;
        int loadingLayoutVisibility = 0;
        int formLayoutVisibility = 0;
        String presenterRegisterPasswordText = null;
        String presenterCodeText = null;

        // 0x1fff is the union of all real dirty bits, so this skips every read when nothing is
        // pending.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1021 means full refresh, presenter replaced, or loading flag changed. With a null
            // presenter, Loading stays null, loggingIn stays false and the login fields end up
            // enabled.
            if ((dirtyFlags & 0x1021L) != 0) {
                if (presenter != null) {
                    Loading = presenter.getLoading();
                }
                // Registering even a null value here moves observation in slot 0 to whatever
                // getLoading now returns, so flag changes keep arriving at onLoadingChanged after
                // the presenter swaps its observable.
                updateRegistration(0, Loading);

                boolean loggingIn = false;
                if (Loading != null) {
                    loggingIn = Loading.get();
                }
                if ((dirtyFlags & 0x1021L) != 0) {
                    if (loggingIn) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                loginFieldsEnabled = !loggingIn;

                loginButtonText = loggingIn ? loginButton.getResources().getString(R.string.text_logging_in) : loginButton.getResources().getString(R.string.text_login);
            }
            if ((dirtyFlags & 0x1020L) != 0) {
                if (presenter != null) {
                    // Each watcher is created once and then rebound to the current presenter;
                    // setValue returns null for a null presenter, so no after-text callback is
                    // installed in that case.
                    confirmPasswordTextChanged = ((confirmPasswordWatcher == null) ? (confirmPasswordWatcher = new ConfirmPasswordWatcher()) : confirmPasswordWatcher).setValue(presenter);
                    phoneTextChanged = ((phoneWatcher == null) ? (phoneWatcher = new PhoneWatcher()) : phoneWatcher).setValue(presenter);
                    captchaTextChanged = ((captchaWatcher == null) ? (captchaWatcher = new CaptchaWatcher()) : captchaWatcher).setValue(presenter);
                    passwordTextChanged = ((passwordWatcher == null) ? (passwordWatcher = new PasswordWatcher()) : passwordWatcher).setValue(presenter);
                    nicknameTextChanged = ((nicknameWatcher == null) ? (nicknameWatcher = new NicknameWatcher()) : nicknameWatcher).setValue(presenter);
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (presenter != null) {
                    presenterAgreementText = presenter.getProtocolText();
                }
            }
            if ((dirtyFlags & 0x10a0L) != 0) {
                if (presenter != null) {
                    presenterPasswordText = presenter.getPassword();
                }
            }
            if ((dirtyFlags & 0x1022L) != 0) {
                ObservableBoolean Register = null;
                if (presenter != null) {
                    Register = presenter.getRegistDisabled();
                }
                updateRegistration(1, Register);

                registerButtonEnabled = Register != null ? !Register.get() : true;
            }
            if ((dirtyFlags & 0x1120L) != 0) {
                if (presenter != null) {
                    presenterPhoneText = presenter.getPhone();
                }
            }
            if ((dirtyFlags & 0x1060L) != 0) {
                if (presenter != null) {
                    presenterAccountText = presenter.getAccount();
                }
            }
            if ((dirtyFlags & 0x1024L) != 0) {
                ObservableBoolean Protocol = null;
                if (presenter != null) {
                    Protocol = presenter.getRegistering();
                }
                updateRegistration(2, Protocol);

                boolean registering = false;
                if (Protocol != null) {
                    registering = Protocol.get();
                }
                if ((dirtyFlags & 0x1024L) != 0) {
                    if (registering) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // The same registering flag inverts into the enabled state of the three
                // registration fields and picks text_registing or text_regist as the register
                // button label.
                registerFieldsEnabled = !registering;

                registerButtonText = registering ? registerButton.getResources().getString(R.string.text_registing) : registerButton.getResources().getString(R.string.text_regist);
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                if (presenter != null) {
                    presenterRegisterPasswordText = presenter.getRegistPassword();
                }
            }
            if ((dirtyFlags & 0x1028L) != 0) {
                ObservableBoolean CaptchaValid = null;
                if (presenter != null) {
                    CaptchaValid = presenter.getLoginDisabled();
                }
                updateRegistration(3, CaptchaValid);

                loginButtonEnabled = CaptchaValid != null ? !CaptchaValid.get() : true;
            }
            if ((dirtyFlags & 0x1030L) != 0) {
                ObservableBoolean Agreement = null;
                if (presenter != null) {
                    Agreement = presenter.getProtocolWarning();
                }
                updateRegistration(4, Agreement);

                boolean showingLogin = false;
                if (Agreement != null) {
                    showingLogin = Agreement.get();
                }
                if ((dirtyFlags & 0x1030L) != 0) {
                    if (showingLogin) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // When getProtocolWarning reports true, the loading layout is shown and the form
                // hidden; when false or absent, the reverse.
                formLayoutVisibility = showingLogin ? View.GONE : View.VISIBLE;
                loadingLayoutVisibility = showingLogin ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1220L) != 0) {
                if (presenter != null) {
                    presenterCodeText = presenter.getCode();
                }
            }
        }
        // Click listeners never change, so they are attached only on a full refresh (bit 0x1000),
        // not on every pass.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.loginTitle.setOnClickListener(mCallback6);
            this.loginButton.setOnClickListener(mCallback2);
            this.registerButton.setOnClickListener(mCallback3);
            this.secondaryButton.setOnClickListener(mCallback5);
            this.switchButton.setOnClickListener(mCallback1);
            this.sendCodeButton.setOnClickListener(mCallback4);
            this.agreementText.setOnClickListener(mCallback7);
        }
        // Each write block repeats the mask of the read block that computed its value, so a view
        // is only touched when its inputs may have changed.
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.loginButton, loginButtonText);
            this.phoneEdit.setEnabled(loginFieldsEnabled);
            this.passwordEdit.setEnabled(loginFieldsEnabled);
        }
        if ((dirtyFlags & 0x1028L) != 0) {
            this.loginButton.setEnabled(loginButtonEnabled);
        }
        if ((dirtyFlags & 0x1024L) != 0) {
            TextViewBindingAdapter.setText(this.registerButton, registerButtonText);
            this.nicknameEdit.setEnabled(registerFieldsEnabled);
            this.confirmPasswordEdit.setEnabled(registerFieldsEnabled);
            this.captchaEdit.setEnabled(registerFieldsEnabled);
        }
        if ((dirtyFlags & 0x1022L) != 0) {
            this.registerButton.setEnabled(registerButtonEnabled);
        }
        if ((dirtyFlags & 0x1060L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // which keeps a value just pushed back by phoneCallback from being re-applied and
            // moving the cursor.
            TextViewBindingAdapter.setText(this.phoneEdit, presenterAccountText);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // Each field gets a TextWatcher that first calls the presenter's after-text hook and
            // then the matching inverse listener. With a null presenter only the inverse listener
            // is installed, and it checks for null itself.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, phoneTextChanged, phoneCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, passwordTextChanged, passwordCallback);
            TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, nicknameTextChanged, nicknameCallback);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, confirmPasswordTextChanged, confirmPasswordCallback);
            TextViewBindingAdapter.setTextWatcher(this.captchaEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, captchaTextChanged, captchaCallback);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, presenterPasswordText);
        }
        if ((dirtyFlags & 0x1120L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameEdit, presenterPhoneText);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, presenterRegisterPasswordText);
        }
        if ((dirtyFlags & 0x1220L) != 0) {
            TextViewBindingAdapter.setText(this.captchaEdit, presenterCodeText);
        }
        if ((dirtyFlags & 0x1030L) != 0) {
            this.loadingLayout.setVisibility(loadingLayoutVisibility);
            this.formLayout.setVisibility(formLayoutVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.agreementText, presenterAgreementText);
        }
    }

    /**
     * Forwards each edit of phoneEdit to onAccountTextChanged. It is only installed while value is
     * non-null, because setValue returns null otherwise.
     */
    public static class PhoneWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PortalPresenter value;

        @Override
        public void afterTextChanged(Editable editable) {
            // No null check on value: executeBindings installs this watcher only after setValue
            // returned this, which happens only for a non-null presenter.
            value.onAccountTextChanged(editable);
        }

        public PhoneWatcher setValue(PortalPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    public static class CaptchaWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PortalPresenter value;

        public CaptchaWatcher setValue(PortalPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            value.onCodeTextChanged(editable);
        }
    }

    public static class PasswordWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PortalPresenter value;

        public PasswordWatcher setValue(PortalPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            value.onPasswordTextChanged(editable);
        }
    }

    public static class NicknameWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PortalPresenter value;

        public NicknameWatcher setValue(PortalPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // nicknameEdit edits are reported as onPhoneTextChanged, consistent with the setPhone
            // and getPhone pairing used for this field above.
            value.onPhoneTextChanged(editable);
        }
    }

    public static class ConfirmPasswordWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private PortalPresenter value;

        public ConfirmPasswordWatcher setValue(PortalPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            value.onRegistPasswordTextChanged(editable);
        }
    }
    /**
     * Lazily created in executeBindings and kept for the binding's lifetime; setValue rebinds them
     * whenever the presenter changes.
     */
    private PasswordWatcher passwordWatcher;
    private PhoneWatcher phoneWatcher;
    private CaptchaWatcher captchaWatcher;
    private NicknameWatcher nicknameWatcher;
    private ConfirmPasswordWatcher confirmPasswordWatcher;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; this includes the all-ones starting mask before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any individual bits, which the 0x1000 bit already
            // covers because every block's mask includes it.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

}

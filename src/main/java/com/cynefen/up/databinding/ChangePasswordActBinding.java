/*
 * Connects the change-password screen to a ChangePasswordViewModel: three CareerInfoLayout inputs
 * and a submit button. Two slots are observed. Local 0 is the ObservableBoolean returned by
 * getSubmitDisabled, and local 1 is the view model itself. Dirty bits: 0x1 means the observable
 * changed, 0x2 means the view model was replaced, 0x4, 0x8 and 0x10 mean view-model fields 13, 12
 * and 3 changed, and 0x20 means a full rebind. executeBindings pushes the password strings into
 * the layouts and enables the button when submitDisabled is false. Edits come back through three
 * inverse listeners, and clicks reach submit through mCallback1 and _internalCallbackOnClick.
 */
package com.cynefen.up.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Implements the callback Listener so that mCallback1 can send clicks back into
 * _internalCallbackOnClick, tagged with source id 1.
 */
public class ChangePasswordActBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
  public final com.cynefen.up.ui.widget.CareerInfoLayout confirmPasswordLayout;

  public final com.cynefen.up.ui.widget.CareerInfoLayout oldPasswordLayout;

  /**
   * Each of the three inverse listeners reads its own layout's getInputText and passes it to a
   * view-model setter. Each does nothing while no view model is set.
   */
  private android.databinding.InverseBindingListener oldPasswordListener;
  private android.databinding.InverseBindingListener newPasswordListener;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every view found is a tagged binding view, and none is found only by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views

  public final com.cynefen.up.ui.widget.CareerInfoLayout newPasswordLayout;

  private final android.widget.LinearLayout mboundView0;


      public final android.widget.Button submitButton;
      // variables
    private com.cynefen.up.changepassword.ChangePasswordViewModel mPresenter;
    private android.databinding.InverseBindingListener confirmPasswordListener;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

  public ChangePasswordActBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 2 reserves two observed slots, one for the submitDisabled observable and one for the
        // view model.
        super(bindingComponent, root, 2);
    this.oldPasswordListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                boolean PresenterJavaLangObjectNull = false;
                java.lang.String callbackArg0 = oldPasswordLayout.getInputText();
                com.cynefen.up.changepassword.ChangePasswordViewModel presenter = mPresenter;
                
                PresenterJavaLangObjectNull = (presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    presenter.setConfirmPassword((java.lang.String) ((callbackArg0)));
                }
            }
        };
    this.newPasswordListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                boolean PresenterJavaLangObjectNull = false;
                java.lang.String callbackArg0 = newPasswordLayout.getInputText();
                com.cynefen.up.changepassword.ChangePasswordViewModel presenter = mPresenter;
                
                PresenterJavaLangObjectNull = (presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    presenter.setNewPassword((java.lang.String) ((callbackArg0)));
                }
            }
        };
    this.confirmPasswordListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                boolean PresenterJavaLangObjectNull = false;
                java.lang.String callbackArg0 = confirmPasswordLayout.getInputText();
                com.cynefen.up.changepassword.ChangePasswordViewModel presenter = mPresenter;
                
                PresenterJavaLangObjectNull = (presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    presenter.setOldPassword((java.lang.String) ((callbackArg0)));
                }
            }
        };
            // Fills a 5-entry array. Index 0 is the root LinearLayout, indices 1 to 3 are the
            // input layouts, and index 4 is the button.
            final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        this.oldPasswordLayout = (com.cynefen.up.ui.widget.CareerInfoLayout) bindings[3];
        this.oldPasswordLayout.setTag(null);
        this.newPasswordLayout = (com.cynefen.up.ui.widget.CareerInfoLayout) bindings[2];
        this.newPasswordLayout.setTag(null);
        this.confirmPasswordLayout = (com.cynefen.up.ui.widget.CareerInfoLayout) bindings[1];
        this.confirmPasswordLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
            // listeners
            mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x20, so the first pass also installs the click listener and the input
        // watchers.
        invalidateAll();
    }

  /**
   * Every mask that executeBindings tests (0x3f, 0x23, 0x26, 0x32, 0x2a and 0x20) contains 0x20,
   * so this one bit redraws everything.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void setPresenter(com.cynefen.up.changepassword.ChangePasswordViewModel Presenter) {
    // Registers the view model in slot 1. The ObservableBoolean in slot 0 is registered separately
    // during executeBindings, once it has been read.
    updateRegistration(1, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != com.cynefen.up.BR.presenter) return false;
    setPresenter((com.cynefen.up.changepassword.ChangePasswordViewModel) variable);
    return true;
  }

  public static ChangePasswordActBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/change_password_act_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ChangePasswordActBinding(bindingComponent, view);
  }

  /**
   * Any change to the ObservableBoolean arrives as field 0 and sets 0x1. That bit passes only the
   * 0x23 test, so only the button's enabled state is worked out again.
   */
  private boolean onChangeSubmitEnabled(android.databinding.ObservableBoolean SubmitEnabled, int fieldId) {
    // field id 0: the whole observable changed
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  /**
   * Maps view-model fields to their own bits. For example, field 13 sets 0x4, which passes only
   * the 0x26 test, so only getOldPassword is read again and pushed. Fields 12 and 3 do the same
   * through 0x8 (test 0x2a) and 0x10 (test 0x32). Unknown ids return false.
   */
  private boolean onChangePresenter(com.cynefen.up.changepassword.ChangePasswordViewModel Presenter, int fieldId) {
    // field id 0: the whole presenter changed
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    if (fieldId == 13) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    if (fieldId == 12) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    if (fieldId == 3) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeSubmitEnabled((android.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangePresenter((com.cynefen.up.changepassword.ChangePasswordViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableBoolean presenterSubmitEnabled = null;
    java.lang.String presenterNewPassword = null;
    java.lang.String presenterOldPassword = null;
    java.lang.String presenterConfirmPassword = null;
    boolean submitButtonEnabledPresenterSubmitEnabled = false;
    com.cynefen.up.changepassword.ChangePasswordViewModel presenter = mPresenter;

    // 0x3f is the union of all six bits, so this test skips every read when nothing is dirty.
    if ((dirtyFlags & 0x3fL) != 0) {


        if ((dirtyFlags & 0x23L) != 0) {

                if (presenter != null) {
                    // read presenter.submitDisabled
                    presenterSubmitEnabled = presenter.getSubmitDisabled();
                }
            // Points slot 0 at whatever observable the view model returns now, or at null. A
            // swapped ObservableBoolean is then followed, and the old one stops causing rebinds.
            updateRegistration(0, presenterSubmitEnabled);

                if (presenterSubmitEnabled != null) {
                    // read presenter.submitDisabled.get()
                    submitButtonEnabledPresenterSubmitEnabled = presenterSubmitEnabled.get();
                }


                // read !presenter.submitDisabled.get(), true when there is no observable
                submitButtonEnabledPresenterSubmitEnabled = !submitButtonEnabledPresenterSubmitEnabled;
        }
        // Each test is 0x22 plus one field bit, so a password is read again when the view model is
        // replaced, on a full rebind, or when its own field changes.
        if ((dirtyFlags & 0x26L) != 0) {

                if (presenter != null) {
                    // read presenter.oldPassword
                    presenterOldPassword = presenter.getOldPassword();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (presenter != null) {
                    // read presenter.confirmPassword
                    presenterConfirmPassword = presenter.getConfirmPassword();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                if (presenter != null) {
                    // read presenter.newPassword
                    presenterNewPassword = presenter.getNewPassword();
                }
        }
    }
        if ((dirtyFlags & 0x23L) != 0) {
            this.submitButton.setEnabled(submitButtonEnabledPresenterSubmitEnabled);
        }
        // The click listener and the three input watchers are installed only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            com.cynefen.up.ui.widget.CareerInfoBindings.bindOnInputTextChanged(this.oldPasswordLayout, oldPasswordListener);
            com.cynefen.up.ui.widget.CareerInfoBindings.bindOnInputTextChanged(this.newPasswordLayout, newPasswordListener);
            com.cynefen.up.ui.widget.CareerInfoBindings.bindOnInputTextChanged(this.confirmPasswordLayout, confirmPasswordListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.oldPasswordLayout.setInputText(presenterConfirmPassword);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.newPasswordLayout.setInputText(presenterNewPassword);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.confirmPasswordLayout.setInputText(presenterOldPassword);
        }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
      // presenter
      com.cynefen.up.changepassword.ChangePasswordViewModel presenter = mPresenter;
      // presenter != null
      boolean PresenterJavaLangObjectNull = false;



      // A click that arrives before any view model is set is dropped.
      PresenterJavaLangObjectNull = (presenter) != (null);
      if (PresenterJavaLangObjectNull) {
          presenter.submit();
      }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

}

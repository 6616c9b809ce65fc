/*
 * Connects a feedback form's two EditTexts to a FeedbackPresenter in both directions. setPresenter
 * registers the presenter and sets dirty bit 0x1. Presenter fields 4 and 5 map to bits 0x2 and
 * 0x4, and 0x8 asks for a full rebind. executeBindings copies content and contact into contentEdit
 * and contactEdit, and two inverse listeners send the user's edits back through setContent and
 * setContact.
 */
package com.cynefen.up.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FeedbackActBinding extends android.databinding.ViewDataBinding {
    
      /**
       * Both listeners read the current text through TextViewBindingAdapter.getTextString and skip
       * the update when no presenter is set.
       */
      private android.databinding.InverseBindingListener contentListener;
      private android.databinding.InverseBindingListener contactListener;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
  private final android.widget.LinearLayout mboundView0;

  public final android.widget.EditText contactEdit;

  public final android.widget.EditText contentEdit;

    // variables
    private com.cynefen.up.feedback.FeedbackPresenter mPresenter;

  public FeedbackActBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot, filled by the presenter in setPresenter.
        super(bindingComponent, root, 1);
    this.contentListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                boolean PresenterJavaLangObjectNull = false;
                java.lang.String PresenterSetContentcontentEditGetTextToString = null;
                
                
                // read contentEdit's text
                PresenterSetContentcontentEditGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
                com.cynefen.up.feedback.FeedbackPresenter presenter = mPresenter;
                
                PresenterJavaLangObjectNull = (presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    presenter.setContent((java.lang.String) ((PresenterSetContentcontentEditGetTextToString)));
                }
            }
        };
    this.contactListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                boolean PresenterJavaLangObjectNull = false;
                java.lang.String PresenterSetContactcontactEditGetTextToString = null;
                
                
                // read contactEdit's text
                PresenterSetContactcontactEditGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(contactEdit);
                com.cynefen.up.feedback.FeedbackPresenter presenter = mPresenter;
                
                PresenterJavaLangObjectNull = (presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    presenter.setContact((java.lang.String) ((PresenterSetContactcontactEditGetTextToString)));
                }
            }
        };
            // A 3-entry array: the root layout at 0, contentEdit at 1 and contactEdit at 2.
            final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contactEdit = (android.widget.EditText) bindings[2];
        this.contactEdit.setTag(null);
        this.contentEdit = (android.widget.EditText) bindings[1];
        this.contentEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  /**
   * 0x8 is part of every test in executeBindings (0xf, 0xb, 0xd, 0x8), so it redraws both fields
   * and installs the watchers.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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

  /**
   * Registers observation before storing the presenter and marking 0x1, so change notices from the
   * new presenter map to bits from now on.
   */
  public void setPresenter(com.cynefen.up.feedback.FeedbackPresenter Presenter) {
    updateRegistration(0, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != com.cynefen.up.BR.presenter) return false;
    setPresenter((com.cynefen.up.feedback.FeedbackPresenter) variable);
    return true;
  }

  public static FeedbackActBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/feedback_act_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FeedbackActBinding(bindingComponent, view);
  }

  /**
   * Field 0 re-reads both fields, field 4 sets 0x2 for content and field 5 sets 0x4 for contact.
   * Any other id returns false.
   */
  private boolean onChangePresenter(com.cynefen.up.feedback.FeedbackPresenter Presenter, int fieldId) {
    // field id 0: the whole presenter changed
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    if (fieldId == 4) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    if (fieldId == 5) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangePresenter((com.cynefen.up.feedback.FeedbackPresenter) object, fieldId);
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
    com.cynefen.up.feedback.FeedbackPresenter presenter = mPresenter;
    java.lang.String presenterContent = null;
    java.lang.String presenterContact = null;

    if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1 | 0x2 | 0x8 and 0xd is 0x1 | 0x4 | 0x8. For example, a contact-only
            // change (0x4) gives 0x4 & 0xb = 0, so contentEdit is neither read nor rewritten.
            if ((dirtyFlags & 0xbL) != 0 && presenter != null) {
                // read presenter.content
                presenterContent = presenter.getContent();
            }
            if ((dirtyFlags & 0xdL) != 0 && presenter != null) {
                // read presenter.contact
                presenterContact = presenter.getContact();
            }
    }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, presenterContent);
        }
        // Both watchers are attached only on a full rebind, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactEdit, presenterContact);
        }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows a Company's name in one TextView inside an included ConstraintLayout. Nothing is observed,
 * since the binding has zero observed slots and onFieldChange always returns false. The text
 * changes only when setVariable is called again with BR.company or when invalidateAll runs.
 */
package com.cynefen.up.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class IncludeInvitationCompanyBinding extends android.databinding.ViewDataBinding {
    
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final android.support.constraint.ConstraintLayout rootLayout;

  public final android.widget.TextView companyName;

  // variables
  private com.cynefen.up.data.entity.job.Company company;

  public IncludeInvitationCompanyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // Zero observed slots, because the company is stored as a plain value and not watched.
    super(bindingComponent, root, 0);
    // Two entries: the root ConstraintLayout at 0 and the name view at 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.companyName = (android.widget.TextView) bindings[1];
    this.companyName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x2 means a full rebind. Together with 0x1 from setVariable, both fall inside the 0x3
   * test.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
   * Accepts only BR.company and returns false for any other id. It stores the value, sets 0x1 and
   * asks for a rebind. A value of the wrong type throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != com.cynefen.up.BR.company) return false;
    this.company = (com.cynefen.up.data.entity.job.Company) variable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static IncludeInvitationCompanyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/include_invitation_company_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IncludeInvitationCompanyBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String companyName = null;
      com.cynefen.up.data.entity.job.Company company = this.company;



      // Both bits lead to the same work. A null company, or one whose name is null, sets the
      // view's text to null.
      if ((dirtyFlags & 0x3L) != 0) {

              if (company != null) {
                  // read company.name
                  companyName = company.getName();
              }
      }
      if ((dirtyFlags & 0x3L) != 0) {
          android.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, companyName);
      }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

package com.cynefen.up.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Shows a Job's title in one TextView inside an included ConstraintLayout. Nothing is observed:
 * setVariable with BR.job stores the job and asks for a rebind, and onFieldChange always returns
 * false, so later changes inside the job appear only after another setVariable or invalidateAll.
 */
public class IncludeInvitationJobBinding extends android.databinding.ViewDataBinding {
    
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final android.support.constraint.ConstraintLayout rootLayout;

  public final android.widget.TextView jobTitle;

  // variables
  private com.cynefen.up.data.entity.job.Job job;

  public IncludeInvitationJobBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // Zero observed slots, because the job is held as a plain value.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.jobTitle = (android.widget.TextView) bindings[1];
    this.jobTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x2 means a full rebind and bit 0x1 means a new job. The 0x3 test in executeBindings
   * treats the two the same way.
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
   * Any id other than BR.job returns false and leaves the stored job unchanged.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != com.cynefen.up.BR.job) return false;
    this.job = (com.cynefen.up.data.entity.job.Job) variable;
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

  public static IncludeInvitationJobBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/include_invitation_job_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IncludeInvitationJobBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String jobTitle = null;
      com.cynefen.up.data.entity.job.Job job = this.job;



      if ((dirtyFlags & 0x3L) != 0) {

              // With no job, jobTitle stays null, and the text view is set to null.
              if (job != null) {
                  // read job.title
                  jobTitle = job.getTitle();
              }
      }
      if ((dirtyFlags & 0x3L) != 0) {
          android.databinding.adapters.TextViewBindingAdapter.setText(this.jobTitle, jobTitle);
      }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects the accept-invitation screen's views to an AcceptInvitationPresenter. The constructor
 * finds the views once. setPresenter stores the presenter and marks it dirty. executeBindings
 * later copies the company name, job title, invitation time and location into text views, and
 * hides each one with its label when the value is null. Text typed into editText goes back through
 * inputListener to presenter.setReason. The bit mask mDirtyFlags, always read and written while
 * synchronized on this, records what the next pass must redraw: 0x1 means the presenter was
 * replaced, 0x2 means presenter field 11 changed, and 0x4 means a full rebind.
 */
package com.cynefen.up.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cynefen.up.R;

public class AcceptInvitationActBinding extends android.databinding.ViewDataBinding {
    
    public final android.view.View divider;
    public final android.view.View dividerSecondary;
    public final android.widget.EditText editText;
    
    /**
     * Attached to editText only on a full rebind (bit 0x4). Each edit reads the current text and
     * passes it to the presenter's setReason, and does nothing while no presenter is set.
     */
    private android.databinding.InverseBindingListener inputListener;
    /**
     * Null, so mapBindings resolves no included layouts for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array that mapBindings fills. Slots 10 to 21 hold
     * views found only by id, while slots 0 to 9 hold the views the layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.tv_invitation_header, 12);
        sViewsWithIds.put(R.id.tv_invitation_divider, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.tv_tips_header, 15);
        sViewsWithIds.put(R.id.tv_tips_divider, 16);
        sViewsWithIds.put(R.id.tv_tips_1_bullet, 17);
        sViewsWithIds.put(R.id.tv_tips_1, 18);
        sViewsWithIds.put(R.id.tv_tips_2_bullet, 19);
        sViewsWithIds.put(R.id.tv_tips_2, 20);
        sViewsWithIds.put(R.id.divider_2, 21);
    }
    // views
    public final android.support.constraint.Guideline guideline;
    /**
     * The root ScrollView, at slot 0. It is kept private because nothing is bound onto it except
     * its cleared tag.
     */
    private final android.widget.ScrollView mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvInvitationCompany;
    public final android.widget.TextView tvInvitationCompanyLabel;
    public final android.view.View invitationDivider;
    public final android.widget.TextView tvInvitationHeader;
    public final android.widget.TextView tvInvitationLocation;
    public final android.widget.TextView tvInvitationLocationLabel;
    public final android.widget.TextView tvInvitationTime;
    public final android.widget.TextView tvInvitationTimeLabel;
    public final android.widget.TextView tvInvitationJob;
    public final android.widget.TextView tvInvitationJobLabel;
    public final android.widget.TextView tvTips1;
    public final android.widget.TextView tvTips1Bullet;
    public final android.widget.TextView tvTips2;
    public final android.widget.TextView tvTips2Bullet;
    public final android.view.View tipsDivider;
    public final android.widget.TextView tvTipsHeader;
    // variables
    private com.cynefen.up.invitation.AcceptInvitationPresenter mPresenter;

    public AcceptInvitationActBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-field slot, which setPresenter fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.inputListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // push the edited reason back into the presenter
                java.lang.String tmpPresenterGetReason6 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
                com.cynefen.up.invitation.AcceptInvitationPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.setReason(((java.lang.String)(tmpPresenterGetReason6)));
                }
            }
        };
        // Walks root and fills a 22-entry array. The casts below depend on each index matching the
        // layout, so a layout change that shifts indices breaks them with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.divider = (android.view.View) bindings[14];
        this.dividerSecondary = (android.view.View) bindings[21];
        this.editText = (android.widget.EditText) bindings[9];
        // Clears the binding tag that mapBindings used to find this view. Views found only through
        // sViewsWithIds keep their tags.
        this.editText.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[11];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
        this.tvInvitationCompany = (android.widget.TextView) bindings[4];
        this.tvInvitationCompany.setTag(null);
        this.tvInvitationCompanyLabel = (android.widget.TextView) bindings[3];
        this.tvInvitationCompanyLabel.setTag(null);
        this.invitationDivider = (android.view.View) bindings[13];
        this.tvInvitationHeader = (android.widget.TextView) bindings[12];
        this.tvInvitationLocation = (android.widget.TextView) bindings[8];
        this.tvInvitationLocation.setTag(null);
        this.tvInvitationLocationLabel = (android.widget.TextView) bindings[7];
        this.tvInvitationLocationLabel.setTag(null);
        this.tvInvitationTime = (android.widget.TextView) bindings[6];
        this.tvInvitationTime.setTag(null);
        this.tvInvitationTimeLabel = (android.widget.TextView) bindings[5];
        this.tvInvitationTimeLabel.setTag(null);
        this.tvInvitationJob = (android.widget.TextView) bindings[2];
        this.tvInvitationJob.setTag(null);
        this.tvInvitationJobLabel = (android.widget.TextView) bindings[1];
        this.tvInvitationJobLabel.setTag(null);
        this.tvTips1 = (android.widget.TextView) bindings[18];
        this.tvTips1Bullet = (android.widget.TextView) bindings[17];
        this.tvTips2 = (android.widget.TextView) bindings[20];
        this.tvTips2Bullet = (android.widget.TextView) bindings[19];
        this.tipsDivider = (android.view.View) bindings[16];
        this.tvTipsHeader = (android.widget.TextView) bindings[15];
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings fills every view and also installs
        // inputListener.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in, because every test in executeBindings (0x5, 0x7, 0x4)
     * includes 0x4, so the bits it drops would be redrawn anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit has not yet been used up by executeBindings.
     */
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
     * Calls updateRegistration first so that change notices from the new presenter reach
     * onFieldChange. Only then are the presenter stored and bit 0x1 set. With a null presenter
     * every read in executeBindings is skipped, so the texts become null and each value with its
     * label turns GONE.
     */
    public void setPresenter(com.cynefen.up.invitation.AcceptInvitationPresenter Presenter) {
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public com.cynefen.up.invitation.AcceptInvitationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.presenter and returns false for any other id. A value of the wrong type
        // fails the cast with ClassCastException.
        if (variableId != com.cynefen.up.BR.presenter) return false;
        setPresenter((com.cynefen.up.invitation.AcceptInvitationPresenter) variable);
        return true;
    }

    public static AcceptInvitationActBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, or none, throws with the
        // tag found.
        if (!"layout/accept_invitation_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcceptInvitationActBinding(bindingComponent, view);
    }

    /**
     * Turns presenter change notices into dirty bits. Field 0 re-reads everything. Field 11 sets
     * 0x2, which passes only the 0x7 test. For example, a mask of 0x2 gives 0x2 & 0x5 = 0, so the
     * invitation views are left alone, while 0x2 & 0x7 is not 0, so the reason is read again and
     * put into editText. Any other field id returns false and changes nothing.
     */
    private boolean onChangePresenter(com.cynefen.up.invitation.AcceptInvitationPresenter Presenter, int fieldId) {
        // field id 0: the whole presenter changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local slot 0 is the presenter registered in setPresenter. No other slots exist.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.cynefen.up.invitation.AcceptInvitationPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the mask and clears it in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.cynefen.up.data.entity.job.Company presenterCompany = null;
        com.cynefen.up.data.entity.job.Job presenterJob = null;
        java.lang.String presenterReason = null;
        int tvInvitationCompanyLabelvisibleCompanynullViewGONEViewVISIBLE = 0;
        int tvInvitationLocationvisibleInvitationlocationnullViewGONEViewVISIBLE = 0;
        boolean presenterInvitationlocationNull = false;
        boolean presenterInvitationtimeNull = false;
        java.lang.String presenterInvitationlocation = null;
        boolean presenterJobNull = false;
        java.lang.String presenterInvitation = null;
        int tvInvitationJobLabelvisibleJobnullViewGONEViewVISIBLE = 0;
        boolean presenterCompanyNull = false;
        int tvInvitationTimeLabelvisibleInvitationtimenullViewGONEViewVISIBLE = 0;
        int tvInvitationJobvisibleJobnullViewGONEViewVISIBLE = 0;
        java.lang.String presenterJobTitle = null;
        int tvInvitationLocationLabelvisibleInvitationlocationnullViewGONEViewVISIBLE = 0;
        java.lang.String presenterCompanyName = null;
        com.cynefen.up.data.entity.invitation.Invitation presenterInvitation1 = null;
        int tvInvitationTimevisibleInvitationtimenullViewGONEViewVISIBLE = 0;
        int tvInvitationCompanyvisibleCompanynullViewGONEViewVISIBLE = 0;

        com.cynefen.up.invitation.AcceptInvitationPresenter presenter = mPresenter;

        // Reads company, job and invitation data only when the presenter was replaced (0x1) or a
        // full rebind was asked for (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


                if (presenter != null) {
                    // read presenter.company
                    presenterCompany = presenter.getCompany();
                    // read presenter.invitation
                    presenterInvitation1 = presenter.getInvitation();
                    // read presenter.job
                    presenterJob = presenter.getJob();
                }


                // read presenter.company != null ? presenter.company.name : null
                presenterCompanyName = ((presenterCompany) != (null)) ? (presenterCompany.getName()) : (null);
                // A null invitation leaves both time and location null, so both value views and
                // both labels go GONE.
                if (presenterInvitation1 != null) {
                    // read presenter.invitation.time
                    presenterInvitation = presenterInvitation1.getTime();
                    // read presenter.invitation.location
                    presenterInvitationlocation = presenterInvitation1.getLocation();
                }
                if (presenterJob != null) {
                    // read presenter.job.title
                    presenterJobTitle = presenterJob.getTitle();
                }


                // read presenter.company.name == null
                presenterCompanyNull = (presenterCompanyName) == (null);
                // read presenter.invitation.time == null
                presenterInvitationtimeNull = (presenterInvitation) == (null);
                // read presenter.invitation.location == null
                presenterInvitationlocationNull = (presenterInvitationlocation) == (null);
                // read presenter.job.title == null
                presenterJobNull = (presenterJobTitle) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(presenterCompanyNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(presenterInvitationtimeNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(presenterInvitationlocationNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(presenterJobNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read presenter.company.name == null ? View.GONE : View.VISIBLE
                tvInvitationCompanyLabelvisibleCompanynullViewGONEViewVISIBLE = ((presenterCompanyNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read presenter.company.name == null ? View.GONE : View.VISIBLE
                tvInvitationCompanyvisibleCompanynullViewGONEViewVISIBLE = ((presenterCompanyNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read presenter.invitation.location == null ? View.GONE : View.VISIBLE
                tvInvitationLocationvisibleInvitationlocationnullViewGONEViewVISIBLE = ((presenterInvitationlocationNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read presenter.invitation.location == null ? View.GONE : View.VISIBLE
                tvInvitationLocationLabelvisibleInvitationlocationnullViewGONEViewVISIBLE = ((presenterInvitationlocationNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read presenter.invitation.time == null ? View.GONE : View.VISIBLE
                tvInvitationTimeLabelvisibleInvitationtimenullViewGONEViewVISIBLE = ((presenterInvitationtimeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read presenter.invitation.time == null ? View.GONE : View.VISIBLE
                tvInvitationTimevisibleInvitationtimenullViewGONEViewVISIBLE = ((presenterInvitationtimeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read presenter.job.title == null ? View.GONE : View.VISIBLE
                tvInvitationJobvisibleJobnullViewGONEViewVISIBLE = ((presenterJobNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read presenter.job.title == null ? View.GONE : View.VISIBLE
                tvInvitationJobLabelvisibleJobnullViewGONEViewVISIBLE = ((presenterJobNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The 0x7 test adds bit 0x2, so a notice for field 11 alone still refreshes the reason
        // text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    // read presenter.reason
                    presenterReason = presenter.getReason();
                }
        }
            if ((dirtyFlags & 0x7L) != 0) {
                // TextViewBindingAdapter.setText returns early when the new text matches what the
                // view already shows, so sending an edit back through the presenter does not reset
                // the text or move the cursor.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, presenterReason);
            }
            // The watcher is installed only on a full rebind, so it is attached once for each
            // invalidateAll and not again on each data change.
            if ((dirtyFlags & 0x4L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
            }
            // Each value and its label share one null test. For example, a company whose name is
            // null leaves tvInvitationCompany with null text, and both it and
            // tvInvitationCompanyLabel become GONE.
            if ((dirtyFlags & 0x5L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitationCompany, presenterCompanyName);
                this.tvInvitationCompany.setVisibility(tvInvitationCompanyvisibleCompanynullViewGONEViewVISIBLE);
                this.tvInvitationCompanyLabel.setVisibility(tvInvitationCompanyLabelvisibleCompanynullViewGONEViewVISIBLE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitationLocation, presenterInvitationlocation);
                this.tvInvitationLocation.setVisibility(tvInvitationLocationvisibleInvitationlocationnullViewGONEViewVISIBLE);
                this.tvInvitationLocationLabel.setVisibility(tvInvitationLocationLabelvisibleInvitationlocationnullViewGONEViewVISIBLE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitationTime, presenterInvitation);
                this.tvInvitationTime.setVisibility(tvInvitationTimevisibleInvitationtimenullViewGONEViewVISIBLE);
                this.tvInvitationTimeLabel.setVisibility(tvInvitationTimeLabelvisibleInvitationtimenullViewGONEViewVISIBLE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitationJob, presenterJobTitle);
                this.tvInvitationJob.setVisibility(tvInvitationJobvisibleJobnullViewGONEViewVISIBLE);
                this.tvInvitationJobLabel.setVisibility(tvInvitationJobLabelvisibleJobnullViewGONEViewVISIBLE);
            }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}

/*
 * Binds a job detail screen's views to a JobDetailPresenter and sends button clicks and text edits
 * back to it. A presenter stored by setJobViewModel or setVariable is observed in slot 0; a change
 * to its field 0 or replacing it sets dirty bit 0x1, while forceRebind sets 0x2. executeBindings
 * takes and clears the mask, and if either bit is set it rereads company and job values and writes
 * text and button visibility. Click listeners and text watchers are attached only on a pass that
 * carries the full-rebind bit.
 */
package com.cynefen.up.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cynefen.up.R;
import com.cynefen.up.data.entity.job.Company;
import com.cynefen.up.data.entity.job.Job;
import com.cynefen.up.job.JobDetailPresenter;

/**
 * Tagged views sit in slots 0–8 of the mapped array; id-mapped views sit in slots 9–14.
 */
public class JobActBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout id to its slot in the mapped array, e.g. R.id.webview to slot 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button applyButton;
    public final Button favoriteButton;
    public final Button shareButton;
    public final Button unfavoriteButton;
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout headerContainer;
    public final Guideline invitationGuideline2;
    public final RoundedImageView image;
    public final Toolbar toolbar;
    public final TextView companyNameText;
    public final TextView descriptionText;
    public final TextView statusText;
    public final TextView titleText;
    public final WebView webview;
    private final ConstraintLayout rootLayout;

    /**
     * Each listener carries one callback id, and _internalCallbackOnClick picks the presenter call
     * from that id.
     */
    private final View.OnClickListener unfavoriteListener;
    private final View.OnClickListener favoriteListener;
    private final View.OnClickListener shareListener;
    /**
     * May be null; every reader checks for null first, so without a presenter the text is empty
     * and clicks do nothing.
     */
    private JobDetailPresenter jobViewModel;

    /**
     * Copies the company-name TextView's text into the presenter's Company; if the presenter or
     * company is null the edit is dropped.
     */
    private InverseBindingListener companyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String companyNameTextString = TextViewBindingAdapter.getTextString(companyNameText);

            boolean jobViewModelJavaLangObjectNull = false;
            JobDetailPresenter jobViewModel = JobActBinding.this.jobViewModel;

            jobViewModelJavaLangObjectNull = jobViewModel != null;
            boolean jobCompanyJavaLangObjectNull = false;
            if (jobViewModelJavaLangObjectNull) {
                Company jobCompany = jobViewModel.getCompany();

                jobCompanyJavaLangObjectNull = jobCompany != null;
                if (jobCompanyJavaLangObjectNull) {
                    jobCompany.setName(companyNameTextString);
                }
            }
        }
    };
    /**
     * Copies the status TextView's text into the presenter's Job; it does nothing without a
     * presenter or a job.
     */
    private InverseBindingListener jobStatusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String statusTextString = TextViewBindingAdapter.getTextString(statusText);

            boolean jobViewModelJavaLangObjectNull = false;
            JobDetailPresenter jobViewModel = JobActBinding.this.jobViewModel;

            jobViewModelJavaLangObjectNull = jobViewModel != null;
            boolean jobJobJavaLangObjectNull = false;
            if (jobViewModelJavaLangObjectNull) {
                Job jobJob = jobViewModel.getJob();

                jobJobJavaLangObjectNull = jobJob != null;
                if (jobJobJavaLangObjectNull) {
                    jobJob.setStatus(statusTextString);
                }
            }
        }
    };
    /**
     * Copies the title TextView's text into the presenter's Job; it does nothing without a
     * presenter or a job.
     */
    private InverseBindingListener jobTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleTextString = TextViewBindingAdapter.getTextString(titleText);

            boolean jobViewModelJavaLangObjectNull = false;
            JobDetailPresenter jobViewModel = JobActBinding.this.jobViewModel;

            jobViewModelJavaLangObjectNull = jobViewModel != null;
            boolean jobJobJavaLangObjectNull = false;
            if (jobViewModelJavaLangObjectNull) {
                Job jobJob = jobViewModel.getJob();

                jobJobJavaLangObjectNull = jobJob != null;
                if (jobJobJavaLangObjectNull) {
                    jobJob.setTitle(titleTextString);
                }
            }
        }
    };
    /**
     * Bits: 0x1 presenter replaced or its field 0 changed, 0x2 full rebind. The initial -1 marks
     * everything pending until forceRebind sets 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.cl_bottom_bar, 10);
        sViewsWithIds.put(R.id.invitation_guideline_2, 11);
        sViewsWithIds.put(R.id.cl_header_container, 12);
        sViewsWithIds.put(R.id.iv_image, 13);
        sViewsWithIds.put(R.id.webview, 14);
    }

    public JobActBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, used for the presenter.
        super(bindingComponent, root, 1);
        // 15 slots: 0–8 for tagged views, 9–14 for the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);

        this.applyButton = ((Button) bindings[2]);
        this.applyButton.setTag(null);

        this.favoriteButton = ((Button) bindings[1]);
        this.favoriteButton.setTag(null);

        this.shareButton = ((Button) bindings[4]);
        this.shareButton.setTag(null);

        this.unfavoriteButton = ((Button) bindings[3]);
        this.unfavoriteButton.setTag(null);

        this.bottomBar = ((ConstraintLayout) bindings[10]);
        this.headerContainer = ((ConstraintLayout) bindings[12]);
        this.invitationGuideline2 = ((Guideline) bindings[11]);
        this.image = ((RoundedImageView) bindings[13]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);

        this.toolbar = ((Toolbar) bindings[9]);
        this.companyNameText = ((TextView) bindings[6]);
        this.companyNameText.setTag(null);

        this.descriptionText = ((TextView) bindings[8]);
        this.descriptionText.setTag(null);

        this.statusText = ((TextView) bindings[7]);
        this.statusText.setTag(null);

        this.titleText = ((TextView) bindings[5]);
        this.titleText.setTag(null);

        this.webview = ((WebView) bindings[14]);


        // Tags the root with this binding, then builds the click wrappers before the first pass is
        // scheduled.
        this.setRootTag(root);
        // Callback ids route to presenter calls: 1 applyJob, 2 favoriteJob, 3 unfavoriteJob.
        this.unfavoriteListener = new OnClickListener(this, 2);
        this.favoriteListener = new OnClickListener(this, 1);
        this.shareListener = new OnClickListener(this, 3);
        this.forceRebind();
    }

    public static JobActBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including a null tag, raises a RuntimeException.
        if (!"layout/job_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobActBinding(bindingComponent, view);
    }

    /**
     * Only field id 0 marks the view dirty (bit 0x1); every other id returns false, so no rebind
     * is requested for it.
     */
    private boolean onChangeJobViewModel(JobDetailPresenter jobViewModel, int fieldId) {
        boolean rebindRequired = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                break;
            }
            default:
                rebindRequired = false;
        }
        return rebindRequired;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // A null presenter turns every click into a no-op.
        switch (callbackId) {
            case 1: {
                JobDetailPresenter jobViewModel = this.jobViewModel;
                final boolean jobViewModelJavaLangObjectNull = jobViewModel != null;
                if (jobViewModelJavaLangObjectNull) {
                    jobViewModel.applyJob();
                }
                break;
            }
            case 2: {
                JobDetailPresenter jobViewModel = this.jobViewModel;
                final boolean jobViewModelJavaLangObjectNull = jobViewModel != null;
                if (jobViewModelJavaLangObjectNull) {
                    jobViewModel.favoriteJob();
                }
                break;
            }
            case 3: {
                JobDetailPresenter jobViewModel = this.jobViewModel;
                final boolean jobViewModelJavaLangObjectNull = jobViewModel != null;
                if (jobViewModelJavaLangObjectNull) {
                    jobViewModel.unfavoriteJob();
                }
                break;
            }
        }
    }

    /**
     * Observes the new presenter in slot 0, replacing any earlier one, then stores it, marks 0x1
     * and schedules a rebind; null clears the observation.
     */
    public void setJobViewModel(JobDetailPresenter jobViewModel) {
        this.updateRegistration(0, jobViewModel);
        this.jobViewModel = jobViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Raises property id 18 for anything observing this binding.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    public JobDetailPresenter getJobViewModel() {
        return jobViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the presenter variable is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (variableId != com.cynefen.up.BR.presenter) return false;
        setJobViewModel((JobDetailPresenter) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeJobViewModel((JobDetailPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock: changes arriving during the pass set new bits and are
        // handled next time.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int jobAppliedGONEVISIBLE = 0;
        String description = null;
        String title = null;
        int jobFavoriteGONEVISIBLE = 0;
        int jobFavoriteVISIBLEGONE = 0;
        String companyName = null;
        int jobAppliedVISIBLEGONE = 0;
        JobDetailPresenter jobViewModel = this.jobViewModel;
        String status = null;

        // 0x3 covers both bits, so either a presenter change or a full rebind rereads everything;
        // there is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {
            Company company;
            Job job;
            if (jobViewModel != null) {
                company = jobViewModel.getCompany();
                job = jobViewModel.getJob();
            } else {
                job = null;
                company = null;
            }
            // A null company leaves the name null, which clears the company-name text.
            if (company != null) {
                companyName = company.getName();
            }
            boolean jobFavorite;
            boolean jobApplied;
            if (job != null) {
                jobFavorite = job.getFavorite();
                description = job.getDescription();
                title = job.getTitle();
                jobApplied = job.getApplied();
                status = job.getStatus();
            } else {
                status = null;
                jobFavorite = false;
                jobApplied = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (jobFavorite) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (jobApplied) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x100L;
                }
            }
            // Example: favorite true, applied false gives apply GONE, favorite VISIBLE, share
            // VISIBLE, unfavorite GONE.
            jobFavoriteGONEVISIBLE = jobFavorite ? View.GONE : View.VISIBLE;
            jobFavoriteVISIBLEGONE = jobFavorite ? View.VISIBLE : View.GONE;
            jobAppliedGONEVISIBLE = jobApplied ? View.GONE : View.VISIBLE;
            jobAppliedVISIBLEGONE = jobApplied ? View.VISIBLE : View.GONE;
        }
        // Same guard as the read block, so values are only written after they have been computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.applyButton.setVisibility(jobAppliedVISIBLEGONE);
            this.favoriteButton.setVisibility(jobAppliedGONEVISIBLE);
            this.shareButton.setVisibility(jobFavoriteVISIBLEGONE);
            this.unfavoriteButton.setVisibility(jobFavoriteGONEVISIBLE);
            TextViewBindingAdapter.setText(this.companyNameText, companyName);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // The apply button receives no listener here; callback 1 is attached to the favorite
            // button.
            this.favoriteButton.setOnClickListener(favoriteListener);
            this.shareButton.setOnClickListener(shareListener);
            this.unfavoriteButton.setOnClickListener(unfavoriteListener);
            TextViewBindingAdapter.setTextWatcher(this.companyNameText, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    companyNameListener);
            TextViewBindingAdapter.setTextWatcher(this.statusText, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    jobStatusListener);
            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    jobTitleListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set counts as a pending binding.
            return mDirtyFlags != 0;
        }
    }

    public void forceRebind() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 alone passes the 0x3 test, so a full pass still rereads
            // all values.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        forceRebind();
    }
}

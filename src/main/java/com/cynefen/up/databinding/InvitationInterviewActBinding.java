/*
 * Binds an invitation screen's views to an InvitationPresenter and sends button clicks and text
 * edits back to it. A presenter passed to setInvitation, setPresenter or setVariable is stored and
 * observed; its field-change callbacks OR bits into a shared dirty mask. executeBindings takes
 * that mask, clears it, and reads from the presenter only the values those bits cover, then writes
 * text and visibility to the views. forceRebind swaps the mask for the full-rebind bit, which
 * every write block accepts, so click listeners and text watchers are attached only on that pass.
 * Access to the mask is synchronized because observers may mark it from another thread.
 */
package com.cynefen.up.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cynefen.up.R;
import com.cynefen.up.data.entity.invitation.Invitation;
import com.cynefen.up.data.entity.job.Company;
import com.cynefen.up.data.entity.job.Job;
import com.cynefen.up.invitation.InvitationPresenter;

/**
 * Views in slots 0–14 of the mapped array are found by tag and carry bound values; slots 15–25 are
 * found by id and are only exposed as fields.
 */
public class InvitationInterviewActBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout id to its slot in the array that mapBindings fills, e.g. R.id.webview goes to
     * slot 24.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appBarLayout;
    public final Button acceptButton;
    public final Button acceptSecondButton;
    public final Button rejectButton;
    public final Button rejectSecondButton;
    public final Button declineButton;
    public final Button declineSecondButton;
    public final ConstraintLayout headerContainer;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final View invitationDivider;
    public final Guideline invitationGuideline;
    public final Guideline invitationGuideline2;
    public final RoundedImageView image;
    public final ConstraintLayout invitationContainer;
    public final Toolbar toolbar;
    public final TextView summaryText;
    public final TextView summaryTextAlt;
    public final TextView detailText;
    public final TextView contactText;
    public final TextView invitationSection;
    public final TextView companyNameText;
    public final TextView descriptionText;
    public final TextView statusText;
    public final TextView titleText;
    public final WebView webview;
    private final CoordinatorLayout rootLayout;
    /**
     * Each of these four listeners wraps one callback id, 1 to 4, and forwards clicks to
     * _internalCallbackOnClick with that id.
     */
    private final View.OnClickListener declineSecondListener;
    private final View.OnClickListener declineListener;
    private final View.OnClickListener acceptSecondListener;
    private final View.OnClickListener acceptListener;
    /**
     * May be null; every reader below checks for null before use, so an unset presenter gives
     * empty text and no-op clicks.
     */
    private InvitationPresenter invitationViewModel;
    /**
     * Runs in the reverse direction from executeBindings: it copies the company-name TextView's
     * current text into the presenter's Company. If the presenter or its company is null the edit
     * is dropped.
     */
    private InverseBindingListener companyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String companyNameTextString = TextViewBindingAdapter.getTextString(companyNameText);
            boolean invitationViewModelJavaLangObjectNull = false;
            InvitationPresenter invitationViewModel = InvitationInterviewActBinding.this.invitationViewModel;
            invitationViewModelJavaLangObjectNull = invitationViewModel != null;
            boolean invitationJavaLangObjectNull = false;
            if (invitationViewModelJavaLangObjectNull) {
                Company invitationCompany = invitationViewModel.getCompany();

                invitationJavaLangObjectNull = invitationCompany != null;
                if (invitationJavaLangObjectNull) {
                    invitationCompany.setName(companyNameTextString);
                }
            }
        }
    };
    /**
     * Copies the status TextView's text into the presenter's Job through setStatus; with no
     * presenter or no job nothing is written.
     */
    private InverseBindingListener jobStatusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String statusTextString = TextViewBindingAdapter.getTextString(statusText);
            boolean invitationViewModelJavaLangObjectNull = false;
            InvitationPresenter invitationViewModel = InvitationInterviewActBinding.this.invitationViewModel;

            invitationViewModelJavaLangObjectNull = invitationViewModel != null;
            boolean invitationJobJavaLangObjectNull = false;
            if (invitationViewModelJavaLangObjectNull) {
                Job invitationJob = invitationViewModel.getJob();

                invitationJobJavaLangObjectNull = invitationJob != null;
                if (invitationJobJavaLangObjectNull) {
                    invitationJob.setStatus(statusTextString);
                }
            }
        }
    };
    /**
     * Copies the title TextView's text into the presenter's Job through setTitle; with no
     * presenter or no job nothing is written.
     */
    private InverseBindingListener jobTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleTextString = TextViewBindingAdapter.getTextString(titleText);
            boolean invitationViewModelJavaLangObjectNull = false;
            InvitationPresenter invitationViewModel = InvitationInterviewActBinding.this.invitationViewModel;

            invitationViewModelJavaLangObjectNull = invitationViewModel != null;
            boolean invitationJobJavaLangObjectNull = false;
            if (invitationViewModelJavaLangObjectNull) {
                Job invitationJob = invitationViewModel.getJob();

                invitationJobJavaLangObjectNull = invitationJob != null;
                if (invitationJobJavaLangObjectNull) {
                    invitationJob.setTitle(titleTextString);
                }
            }
        }
    };
    /**
     * Bits: 0x1 presenter replaced or its field 0 changed, 0x8 field 1, 0x4 field 6, 0x2 field 7,
     * 0x10 full rebind. Starting at -1 marks everything pending until the constructor's
     * forceRebind replaces it with 0x10.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.appbar_layout, 15);
        sViewsWithIds.put(R.id.collapsing_toolbar, 16);
        sViewsWithIds.put(R.id.cl_header_container, 17);
        sViewsWithIds.put(R.id.iv_image, 18);
        sViewsWithIds.put(R.id.ll_invitation_container, 19);
        sViewsWithIds.put(R.id.tv_invitation_section, 20);
        sViewsWithIds.put(R.id.invitation_divider, 21);
        sViewsWithIds.put(R.id.invitation_guideline, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.webview, 24);
        sViewsWithIds.put(R.id.invitation_guideline_2, 25);
    }

    public InvitationInterviewActBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot; slot 0 is used for the presenter in
        // setInvitation.
        super(bindingComponent, root, 1);
        // 26 is the slot count: tagged views occupy 0–14 and the id-mapped views from
        // sViewsWithIds occupy 15–25.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);

        this.appBarLayout = ((AppBarLayout) bindings[15]);
        this.acceptButton = ((Button) bindings[7]);
        // Clears the tag that mapping used to find this view, so it holds no binding tag
        // afterward.
        this.acceptButton.setTag(null);

        this.acceptSecondButton = ((Button) bindings[11]);
        this.acceptSecondButton.setTag(null);

        this.rejectButton = ((Button) bindings[8]);
        this.rejectButton.setTag(null);

        this.rejectSecondButton = ((Button) bindings[12]);
        this.rejectSecondButton.setTag(null);

        this.declineButton = ((Button) bindings[9]);
        this.declineButton.setTag(null);

        this.declineSecondButton = ((Button) bindings[13]);
        this.declineSecondButton.setTag(null);

        this.headerContainer = ((ConstraintLayout) bindings[17]);
        this.collapsingToolbar = ((CollapsingToolbarLayout) bindings[16]);
        this.invitationDivider = ((View) bindings[21]);
        this.invitationGuideline = ((Guideline) bindings[22]);
        this.invitationGuideline2 = ((Guideline) bindings[25]);
        this.image = ((RoundedImageView) bindings[18]);
        this.invitationContainer = ((ConstraintLayout) bindings[19]);
        // Slot 0 is the root itself; it stays private and is reached through the binding's root.
        this.rootLayout = ((CoordinatorLayout) bindings[0]);
        this.rootLayout.setTag(null);

        this.toolbar = ((Toolbar) bindings[23]);
        this.summaryText = ((TextView) bindings[10]);
        this.summaryText.setTag(null);

        this.summaryTextAlt = ((TextView) bindings[14]);
        this.summaryTextAlt.setTag(null);

        this.detailText = ((TextView) bindings[5]);
        this.detailText.setTag(null);

        this.contactText = ((TextView) bindings[6]);
        this.contactText.setTag(null);

        this.invitationSection = ((TextView) bindings[20]);
        this.companyNameText = ((TextView) bindings[2]);
        this.companyNameText.setTag(null);

        this.descriptionText = ((TextView) bindings[4]);
        this.descriptionText.setTag(null);

        this.statusText = ((TextView) bindings[3]);
        this.statusText.setTag(null);

        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);

        this.webview = ((WebView) bindings[24]);


        // Tags the root with this binding so the binding can later be found from the view.
        this.setRootTag(root);
        // The numbers are callback ids: 1 and 3 lead to showDetail, 2 and 4 to reloadInvitation in
        // _internalCallbackOnClick.
        this.declineSecondListener = new OnClickListener(this, 4);
        this.declineListener = new OnClickListener(this, 2);
        this.acceptSecondListener = new OnClickListener(this, 3);
        this.acceptListener = new OnClickListener(this, 1);
        // Runs last so every view field and listener exists before the first bind pass is
        // scheduled.
        this.forceRebind();
    }

    public static InvitationInterviewActBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding only proceeds when the root carries this layout's tag; any other view, including
        // one with a null tag, raises a RuntimeException.
        if (!"layout/invitation_interview_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InvitationInterviewActBinding(bindingComponent, view);
    }

    /**
     * Turns a presenter field id into a dirty bit: 0→0x1, 1→0x8, 6→0x4, 7→0x2. Returning true
     * tells the base binding that a rebind is needed; unknown ids return false and change nothing.
     */
    private boolean onChangeInvitation(InvitationPresenter Invitation, int fieldId) {
        boolean rebindRequired = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                break;
            }
            case 1: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                break;
            }
            case 6: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                break;
            }
            case 7: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                break;
            }
            default:
                // Ids other than 0, 1, 6 and 7 do not affect any bound expression here.
                rebindRequired = false;
        }
        return rebindRequired;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // Both accept buttons share the showDetail action and both decline buttons share
        // reloadInvitation; a null presenter turns any click into a no-op.
        switch (callbackId) {
            case 1: {
                InvitationPresenter invitationViewModel = this.invitationViewModel;
                final boolean invitationViewModelJavaLangObjectNull = invitationViewModel != null;
                if (invitationViewModelJavaLangObjectNull) {
                    invitationViewModel.showDetail();
                }
                break;
            }
            case 2: {
                InvitationPresenter invitationViewModel = this.invitationViewModel;
                final boolean invitationViewModelJavaLangObjectNull = invitationViewModel != null;
                if (invitationViewModelJavaLangObjectNull) {
                    invitationViewModel.reloadInvitation();
                }
                break;
            }
            case 3: {
                InvitationPresenter invitationViewModel = this.invitationViewModel;
                final boolean invitationViewModelJavaLangObjectNull = invitationViewModel != null;
                if (invitationViewModelJavaLangObjectNull) {
                    invitationViewModel.showDetail();
                }
                break;
            }
            case 4: {
                InvitationPresenter invitationViewModel = this.invitationViewModel;
                final boolean invitationViewModelJavaLangObjectNull = invitationViewModel != null;
                if (invitationViewModelJavaLangObjectNull) {
                    invitationViewModel.reloadInvitation();
                }
                break;
            }
        }
    }

    /**
     * Registers the new presenter as observed in slot 0, which also releases the old one, then
     * stores it, marks bit 0x1 and schedules a rebind. Passing null clears the observation and the
     * next pass writes null text.
     */
    public void setInvitation(InvitationPresenter Invitation) {
        this.updateRegistration(0, Invitation);
        this.invitationViewModel = Invitation;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Raises property id 18 for anything observing this binding.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setPresenter(InvitationPresenter presenter) {
        // Alias kept so callers can use either name; both end in setInvitation.
        setInvitation(presenter);
    }

    public InvitationPresenter getPresenter() {
        return invitationViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the presenter variable is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (variableId != com.cynefen.up.BR.presenter) return false;
        setInvitation((InvitationPresenter) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeInvitation((InvitationPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String badgeText = null;
        int summaryTextVISIBLEGONE = 0;
        int acceptButtonGONEVISIBLE = 0;
        int detailTextVISIBLEGONE = 0;
        String timeTextJavaLangObjectNullString = null;
        String companyName = null;
        String locationTextJavaLangObjectNullString = null;
        InvitationPresenter invitationViewModel = this.invitationViewModel;
        String jobStatus = null;
        String title;
        String description;
        int contactTextVISIBLEGONE;
        int rejectButtonVISIBLEGONE;

        // 0x1f covers every bit a field change or rebind can set; with none of them set, nothing
        // is read from the presenter.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x11 means the presenter was replaced, its field 0 changed, or a full rebind:
            // company name, job text, badge count and accepted state are all reread.
            if ((dirtyFlags & 0x11L) != 0) {
                int invitationBadgeCount;
                Invitation invitation;
                Job job;
                Company company;
                if (invitationViewModel != null) {
                    company = invitationViewModel.getCompany();
                    invitationBadgeCount = invitationViewModel.getBadgeCount();
                    invitation = invitationViewModel.getInvitation();
                    job = invitationViewModel.getJob();
                } else {
                    invitation = null;
                    invitationBadgeCount = 0;
                    company = null;
                    job = null;
                }
                if (company != null) {
                    companyName = company.getName();
                } else {
                    companyName = null;
                }
                // Example: a badge count of 3 gives hasBadge true and both summary texts VISIBLE;
                // 0 or a negative count hides them with GONE.
                boolean hasBadge = invitationBadgeCount > 0;
                if ((dirtyFlags & 0x11L) != 0) {
                    if (hasBadge) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                boolean accepted;
                if (invitation != null) {
                    accepted = invitation.getAccepted();
                } else {
                    accepted = false;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (accepted) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
                    }
                }
                if (job != null) {
                    description = job.getDescription();
                    title = job.getTitle();
                    jobStatus = job.getStatus();
                } else {
                    jobStatus = null;
                    description = null;
                    title = null;
                }
                summaryTextVISIBLEGONE = hasBadge ? View.VISIBLE : View.GONE;
                // accepted true hides both accept buttons and shows both reject buttons; false
                // does the reverse, so exactly one pair is visible.
                acceptButtonGONEVISIBLE = accepted ? View.GONE : View.VISIBLE;
                rejectButtonVISIBLEGONE = accepted ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never written to views: the block that applies them is
                // guarded by the same 0x11 test.
                summaryTextVISIBLEGONE = 0;
                acceptButtonGONEVISIBLE = 0;
                description = null;
                title = null;
                rejectButtonVISIBLEGONE = 0;
                companyName = null;
                jobStatus = null;
            }
            // 0x19 adds bit 0x8, so a change to field 1 alone refreshes only the badge text.
            if ((dirtyFlags & 0x19L) != 0 && invitationViewModel != null) {
                badgeText = invitationViewModel.getBadgeText();
            }
            // 0x13 adds bit 0x2; the detail text is shown only when the time text is non-null,
            // e.g. null gives GONE.
            if ((dirtyFlags & 0x13L) != 0) {
                if (invitationViewModel != null) {
                    timeTextJavaLangObjectNullString = invitationViewModel.getTimeText();
                }
                boolean invitationTimeTextJavaLangObjectNull = timeTextJavaLangObjectNullString != null;
                if ((dirtyFlags & 0x13L) != 0) {
                    if (invitationTimeTextJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                detailTextVISIBLEGONE = invitationTimeTextJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
            // 0x15 adds bit 0x4; the contact text is shown only when the location text is
            // non-null.
            if ((dirtyFlags & 0x15L) != 0) {
                if (invitationViewModel != null) {
                    locationTextJavaLangObjectNullString = invitationViewModel.getLocationText();
                }
                boolean invitationLocationTextJavaLangObjectNull = locationTextJavaLangObjectNullString != null;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (invitationLocationTextJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                contactTextVISIBLEGONE = invitationLocationTextJavaLangObjectNull ? View.VISIBLE : View.GONE;
            } else {
                locationTextJavaLangObjectNullString = null;
                contactTextVISIBLEGONE = 0;
            }
        } else {
            // No relevant bit is set, so every value stays empty and no write block below runs.
            badgeText = null;
            timeTextJavaLangObjectNullString = null;
            title = null;
            contactTextVISIBLEGONE = 0;
            description = null;
            detailTextVISIBLEGONE = 0;
            rejectButtonVISIBLEGONE = 0;
            locationTextJavaLangObjectNullString = null;
        }
        // Writes the values gathered under 0x11; a field 7 change alone (0x2) skips this and
        // reaches only the detail-text block.
        if ((dirtyFlags & 0x11L) != 0) {
            this.acceptButton.setVisibility(acceptButtonGONEVISIBLE);
            this.acceptSecondButton.setVisibility(acceptButtonGONEVISIBLE);
            this.rejectButton.setVisibility(rejectButtonVISIBLEGONE);
            this.rejectSecondButton.setVisibility(rejectButtonVISIBLEGONE);
            this.summaryText.setVisibility(summaryTextVISIBLEGONE);
            this.summaryTextAlt.setVisibility(summaryTextVISIBLEGONE);
            TextViewBindingAdapter.setText(this.companyNameText, companyName);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.statusText, jobStatus);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // listeners are attached only on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            // The reject buttons receive no click listener in this method.
            this.acceptButton.setOnClickListener(acceptListener);
            this.acceptSecondButton.setOnClickListener(acceptSecondListener);
            this.declineButton.setOnClickListener(declineListener);
            this.declineSecondButton.setOnClickListener(declineSecondListener);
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
        // Both summary views show the same badge text and share one visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, badgeText);
            TextViewBindingAdapter.setText(this.summaryTextAlt, badgeText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, timeTextJavaLangObjectNullString);
            // Text and visibility come from the same time-text check, so null text is always
            // paired with GONE.
            this.detailText.setVisibility(detailTextVISIBLEGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.contactText, locationTextJavaLangObjectNullString);
            // Null location text is always paired with GONE.
            this.contactText.setVisibility(contactTextVISIBLEGONE);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one set by an observer after the last pass, counts as
            // pending.
            return mDirtyFlags != 0;
        }
    }


    public void forceRebind() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone satisfies every mask used in executeBindings, so
            // any bits that were pending are already covered.
            this.mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        forceRebind();
    }
}

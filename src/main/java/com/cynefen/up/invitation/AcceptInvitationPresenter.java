/*
 * Drives the invitation-acceptance screen and exposes invitation, job, company and reason to data
 * binding. handleIntent must run first: it replaces the placeholder objects with the intent's
 * extras, rejects an invitation without an id, and notifies all bound properties. acceptInvitation
 * then sends the id with the reason, switches the view to long toasts while the request runs, and
 * shows success or a processed error message. start, pause and stop do nothing.
 */
package com.cynefen.up.invitation;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.entity.invitation.Invitation;
import com.cynefen.up.data.entity.job.Company;
import com.cynefen.up.data.entity.job.Job;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.source.InvitationService;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.rx.RxExtensionsKt;
import com.cynefen.up.invitation.InvitationContract.InvitationPresenter;
import com.cynefen.up.invitation.InvitationContract.InvitationView;
import com.cynefen.up.message.ToastView;

import rx.functions.Action1;

public final class AcceptInvitationPresenter extends BaseObservable implements InvitationPresenter {
    private Invitation invitation;
    private Job job;
    private Company company;
    private String reason;
    private final Context context;
    private final InvitationView view;
    private final InvitationService invitationService;
    private final LifecycleProvider lifeCycleProvider;


    public final Invitation getInvitation() {
        return invitation;
    }

    public final Job getJob() {
        return job;
    }

    public final Company getCompany() {
        return company;
    }

    public final String getReason() {
        return reason;
    }

    public final void setReason(String value) {
        reason = value;
    }

    @Override
    public String getInvitationId() {
        String id = invitation.getId();
        // Throws if the id is null; after handleIntent succeeds it cannot be, since that method
        // rejects a null id.
        if (id == null) Intrinsics.throwNpe();
        return id;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }


    @Override
    public void onViewInvitation() {
        view.showAcceptPage();
    }

    @Override
    public void acceptInvitation() {
        // Long toasts stay on only while the request is pending; both callbacks turn them back
        // off.
        view.setToastLong(true);
        InvitationService service = this.invitationService;
        String id = invitation.getId();
        if (id == null) {
            Intrinsics.throwNpe();
        }
        Action1 onSucceeded = new Action1<BaseResponse>() {
            @Override
            public final void call(BaseResponse response) {
                view.setToastLong(false);
                view.showAcceptSuccess();
            }
        };

        Action1 onFailed = (new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                view.setToastLong(false);
                // The failure is turned into readable text using the context before it is toasted.
                ToastView.MessageHelper.toastMessage(view,
                        (CharSequence) HttpResponseThrowableHelperKt.process(e, context), false, 2, null);
            }
        });
        // Runs the request on the IO thread and delivers the result on the main thread, so the
        // view is only touched from the UI thread; it ends when the screen is destroyed.
        RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(service.acceptInvitation(id, reason))), lifeCycleProvider)
                .subscribe(onSucceeded, onFailed);
    }

    public AcceptInvitationPresenter(Context context, InvitationView view,
    InvitationService invitationService, LifecycleProvider lifeCycleProvider) {
        super();
        this.context = context;
        this.view = view;
        this.invitationService = invitationService;
        this.lifeCycleProvider = lifeCycleProvider;
        // Empty objects and an empty reason keep the getters non-null before handleIntent fills
        // them.
        this.invitation = new Invitation();
        this.job = new Job();
        this.company = new Company();
        this.reason = "";
    }

    @Override
    public void handleIntent(Intent intent) {
        // Each of the three extras must be present; a missing one fails the non-null check and
        // throws.
        Parcelable parcelableExtra = intent.getParcelableExtra("AcceptInvitationActivity.EXTRA_INVITATION");
        Intrinsics.checkExpressionValueIsNotNull(parcelableExtra, "intent.getParcelableExtr\u2026ctivity.EXTRA_INVITATION)");
        invitation = (Invitation) parcelableExtra;
        Parcelable parcelableExtra2 = intent.getParcelableExtra("AcceptInvitationActivity.EXTRA_JOB");
        Intrinsics.checkExpressionValueIsNotNull(parcelableExtra2, "intent.getParcelableExtr\u2026tationActivity.EXTRA_JOB)");
        job = (Job) parcelableExtra2;
        Parcelable parcelableExtra3 = intent.getParcelableExtra("AcceptInvitationActivity.EXTRA_COMPANY");
        Intrinsics.checkExpressionValueIsNotNull(parcelableExtra3, "intent.getParcelableExtr\u2026onActivity.EXTRA_COMPANY)");
        company = (Company) parcelableExtra3;
        if (invitation.getId() == null) {
            throw new IllegalArgumentException("invitation id is null");
        }
        // Tells data binding that every property may have changed, so views bound to invitation,
        // job and company refresh.
        notifyChange();
    }
}

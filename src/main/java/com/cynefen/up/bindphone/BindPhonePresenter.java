/*
 * Drives the bind-phone screen. It keeps the intent action, sends the phone number and
 * verification code from the verify presenter to the account service, handles logout, and sets the
 * submit button's state. Both requests subscribe on IO, deliver results on the main thread and are
 * bound to the lifecycle provider. On success the flow branches on whether the action is
 * ACTION_BIND_AFTER_LOGIN, and on failure the error is shown as a toast. handleIntent should run
 * first, because until then the action is null and is treated like a plain bind.
 */
package com.cynefen.up.bindphone;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.message.ToastView;
import com.cynefen.up.rx.RxExtensionsKt;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

import rx.functions.Action1;

public final class BindPhonePresenter implements BindPhoneContract.Presenter {
    private final AccountService accountService;
    /**
     * Null until handleIntent runs; any value other than ACTION_BIND_AFTER_LOGIN, null included,
     * is treated as a plain bind.
     */
    private String action;
    private final Context context;
    private final LifecycleProvider lifecycleProvider;
    private final BindPhoneContract.View view;
    private final VerifyPhoneContract.Presenter verifyPresenter;

    public BindPhonePresenter(Context context, BindPhoneContract.View view, AccountService accountService, LifecycleProvider lifecycleProvider, VerifyPhoneContract.Presenter verifyPresenter) {
        this.context = context;
        this.view = view;
        this.accountService = accountService;
        this.lifecycleProvider = lifecycleProvider;
        this.verifyPresenter = verifyPresenter;
    }

    /**
     * Static accessors let the anonymous callbacks read private fields.
     */
    public static final BindPhoneContract.View viewOf(BindPhonePresenter presenter) {
        return presenter.view;
    }

    public static final String actionOf(BindPhonePresenter presenter) {
        return presenter.action;
    }

    public static final Context contextOf(BindPhonePresenter presenter) {
        return presenter.context;
    }

    @Override
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            // A missing intent action falls back to the plain bind action.
            action = "BindPhoneActivity.ACTION_BIND";
        }
        this.action = action;
    }

    @Override
    public boolean handleBackPress() {
        String str = this.action;
        // Example: with ACTION_BIND the view is finished and true is returned; with
        // ACTION_BIND_AFTER_LOGIN false is returned, so the activity uses its two-press logout
        // path.
        if (!Intrinsics.areEqual(str, "BindPhoneActivity.ACTION_BIND_AFTER_LOGIN")) {
            this.view.finish();
            return true;
        }
        return false;
    }

    @Override
    public void bindPhone() {
        // Set to true for the duration of the request and back to false in both the success and
        // the error callback.
        this.view.setToastLong(true);
        // The phone number and code are read from the verify presenter when the request starts;
        // the request runs on IO and its callbacks run on the main thread.
        RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(this.accountService.bindPhone(this.verifyPresenter.getPhoneNumber(), this.verifyPresenter.getVerifyCode()))), this.lifecycleProvider).subscribe(new Action1() {
            public final void onResponse(BaseResponse baseResponse) {
                BindPhonePresenter.viewOf(BindPhonePresenter.this).setToastLong(false);
                // A bind right after login continues to the home page; any other bind finishes and
                // returns to the caller.
                if (Intrinsics.areEqual(BindPhonePresenter.actionOf(BindPhonePresenter.this), "BindPhoneActivity.ACTION_BIND_AFTER_LOGIN")) {
                    BindPhonePresenter.viewOf(BindPhonePresenter.this).navigateToHomePage();
                } else {
                    BindPhonePresenter.viewOf(BindPhonePresenter.this).finish();
                }
            }

            @Override
            public void call(Object value) {
                onResponse((BaseResponse) value);
            }
        }, new Action1() {
            public final void onError(Throwable throwable) {
                BindPhonePresenter.viewOf(BindPhonePresenter.this).setToastLong(false);
                // The throwable is turned into user-facing text with the context before it is
                // shown as a toast.
                ToastView.MessageHelper.toastMessage(BindPhonePresenter.viewOf(BindPhonePresenter.this), (CharSequence) HttpResponseThrowableHelperKt.process(throwable, BindPhonePresenter.contextOf(BindPhonePresenter.this)), false, 2, null);
            }

            @Override
            public void call(Object value) {
                onError((Throwable) value);
            }
        });
    }

    @Override
    public void logout() {
        this.view.setToastLong(true);
        RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(this.accountService.logout(true))), this.lifecycleProvider).subscribe(new Action1() {
            public final void onLoggedOut(Unit unit) {
                BindPhonePresenter.viewOf(BindPhonePresenter.this).setToastLong(false);
                if (Intrinsics.areEqual(BindPhonePresenter.actionOf(BindPhonePresenter.this), "BindPhoneActivity.ACTION_BIND_AFTER_LOGIN")) {
                    // After login, logging out goes to the portal instead of just closing the
                    // screen.
                    BindPhonePresenter.viewOf(BindPhonePresenter.this).navigateToPortal();
                } else {
                    BindPhonePresenter.viewOf(BindPhonePresenter.this).finish();
                }
            }

            @Override
            public void call(Object value) {
                onLoggedOut((Unit) value);
            }
        }, new Action1() {
            public final void onError(Throwable throwable) {
                BindPhonePresenter.viewOf(BindPhonePresenter.this).setToastLong(false);
                ToastView.MessageHelper.toastMessage(BindPhonePresenter.viewOf(BindPhonePresenter.this), (CharSequence) HttpResponseThrowableHelperKt.process(throwable, BindPhonePresenter.contextOf(BindPhonePresenter.this)), false, 2, null);
            }

            @Override
            public void call(Object value) {
                onError((Throwable) value);
            }
        });
    }

    @Override
    public void updateSubmitState() {
        // The submit button is enabled exactly when the verify presenter reports that the phone
        // number and code can be submitted.
        this.view.setSubmitVisible(this.verifyPresenter.isSubmittable());
    }
}

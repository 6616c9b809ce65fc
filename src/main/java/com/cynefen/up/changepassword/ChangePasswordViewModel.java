/*
 * Holds the three password inputs for the screen and a submitDisabled flag that is true whenever
 * any input is blank. Each setter stores its value and recomputes the flag. submit checks that the
 * new password and its confirmation match, then calls AccountService.changePassword on an IO
 * thread and handles the result on the main thread, tied to the lifecycle provider. It reports
 * success or failure through the view's toasts and closes the view on success.
 */
package com.cynefen.up.changepassword;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import rx.functions.Action1;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.R;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.rx.RxExtensionsKt;
import com.cynefen.up.message.ToastView;

public final class ChangePasswordViewModel extends BaseObservable {
    private final ChangePasswordContract.ChangePasswordView view;
    private final Context context;
    private final AccountService accountService;
    private final LifecycleProvider lifeCycleProvider;
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    /**
     * Starts true because all three inputs start empty.
     */
    private final ObservableBoolean submitDisabled;

    public ChangePasswordViewModel(Context context,
                                   ChangePasswordContract.ChangePasswordView view,
                                   AccountService accountService,
                                   LifecycleProvider lifecycleProvider) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(accountService, "accountService");
        Intrinsics.checkParameterIsNotNull(lifecycleProvider, "lifeCycleProvider");

        this.context = context;
        this.view = view;
        this.accountService = accountService;
        this.lifeCycleProvider = lifecycleProvider;
        this.oldPassword = "";
        this.newPassword = "";
        this.confirmPassword = "";
        this.submitDisabled = new ObservableBoolean(true);
    }


    private void updateSubmitDisabled() {
        // isBlank treats whitespace-only input as empty: old "a", new "b" and confirm "  " leave
        // the flag true, and it becomes false only once all three contain a non-space character.
        if (!StringsKt.isBlank(this.oldPassword) && !StringsKt.isBlank(this.newPassword) && !StringsKt.isBlank(this.confirmPassword)) {
            this.submitDisabled.set(false);
        } else {
            this.submitDisabled.set(true);
        }
    }


    /**
     * The value must be non-null; every setter re-evaluates submitDisabled so the flag always
     * matches the latest three values.
     */
    public final void setOldPassword(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.oldPassword = value;
        this.updateSubmitDisabled();
    }

    public final String getOldPassword() {
        return this.oldPassword;
    }

    public final void setNewPassword(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.newPassword = value;
        this.updateSubmitDisabled();
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final void setConfirmPassword(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.confirmPassword = value;
        this.updateSubmitDisabled();
    }

    public final String getConfirmPassword() {
        return this.confirmPassword;
    }

    public final ObservableBoolean getSubmitDisabled() {
        return this.submitDisabled;
    }

    /**
     * submit does not read submitDisabled, so it still runs the comparison and the service call
     * when fields are blank.
     */
    public void submit() {
        // Exact, case-sensitive comparison: "abc" and "abc " count as a mismatch, and no request
        // is sent.
        if (!Intrinsics.areEqual(this.newPassword, this.confirmPassword)) {
            ToastView.MessageHelper.toastResource(this.view, R.string.errormsg_password_duplicate, false, 2, null);
        } else {
            // Long toasts stay on only while the request is pending; both callbacks below turn the
            // setting off before showing their message.
            this.view.setToastLong(true);
            // The request runs on an IO scheduler, its result is delivered on the main thread, and
            // bindLifecycle ties the subscription to the lifecycle provider. Only the old and new
            // passwords are sent.
            RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(this.accountService.changePassword(this.oldPassword, this.newPassword))), this.lifeCycleProvider).subscribe(new Action1() {
                public final void handleResponse(BaseResponse response) {
                    ChangePasswordViewModel.this.view.setToastLong(false);
                    ChangePasswordContract.ChangePasswordView changePasswordView = ChangePasswordViewModel.this.view;
                    String message = ChangePasswordViewModel.this.context.getString(R.string.text_change_password_success);
                    Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri\u2026_change_password_success)");
                    ToastView.MessageHelper.toastMessage(changePasswordView, message, false, 2, null);
                    // Closes the screen only on success; on error the screen stays open.
                    ChangePasswordViewModel.this.view.finish();
                }

                @Override
                public void call(Object o) {
                    handleResponse((BaseResponse) o);
                }
            }, new Action1() {
                public final void handleError(Throwable throwable) {
                    ChangePasswordViewModel.this.view.setToastLong(false);
                    // process turns the throwable into a message string using the context.
                    ToastView.MessageHelper.toastMessage(ChangePasswordViewModel.this.view, HttpResponseThrowableHelperKt.process(throwable, ChangePasswordViewModel.this.context), false, 2, null);
                }

                @Override
                public void call(Object o) {
                    handleError((Throwable) o);
                }
            });
        }
    }
}

/*
 * Keeps the new password and checks it, together with the verification presenter's state, to
 * decide whether submitting is allowed. submit resets the password on the server using the
 * verified phone number and code. On success the view calls back into login, which signs in with
 * the same phone number and password. Requests run on the IO scheduler, deliver on the main thread
 * and are bound to the lifecycle provider. Failures are turned into a toast through
 * process(context).
 */
package com.cynefen.up.retrievepassword

import android.content.Context
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.data.source.AccountService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import com.cynefen.up.portal.loginSuccessfulAction
import com.cynefen.up.verifyphone.VerifyPhoneContract
import org.greenrobot.eventbus.EventBus
import rx.schedulers.Schedulers
import kotlin.properties.Delegates

class RetrievePasswordPresenter(val context: Context,
                                val view: RetrievePasswordContract.RetrievePasswordView,
                                private val lifecycleProvider: LifecycleProvider,
                                private val accountService: AccountService,
                                private val verifyPresenter: VerifyPhoneContract.Presenter)
: RetrievePasswordContract.RetrievePasswordPresenter {

    // Every change of the password re-checks whether submitting is allowed
    override var password: String by Delegates.observable("") { _, _, _ ->
        checkInput()
    }

    /**
     * On success the view's navigateToHomePage starts login, so a successful reset leads straight
     * into signing in.
     */
    override fun submit() {
        accountService.retrievePassword(verifyPresenter.phoneNumber, verifyPresenter.verifyCode, password)
                .subscribeOnIo()
                .subscribeOn(Schedulers.io())
                .observeOnMainThread()
                .bindLifecycle(lifecycleProvider)
                .subscribe({
                    view.navigateToHomePage()
                }, {
                    view.toastMessage(it.process(context))
                })
    }

    override fun checkInput() {
        // Called on every password change and after a code is sent.
        view.setSubmitEnabled(isInputValid())
    }

    override fun login() {
        // The loading dialog shows only while the login request is in flight; both outcomes hide
        // it.
        view.setToastLong(true)
        accountService.login(verifyPresenter.phoneNumber, password)
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifecycleProvider)
                .subscribe({
                    view.setToastLong(false)
                    // Posted on the default EventBus so that its subscribers can react to the
                    // login.
                    EventBus.getDefault().post(loginSuccessfulAction)
                    view.finish()
                }, {
                    view.setToastLong(false)
                    view.toastMessage(it.process(context))
                })
    }

    /**
     * Requires at least 6 characters after trimming. For example, "abc12" fails with 5 characters,
     * while "  abc123 " trims to 6 and passes, provided verifyPresenter.isSubmittable is true.
     */
    private fun isInputValid() : Boolean {
        return verifyPresenter.isSubmittable && password.trim().length >= 6
    }
}

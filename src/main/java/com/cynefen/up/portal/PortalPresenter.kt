/*
 * Holds the login and registration form state for the portal screen and exposes it to data binding
 * as observable flags. Each text-change handler writes into a property whose setter recomputes the
 * matching disabled flag; the registration fields are also forwarded to the phone-verify
 * presenter, whose isSubmittable result gates registration. A submit runs the account service
 * call, clears the busy flag on either outcome and, on success, posts an event string to EventBus.
 * This presenter receives that event itself in onEvent while registered between start and stop,
 * then routes to phone binding or the home page. The loading and registering flags together form a
 * busy guard that blocks overlapping requests and protocol-warning toggles.
 */
package com.cynefen.up.portal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.ObservableBoolean
import android.text.Editable
import android.text.Spanned
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.data.response.LoginResponse
import com.cynefen.up.data.source.AccountService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.util.PermissionHelper
import com.cynefen.up.network.UserAgent
import com.cynefen.up.util2.HtmlTextHelper
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import com.cynefen.up.verifyphone.VerifyPhoneContract
import com.tencent.bugly.crashreport.CrashReport
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PortalPresenter(private val context: Activity,
                      private val view: PortalContract.PortalView,
                      private val accountService: AccountService,
                      private val verifyPresenter: VerifyPhoneContract.Presenter,
                      private val lifeCycleProvider: LifecycleProvider) : BaseObservable(), PortalContract.VerifyPhoneView {

    /**
     * Set by handleIntent from the launch intent's extra, false when absent, and passed on
     * unchanged to showHomePage after a successful login.
     */
    private var splashScreenClicked = false

    override fun handleIntent(intent: Intent) {
        splashScreenClicked = intent.getBooleanExtra("PortalActivity.EXTRA_SPLASH_SCREEN_CLICKED", false)
    }

    // Login
    var account: String = ""
        set(value) {
            field = value
            // Recomputing on every assignment keeps loginDisabled in step with the two fields
            // without separate watchers.
            updateLoginDisabled()
        }

    var password: String = ""
        set(value) {
            field = value
            updateLoginDisabled()
        }

    fun onAccountTextChanged(editable: Editable) {
        account = editable.toString()
    }

    fun onPasswordTextChanged(editable: Editable) {
        password = editable.toString()
    }
    /**
     * Starts true because account and password start empty.
     */
    val loginDisabled = ObservableBoolean(true)
    val loading = ObservableBoolean(false)

    // Regist
    var phone: String = ""
        set(value) {
            field = value
            // The phone is forwarded before the recompute because updateRegistDisabled asks
            // verifyPresenter.isSubmittable(), which must already see the new value.
            verifyPresenter.setPhoneNumber(value)
            updateRegistDisabled()
        }
    var code: String = ""
        set(value) {
            field = value
            verifyPresenter.setVerifyCode(value)
            updateRegistDisabled()
        }

    var registPassword: String = ""
        set(value) {
            field = value
            updateRegistDisabled()
        }

    val registDisabled = ObservableBoolean(true)
    val registering = ObservableBoolean(false)

    fun onPhoneTextChanged(editable: Editable) {
        phone = editable.toString()
    }

    fun onCodeTextChanged(editable: Editable) {
        code = editable.toString()
    }

    fun onRegistPasswordTextChanged(editable: Editable) {
        registPassword = editable.toString()
    }

    /**
     * Starts true; showProtocolWarning and hideProtocolWarning change it only while no request is
     * running.
     */
    val protocolWarning = ObservableBoolean(true)
    val protocolText: Spanned = HtmlTextHelper.fromHtml(context.getString(R.string.text_if_you_agree_with_our_protocol))

    /**
     * True while either request is in flight; doLogin and doRegist check it so at most one request
     * runs at a time.
     */
    private val isBusy: Boolean
        get() = registering.get() || loading.get()

    override fun start() {
        // Asks for READ_PHONE_STATE; on grant the cached user agent is cleared, and the denial
        // callback does nothing.
        PermissionHelper.requestPermissions(
                context,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                { UserAgent.instance.clearCachedUserAgent() },
                {})
        // Registering here and unregistering in stop means success events reach onEvent only
        // between start and stop.
        EventBus.getDefault().register(this)
    }

    override fun pause() {
    }

    override fun stop() {
        EventBus.getDefault().unregister(this)
    }

    override fun release() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        when (event) {
            // The three success event strings share one path; any other string is ignored.
            loginSuccessfulAction, thirdpartyLoginSuccessful, registSuccessful -> {
                // Requires the account service to hold a logged-in account by the time a success
                // event arrives; a null here throws.
                val loginAccount = accountService.loginAccount!!
                CrashReport.setUserId(loginAccount.id)

                if (accountService.needToBindPhone()) {
                    view.openBindPhone()
                } else {
                    view.showHomePage(splashScreenClicked)
                }
            }
        }
    }

    fun updateLoginDisabled() {
        // isBlank treats whitespace-only input as empty, so an account of "  " keeps login
        // disabled.
        loginDisabled.set(account.isBlank() || password.isBlank())
    }

    fun submitLogin() {
        if (!loginDisabled.get()) {
            // Values are trimmed only when sent; the enabled check above looks at the untrimmed
            // text.
            doLogin(this.account.trim(), this.password.trim())
        } else {
            // Construct toast content
            val prompt = StringBuilder()
            // With both fields blank the toast shows both messages separated by a newline; with
            // one blank it shows only that message.
            if (account.isBlank()) {
                prompt.append(context.getString(R.string.errormsg_login_account_empty))
            }
            if (password.isBlank()) {
                if (account.isBlank()) {
                    prompt.append("\n")
                }
                prompt.append(context.getString(R.string.errormsg_password_empty))
            }
            view.toastMessage(prompt.toString())
        }
    }

    override fun onLoginClicked() {
        submitLogin()
    }

    override fun updateRegistDisabled() {
        // Registration needs a submittable phone/code pair and a trimmed password of at least 6
        // characters; for example " abc12 " trims to 5 and keeps it disabled.
        registDisabled.set(!this.verifyPresenter.isSubmittable() || registPassword.trim().length < 6)
    }

    fun submitRegist() {
        if (!registDisabled.get()) {
            doRegist(phone.trim(), code.trim(), registPassword.trim())
        } else {
            // One generic message is shown whichever registration field fails the check.
            view.toastMessage(context.getString(R.string.text_please_fill_correct_content))
        }
    }

    override fun onRegistClicked() {
        submitRegist()
    }

    fun sendVerifyCode() {
        this.verifyPresenter.requestCode()
    }

    fun onForgetPassword() {
        view.openRetrievePassword()
    }

    fun showProtocolWarning() {
        if (!isBusy) {
            protocolWarning.set(true)
        }
    }

    fun hideProtocolWarning() {
        if (!isBusy) {
            protocolWarning.set(false)
        }
    }

    fun openProtocol() {
        view.openPrivacyPolicy()
    }

    private fun doLogin(account: String, password: String) {
        // The keyboard is hidden even when a request is already running and this one is skipped.
        view.hideKeyboard()
        if (!isBusy) {
            loading.set(true)
            // On success loading is cleared, a toast is shown and loginSuccessfulAction is posted
            // for onEvent to navigate; on error loading is cleared and the message from
            // error.process(context) is shown.
            accountService.login(account, password)
                    .observeOnMainThread()
                    .subscribeOnIo()
                    .bindLifecycle(lifeCycleProvider)
                    .subscribe({ response ->
                        loading.set(false)
                        view.toastMessage("登录成功")
                        EventBus.getDefault().post(loginSuccessfulAction)
                    }, { error ->
                        loading.set(false)
                        view.toastMessage(error.process(context))
                    })
        }
    }

    private fun doRegist(phone: String, code: String, password: String) {
        view.hideKeyboard()
        if (!isBusy) {
            registering.set(true)
            // Mirrors doLogin with the registering flag; success posts registSuccessful, which
            // onEvent handles like a login.
            accountService.regist(phone, code, password)
                    .observeOnMainThread()
                    .subscribeOnIo()
                    .bindLifecycle(lifeCycleProvider)
                    .subscribe({ result: LoginResponse ->
                        registering.set(false)
                        view.toastMessage("注册成功")
                        EventBus.getDefault().post(registSuccessful)
                    }, { throwable ->
                        registering.set(false)
                        view.toastMessage("注册失败 " + throwable.message)
                    })
        }
    }

}

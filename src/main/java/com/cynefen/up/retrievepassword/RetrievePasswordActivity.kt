/*
 * Password-reset screen built on the phone-verification base activity. Text typed into the
 * password field is trimmed and written to the presenter's password property, which re-validates
 * the input and toggles the submit button through setSubmitEnabled. A submit click calls the
 * presenter's submit. On success, navigateToHomePage shows a toast and asks the presenter to log
 * in with the new password. initModules runs the base class's setup before it builds this screen's
 * container, which uses the base class's verifyPresenter.
 */
package com.cynefen.up.retrievepassword

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.Button
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.R
import com.cynefen.up.ui.widget.CareerInfoLayout
import com.cynefen.up.verifyphone.BaseVerifyPhoneActivity
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import org.jetbrains.anko.enabled

class RetrievePasswordActivity : BaseVerifyPhoneActivity(), KodeinInjectedBase, RetrievePasswordContract.RetrievePasswordView {

    private val cilPassword: CareerInfoLayout by bindView(R.id.cil_password)
    private val btnSubmit: Button by bindView(R.id.btn_submit)

    override val layoutId: Int
        get() = R.layout.retrieve_password_act
    override val statPageName: String by lazy {  getString(R.string.stat_page_retrieve_password) }
    override val source: String
        get() = "retrieve_password"

    /**
     * Once a code has been sent, the verification state can change, so the submit button's enabled
     * state is checked again.
     */
    override fun showCodeSent() {
        retrievePresenter.checkInput()
    }

    override fun navigateToHomePage() {
        toastResource(R.string.text_change_password_success_and_login)
        retrievePresenter.login()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        btnSubmit.enabled = enabled
    }

    override val injector = KodeinInjector()
    private val retrievePresenter: RetrievePasswordContract.RetrievePasswordPresenter by injector.typed.instance(PresenterKey(), null)

    class PresenterKey : TypeReference<RetrievePasswordContract.RetrievePasswordPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = getString(R.string.text_retrieve_password)
        showMessage(title)

        setupListeners()
    }

    private fun setupListeners() {
        // The !! throws if the layout gives no edit text. The input type masks the typed
        // characters.
        with(cilPassword.editText!!) {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Empty text is filtered out after trimming, so clearing the field leaves the
            // presenter's previous password in place.
            RxTextView.textChanges(this)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map(Func1<CharSequence, String> { it.toString().trim() })
                    .filter(Func1<String, Boolean> { !TextUtils.isEmpty(it) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        retrievePresenter.password = it
                    }

        }


        // Each click submits. Whether a click is possible depends on the enabled state set through
        // setSubmitEnabled.
        RxView.clicks(btnSubmit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    retrievePresenter.submit()
                })
    }

    override fun initModules() {
        // The base setup runs first, and then the container is built with the verifyPresenter from
        // the base class.
        super.initModules()

        // Builds the injection container from this screen's module
        injector.inject(Kodein {
            import(RetrievePasswordModuleKt.retrievePasswordModule(this@RetrievePasswordActivity, verifyPresenter,
                    this@RetrievePasswordActivity, this@RetrievePasswordActivity))
        })
    }
}

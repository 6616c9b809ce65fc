/*
 * Base screen for phone verification, with subclasses supplying the layout and a source string.
 * onCreate sets the content view and builds a Kodein container that binds this activity as both
 * the LifecycleProvider and the View2. The container also binds a VerifyPhoneService over
 * VerifyApiImpl and a VerifyPhonePresenter. onCreate then wires the views. Phone and code text is
 * debounced, trimmed and written into presenter properties, and button clicks call requestCode.
 * The presenter reports back through the View2 methods, which update the button's text and enabled
 * state and show a toast.
 */
package com.cynefen.up.verifyphone

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import butterknife.bindView
import com.github.salomonbrys.kodein.InstanceBinding
import com.github.salomonbrys.kodein.Provider
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.data.source.VerifyPhoneService
import com.cynefen.up.data.source.remote.VerifyApiImpl
import com.cynefen.up.message.toast.toast
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.widget.CareerInfoLayout
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import org.jetbrains.anko.enabled

abstract class BaseVerifyPhoneActivity : BaseActivity(), VerifyPhoneContract.View2 {

    private val injector = KodeinInjector()

    val cilPhoneNumber: CareerInfoLayout by bindView(R.id.cil_phone_number)

    val etVerifyCode: EditText by bindView(R.id.et_verify_code)

    val verifyPresenter: VerifyPhoneContract.Presenter by injector.injector.typed.instance(object : TypeReference<VerifyPhoneContract.Presenter>() {}, null)

    val cilVerifyCode: CareerInfoLayout by bindView(R.id.cil_verify_code)

    val btnGetVerify: Button by bindView(R.id.btn_get_verify_code)

    // Layout resource used as the content view.
    protected abstract val layoutId: Int

    // Source handed on to the presenter.
    protected abstract val source: String

    override fun showCountdown(seconds: Int) {
        // The seconds value is formatted into the string resource, for example 30 gives the "get
        // again after x seconds" text with 30.
        btnGetVerify.text = getString(R.string.text_get_again_after_x_seconds, seconds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)

        // Must come before wireVerifyViews, whose handlers assign to and call verifyPresenter,
        // which is bound here.
        initModules()

        wireVerifyViews()
    }

    // Binds the lifecycle provider, service, view and presenter, then injects them.
    override fun initModules() {
        injector.inject(Kodein {
            typed.bind(object : TypeReference<LifecycleProvider>() {}, null, null)
                    .with(InstanceBinding(object : TypeReference<BaseVerifyPhoneActivity>() {}.type, this@BaseVerifyPhoneActivity))
            // A Provider binding builds a new service, wrapping a new VerifyApiImpl, each time it
            // is resolved.
            typed.bind(object : TypeReference<VerifyPhoneService>() {}, null, null)
                    .with(Provider(object : TypeReference<VerifyPhoneService>() {}.type) { VerifyPhoneService(VerifyApiImpl(this@BaseVerifyPhoneActivity)) })
            typed.bind(object : TypeReference<VerifyPhoneContract.View2>() {}, null, null)
                    .with(InstanceBinding(object : TypeReference<BaseVerifyPhoneActivity>() {}.type, this@BaseVerifyPhoneActivity))
            // The presenter gets this activity as context, the View2 and LifecycleProvider bound
            // above, the service, and the subclass's source, which is read when this provider
            // runs.
            typed.bind(object : TypeReference<VerifyPhoneContract.Presenter>() {}, null, null)
                    .with(Provider(object : TypeReference<VerifyPhonePresenter>() {}.type) {
                        VerifyPhonePresenter(this@BaseVerifyPhoneActivity,
                                kodein.typed.instance(object : TypeReference<VerifyPhoneContract.View2>() {}, null),
                                kodein.typed.instance(object : TypeReference<LifecycleProvider>() {}, null),
                                kodein.typed.instance(object : TypeReference<VerifyPhoneService>() {}, null),
                                source)
                    })
        })
    }

    override fun showRequestPending() {
        // The enabled state is recomputed from the presenter each time, not set to a fixed value.
        btnGetVerify.enabled = verifyPresenter.isCodeRequestable()
    }

    override fun onRequestSucceeded() {
        toast(R.string.text_request_verify_code_success)
    }

    override fun onCountdownFinished() {
        btnGetVerify.text = getString(R.string.text_get_verify_code)
        // After the label is reset, the button's enabled state is re-evaluated against the
        // presenter.
        showRequestPending()
    }

    /**
     * Strips surrounding whitespace, so " 13800000000 " reaches the presenter as "13800000000".
     */
    private object PhoneTrimmer : Func1<CharSequence, String> {
        override fun call(sequence: CharSequence): String {
            return sequence.toString().trim()
        }

    }

    /**
     * Applies the same trimming to the verification code.
     */
    private object CodeTrimmer : Func1<CharSequence, String> {
        override fun call(sequence: CharSequence): String {
            return sequence.toString().trim()
        }

    }

    // Wires the phone number field, the request button and the code field to the presenter.
    private fun wireVerifyViews() {
        val editText = cilPhoneNumber.editText
        // Limits input to 11 characters and brings up the phone keypad.
        editText?.filters = arrayOf(InputFilter.LengthFilter(11))
        editText?.inputType = InputType.TYPE_CLASS_PHONE
        // The value is emitted only after 200 ms without further edits. Debounce delivers on a
        // background scheduler, so observeOn moves the assignment back to the main thread.
        RxTextView.textChanges(editText!!).debounce(200L, TimeUnit.MILLISECONDS).map(PhoneTrimmer).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<String> { verifyPresenter.phoneNumber = it })

        // Every click is forwarded to the presenter, which decides whether a request goes out.
        RxView.clicks(btnGetVerify).observeOn(AndroidSchedulers.mainThread()).subscribe(Action1<Void> { verifyPresenter.requestCode() })

        cilVerifyCode.autoFocusView = etVerifyCode
        // The code field uses the same 200 ms debounce, trimming and main-thread hop as the phone
        // field.
        RxTextView.textChanges(etVerifyCode).debounce(200L, TimeUnit.MILLISECONDS).map(CodeTrimmer).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<String> { verifyPresenter.verifyCode = it })
    }
}

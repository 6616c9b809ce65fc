/*
 * Shows the account preference screen and serves as the view for its presenter. onCreate inflates
 * the preferences, injects the presenter from the module createPresenter returns, wires the phone
 * and password clicks to it, and then calls start. The presenter reports back through showMessage,
 * showSuccess and navigateBack.
 */
package com.cynefen.up.settings

import android.os.Bundle
import android.support.annotation.IdRes
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.cynefen.lifecycle.LifecycleProvider as CommonRxLifeCycleProvider
import com.cynefen.up.R
import com.cynefen.up.bindphone.BindPhoneActivity
import com.cynefen.up.changepassword.ChangePasswordActivity
import com.cynefen.up.ui.fragment.RxPreferenceFragment
import com.cynefen.up.ui.widget.Preference
import com.cynefen.up.util2.findPreference
import com.cynefen.up.util2.setOnPreferenceClick
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class AccountSettingsFragment(@IdRes private val containerId: Int = R.id.fl_settings_account) : RxPreferenceFragment(), KodeinInjectedBase, AboutUsContract.AboutUsView {

    override val injector = KodeinInjector()

    private val presenter by injector.typed.instance(AccountPresenterKey(), null)

    override fun getFooterContainerId(): Int {
        return containerId
    }

    override fun showMessage(phone: String) {
        (findPreference(R.string.key_bind_phone_number) as Preference).apply {
            // The phone text becomes the hint of the bind-phone preference, which must be the
            // app's own Preference type for the cast.
            setHint(phone)
        }
    }

    override fun showSuccess() {
        activity.startActivity<ChangePasswordActivity>()
    }

    fun bindPresenter() {
        injector.inject(Kodein {
            import(createPresenter(activity, this@AccountSettingsFragment, activity as CommonRxLifeCycleProvider))
        })
    }

    override fun navigateBack() {
        activity.intentFor<BindPhoneActivity>()
                .apply {
                    action = "BindPhoneActivity.ACTION_BIND"
                }.run {
                    startActivity(this)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.account_settings)
        bindPresenter()
        findPreference(R.string.key_bind_phone_number) setOnPreferenceClick {
            presenter.loadAboutUs()
            true
        }
        findPreference(R.string.key_change_password) setOnPreferenceClick {
            presenter.closeAboutUs()
            true
        }
        // start runs last, after the presenter is injected and both click handlers are set.
        presenter.start()
    }

}

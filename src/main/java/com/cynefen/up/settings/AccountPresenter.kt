package com.cynefen.up.settings

import android.content.Context
import com.github.salomonbrys.kodein.Kodein
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.account.AccountModule
import com.cynefen.up.data.source.AccountService
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider

/**
 * Account settings: shows the bound phone as the bind-phone row's hint, opens bind phone
 * (loadAboutUs) and change password (closeAboutUs).
 */
class AccountPresenter(private val view: AboutUsContract.AboutUsView,
                       private val accountService: AccountService,
                       private val lifecycleProvider: LifecycleProvider) : AboutUsContract.AboutUsPresenter {

    override fun start() {
        accountService.getPhone().subscribeOnIo().observeOnMainThread().bindLifecycle(lifecycleProvider)
                .subscribe({ view.showMessage(it ?: "") }, { })
    }

    override fun pause() {}

    override fun stop() {}

    override fun loadAboutUs() = view.navigateBack()

    override fun closeAboutUs() = view.showSuccess()
}

/** The account settings module: the account bindings and the presenter for the given view. */
fun createPresenter(context: Context, view: AboutUsContract.AboutUsView, lifecycleProvider: LifecycleProvider) = Kodein.Module {
    import(AccountModule.create(context))
    bind<AboutUsContract.AboutUsPresenter>() with provider { AccountPresenter(view, instance<AccountService>(), lifecycleProvider) }
}

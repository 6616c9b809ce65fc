/*
 * Logs the user out, then counts down before sending the view to the portal. start() shows a
 * loading state and runs the account service's logout on the IO scheduler, with the result
 * delivered on the main thread. Success and failure both clear loading and start the countdown;
 * failure also toasts the error. Both streams are bound to the lifecycle provider.
 */
package com.cynefen.up.logout

import android.content.Context
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.data.source.AccountService
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LogoutPresenter(private val context: Context,
                      private val view: LogoutContract.View2,
                      private val accountService: AccountService,
                      private val lifecycleProvider: LifecycleProvider) : LogoutContract.Presenter {

    // Ticks once a second, showing countdownSeconds - 1 down to 0, then leaves the screen
    private fun runCountdown() {
        val countdownSeconds = 5
        Observable.interval(1L, TimeUnit.SECONDS, Schedulers.computation())
                .take(countdownSeconds)
                .map(Long::toInt)
                .observeOnMainThread()
                .bindLifecycle(lifecycleProvider)
                .subscribe({
                    // The emitted value runs 0 to 4, so with 5 seconds the view sees 4, 3, 2, 1,
                    // 0, the first one second after subscribing.
                    view.showCountdown(countdownSeconds - it - 1)
                }, {

                }, {
                    view.navigateToPortal()
                })
    }

    override fun pause() {
    }

    override fun stop() {
    }

    override fun start() {
        view.setLoading(true)
        accountService.logout()
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifecycleProvider)
                .subscribe ({
                    view.setLoading(false)
                    runCountdown()
                }, {
                    view.setLoading(false)
                    view.toastMessage(it.toString())
                    runCountdown()
                })
    }
}

/*
 * Receives Xiaomi push callbacks, builds a Kodein injector on the first callback, and then hands
 * the messages to an injected handler. A successful "register" command result stores the
 * registration id and, when needed, sends the push token to the server. Arrived and pass-through
 * messages are parsed from JSON into PushContent and dispatched, while clicked messages are
 * routed. The receiver is itself passed to the push module as the navigator, so the handler calls
 * back into the navigate methods. Those methods depend on context having been set by an earlier
 * callback.
 */
package com.cynefen.up.push

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.android.appKodein
import com.cynefen.up.Application
import com.cynefen.up.account.AccountModule
import com.cynefen.up.push.PushModuleKt.createPushModule
import com.cynefen.up.data.entity.PushContent
import com.cynefen.up.data.source.AccountService
import com.cynefen.up.data.source.local.AppPreference
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.homepage.HomePageActivity
import com.cynefen.up.invitation.InvitationActivity
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import timber.log.Timber

class MiPushMessageReceiver : PushMessageReceiver(), KodeinInjectedBase, PushContract.PushNavigator {

    /**
     * The delegated properties below resolve only after injector.inject has run in
     * injectDependencies; reading them before that fails.
     */
    override val injector = KodeinInjector()

    private val presenter: PushContract.PushHandler by injector.typed.instance(object : TypeReference<PushContract.PushHandler>() {}, null)
    private val application: Application by injector.typed.instance(object : TypeReference<Application>() {}, null)

    var context: Context? = null

    /**
     * context doubles as the "already injected" flag: only the first Context is kept, and later
     * calls do nothing.
     */
    private fun injectDependencies(b: Context) {
        if (context == null) {
            context = b
            injector.inject(Kodein {
                extend(b.appKodein())
                import(AccountModule.create(b))
                import(createPushModule(this@MiPushMessageReceiver))
            })
        }
    }

    /**
     * The registration id is always stored locally, but it is sent to the server only when it is
     * not yet bound and an account is logged in.
     */
    private fun onRegisterSuccss(context: Context, miRegId: String) {
        val appPreference = injector.typed.instance(object : TypeReference<AppPreference>() {}, null).value
        val accountService = injector.typed.instance(object : TypeReference<AccountService>() {}, null).value
        appPreference.miRegId = miRegId
        if (!appPreference.boundMiPushToServer) {
            if (accountService.loginAccount != null) {
                accountService.updatePushToken()
                        .subscribeOnIo().observeOnMainThread()
                        .subscribe({
                            Timber.d("bound miRegId to server success")
                        }, {
                            Timber.e(it.process(context))
                        })
            }
        }
    }

    override fun navigateToHomePage(path: String) {
        // Uses the fixed route "/invitations"; the default needNewTask of false means
        // tryStartActivity adds no task flag.
        tryStartActivity(context!!, HomePageActivity.createIntent(context!!, "/invitations"))
    }

    override fun navigateToInvitation(id: String) {
        val intent = Intent(context!!, InvitationActivity::class.java)
                .putExtra("InvitationActivity.EXTRA_INVITATION_ID", id)
        // CLEAR_TOP lets an existing InvitationActivity be reused for the new id instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        tryStartActivity(context!!, intent, needNewTask = true)
    }

    override fun onCommandResult(context: Context, miPushCommandMessage: MiPushCommandMessage?) {
        injectDependencies(context)
        miPushCommandMessage?.let {
            val command = it.getCommand()
            // Takes the first command argument, or null when the list is missing or empty.
            val cmdArg1 = if (it.commandArguments != null && it.commandArguments.size > 0) it.commandArguments[0] else null
            // A result code of 0 is taken as success; only then, with a non-null id, is the
            // registration stored.
            if ("register" == command && it.resultCode == 0L && cmdArg1 != null) {
                onRegisterSuccss(context, cmdArg1)
            }
        }
    }

    override fun onNotificationMessageArrived(context: Context, miPushMessage: MiPushMessage?) {
        injectDependencies(context)
        Timber.d("onNotificationMessageArrived : ${miPushMessage?.getContent()}")
        try {
            // Any parsing or dispatch exception is caught and logged, so a malformed payload does
            // not propagate out of the receiver.
            presenter.dispatch(JSON.parseObject<PushContent>(miPushMessage?.getContent(), PushContent::class.java))
        } catch (e: Exception) {
            Timber.e("error in parsing push message content " + e)
        }
    }

    override fun onNotificationMessageClicked(context: Context, miPushMessage: MiPushMessage?) {
        injectDependencies(context)
        Timber.d("onNotificationMessageClicked : ${miPushMessage?.getContent()}")
        try {
            presenter.route(JSON.parseObject<PushContent>(miPushMessage?.getContent(), PushContent::class.java))
        } catch (e: Exception) {
            Timber.e("error in parsing push message content " + e)
        }
    }

    override fun onReceivePassThroughMessage(context: Context, miPushMessage: MiPushMessage?) {
        injectDependencies(context)
        Timber.d("onReceivePassThroughMessage : ${miPushMessage?.getContent()}")
        try {
            presenter.dispatch(JSON.parseObject<PushContent>(miPushMessage?.getContent(), PushContent::class.java))
        } catch (e: Exception) {
            Timber.e("error in parsing push message content " + e)
        }
    }

    override fun onReceiveRegisterResult(context: Context, miPushCommandMessage: MiPushCommandMessage?) {
        // Registration results follow the same path as other command results and are filtered
        // there by the "register" command.
        onCommandResult(context, miPushCommandMessage)
    }

    private fun startLauncherActivity(context: Context) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage("com.cynefen.up")
        // Assigning flags replaces any flags the launch intent already had instead of adding to
        // them.
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        context.startActivity(launchIntent)
    }

    private fun tryStartActivity(context: Context, intent: Intent, needNewTask: Boolean = false) {
        try {
            // When the home page is not alive, the requested intent is dropped and the app's
            // launcher activity starts in its place.
            if (!application.isHomePageAlive()) {
                startLauncherActivity(context)
            } else {
                // NEW_TASK is added only when the caller asks for it and the target is not
                // HomePageActivity; for example, an invitation intent with needNewTask true gets
                // the flag, while the home page intent never does.
                if (intent.component.className != HomePageActivity::class.java.name && needNewTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // Any failure to start an activity is logged at debug level and swallowed.
            Timber.d(e, "tryStartActivity error")
        }
    }


}

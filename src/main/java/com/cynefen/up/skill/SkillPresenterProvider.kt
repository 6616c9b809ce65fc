/*
 * Builds the skill screen's Kodein module and the presenter it binds. start loads the skill tree
 * on an IO thread and hands it to the view on the main thread. The subscription ends with the
 * screen's lifecycle.
 */
package com.cynefen.up.skill

import android.content.Context
import com.github.salomonbrys.kodein.Kodein
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.account.AccountModule
import com.cynefen.up.data.entity.Skill
import com.cynefen.up.data.source.AccountService
import com.cynefen.up.data.source.SkillService
import com.cynefen.up.data.source.remote.SkillApiImpl
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider

/** The module of the skill screen: the presenter over SkillService and the account's uid. */
object SkillPresenterProvider {
    /**
     * Static on the JVM, so a Java screen can call it without INSTANCE.
     */
    @JvmStatic
    fun createPresenter(view: SelectSkillContract.SkillListView, context: Context, lifecycleProvider: LifecycleProvider) = Kodein.Module(false) {
        import(AccountModule.create(context))
        // Makes a new presenter each time one is asked for; instance() takes the AccountService
        // from the imported account module.
        bind<SelectSkillContract.Presenter>() with provider {
            SkillPresenter(context, view, SkillService(SkillApiImpl(context)), instance(), lifecycleProvider)
        }
    }
}

class SkillPresenter(private val context: Context, private val view: SelectSkillContract.SkillListView,
        private val skillService: SkillService, private val accountService: AccountService,
        private val lifecycleProvider: LifecycleProvider) : SelectSkillContract.Presenter {

    override fun start() {
        // setToastLong(true) stands for the loading prompt. Both the success branch and the error
        // branch turn it off before showing the skills or the error text.
        view.setToastLong(true)
        skillService.getSkills().subscribeOnIo().observeOnMainThread().bindLifecycle(lifecycleProvider).subscribe({
            view.setToastLong(false)
            view.showSkills(it)
        }, {
            view.setToastLong(false)
            view.toastMessage(it.process(context))
        })
    }

    override fun destroy() {
    }

    /**
     * Feedback uses the uid the account service holds at the moment of the tap.
     */
    override fun feedback() = view.openWebPage(accountService.uid)

    override fun selectSkill(skill: Skill) {
        if (skill.children.isEmpty()) view.finishWithSkill(skill)
    }
}

/*
 * Shows a profile screen as a list with two fixed header nodes (codes 2411 and 2433) above form
 * nodes that the superclass builds from the completeForms and blankForms lists. setLoading fetches
 * the avatar and the "person" forms together off the main thread, stores the results, and calls
 * rebuildItems. rebuildItems trims the list back to the two header nodes, puts the current avatar
 * into the 2433 node, and lets the superclass add the form nodes. start must add both header nodes
 * before any rebuild, because rebuildItems requires a 2433 node to exist.
 */
package com.cynefen.up.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.avatar.AvatarChangedEvent
import com.cynefen.up.data.entity.Image
import com.cynefen.up.data.entity.form.Form
import com.cynefen.up.data.source.AvatarService
import com.cynefen.up.data.source.FormService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.form2.FormHeaderViewHolder
import com.cynefen.up.form2.FormListPresenter
import com.cynefen.up.form2.FormNode
import com.cynefen.up.form2.FormViewHolder
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable

class ProfilePresenter(data: MutableList<FormNode> = ArrayList<FormNode>(),
                       private val context: Context, private val view: ProfileContract.ProfileView,
                       private val avatarService: AvatarService,
                       private val formService: FormService,
                       private val lifeCycleProvider: LifecycleProvider) :
        FormListPresenter(data,context,view,formService,lifeCycleProvider),
        ProfileContract.ProfilePresenter{
    /**
     * This is the same list object that is passed to the superclass constructor, so adding or
     * removing nodes here changes the list the superclass works on.
     */
    private val items = data
    private var  avatar : Image? = null
    override fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        return when(viewType) {
            // top divider
            2411 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_divider_1, parent, false)
                FormHeaderViewHolder(view)
            }
            // avatar header
            2433 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_header, parent, false)
                ProfileHintViewHolder(context, view,ProfilePresenter@this)
            }
            else -> super.onCreateParentViewHolder(parent, viewType)
        }
    }

    override fun setLoading(isPullToRefresh: Boolean) {
        if (!isPullToRefresh){
            view.setRefreshing(true)
        }
        // A failed avatar request becomes an empty Image, so only a failure of the forms request
        // reaches the error branch below.
        Observable.zip(avatarService.avatar.onErrorResumeNext { t: Throwable? -> Observable.just(Image()) },
                formService.getForms("person")) { avatar: Image, forms: List<Form> ->
            mapOf(Pair("avatar", avatar), Pair("forms", forms))
        }.subscribeOnIo().observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({
                    view.setRefreshing(false)
                    if (isPullToRefresh){
                        view.setLoading(false)
                    }
                    // The zip result is a Map of Any values, so each entry is cast back; the keys
                    // must match those set in the zip.
                    avatar = it["avatar"] as Image
                    completeForms.clear()
                    // Each form lands in exactly one of the two lists, because isNotBlank and
                    // isBlank split it.
                    completeForms.addAll((it["forms"] as List<Form>).filter { it.isNotBlank })
                    blankForms.clear()
                    blankForms.addAll((it["forms"] as List<Form>).filter { it.isBlank })
                    rebuildItems()
                },{
                    view.setRefreshing(false)
                    if (isPullToRefresh){
                        view.setLoading(false)
                    }
                    view.toastMessage(it.process(context))
                })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AvatarChangedEvent) = Unit


    override fun start() {
        EventBus.getDefault().register(this)
        // Header nodes are added before loading, so rebuildItems later finds the 2433 node; avatar
        // is usually still null here and is filled in by rebuildItems.
        items.add(FormNode(2411, null))
        items.add(FormNode(2433, avatar))
        loadItems(false)
        super.start()
    }

    override fun pause() {
    }

    override fun stop() {
        EventBus.getDefault().unregister(this)
    }

    override fun rebuildItems() {
        // Keeps only the header nodes, so repeated loads don't duplicate forms: for example,
        // [2411, 2433, formA, formB] becomes [2411, 2433] before the superclass re-adds form
        // nodes.
        items.removeAll { it.code != 2433 && it.code != 2411 }
        // first throws NoSuchElementException if start has not yet added the 2433 node.
        val imageSelectedEvent = items.first { it.code == 2433 }
        imageSelectedEvent.data= avatar
        super.rebuildItems()
    }

    override fun loadProfile() {
        view.refresh()
    }

}

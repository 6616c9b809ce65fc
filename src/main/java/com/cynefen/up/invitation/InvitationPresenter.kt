/*
 * Loads an invitation by the id taken from the launching intent. For interview invitations it
 * formats the time and location text, fetches the job and company together, fills the form adapter
 * and then fetches a badge count. Each request runs on the IO thread, delivers on the main thread
 * and is bound to the lifecycle provider. As a BaseObservable it calls notifyChange after the
 * badge, the loaded data or the accepted flag change. handleIntent must run before start; start
 * registers with EventBus and stop unregisters, and between those calls matching events refresh or
 * clear the badge.
 */
package com.cynefen.up.invitation

import android.content.Context
import android.content.Intent
import android.databinding.BaseObservable
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.data.entity.Image
import com.cynefen.up.data.entity.invitation.Invitation
import com.cynefen.up.data.entity.job.Company
import com.cynefen.up.data.entity.job.Job
import com.cynefen.up.data.source.InvitationService
import com.cynefen.up.data.source.JobService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.invitation2.InvitationEvent
import com.cynefen.up.invitation2.InvitationMessageReadEvent
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable

class InvitationPresenter(private val context: Context,
                          private val view: InvitationContract2.InvitationView,
                          private val invitationService: InvitationService,
                          private val jobService: JobService,
                          private val lifeCycleProvider: LifecycleProvider) : BaseObservable(), InvitationContract2.InvitationPresenter {

    /**
     * Set only by handleIntent; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var invitationId: String;
    private var badgeCount:Int = 0
    private var badgeText:String = ""
    var timeText: String?=null
        private set
    var locationText: String?=null
        private set
    /**
     * True from reloadInvitation until an InvitationMessageReadEvent for this id arrives; while
     * true, InvitationEvents do not refetch the badge.
     */
    private var refreshing=false
    /**
     * Empty placeholders until the server replies, so bindings, showDetail and the block toggles
     * can read them before loading finishes.
     */
    var invitation: Invitation = Invitation()
    var job: Job = Job()
    var company: Company = Company()


    override fun handleIntent(intent: Intent) {
        // A missing extra falls back to "dummy", so invitationId is always initialized once this
        // has run.
        invitationId = intent.getStringExtra("InvitationActivity.EXTRA_INVITATION_ID") ?: "dummy"
    }

    /**
     * Zero or negative gives empty text, 5 gives "5", and 120 gives the text_apostrophe string
     * resource; notifyChange then refreshes every binding.
     */
    fun setBadgeCount(value:Int){
        badgeCount=value
        if(badgeCount>0){
            if(badgeCount>99){
                badgeText=context.getString(R.string.text_apostrophe)
            }else{
                badgeText=badgeCount.toString()
            }
        }else{
            badgeText=""
        }
        notifyChange()
    }
    fun getBadgeCount():Int{
        return badgeCount
    }

    fun getBadgeText():String{
        return  badgeText
    }

    private fun bindInvitation(invitation: Invitation) {
        // Null when the time is blank, so bound views get no text; otherwise the time is inserted
        // into a formatted resource string.
        timeText=
                if (invitation.time.isNullOrBlank()) {
                    null
                } else {
                    context.getString(R.string.text_interview_time_with_placeholder, invitation.time)
                }

        locationText = if (invitation.location.isNullOrBlank()) {
            null
        } else {
            context.getString(R.string.text_interview_location_with_placeholder, invitation.location)
        }

        view.hideProgress()

        val message = context.getString(R.string.text_interview_invitation)
        view.showMessage(message)

        // The link is shown only when contentUrl is non-null.
        invitation.contentUrl?.let { view.showLink(it) }


        // Both ids are needed; if either is null, no request is made and a fixed message is
        // toasted.
        if (invitation.jobId != null && invitation.companyId != null) {

            val jobObservable = jobService.getJob(invitation.jobId!!)
            val companyObservable = jobService.getCompany(invitation.companyId!!)

            // zip pairs the first emission of each source into one map; an error from either
            // source goes to the error callback below.
            val obs = Observable.zip(jobObservable, companyObservable, JobCompanyCombiner.Companion::combine)

            obs.subscribeOnIo()
                    .observeOnMainThread()
                    .bindLifecycle(lifeCycleProvider)
                    .subscribe({ jobAndCompany ->
                        view.setToastLong(false)
                        // These casts depend on the keys that JobCompanyCombiner writes.
                        val job: Job = jobAndCompany.get("job") as Job
                        val company: Company = jobAndCompany.get("company") as Company

                        this.job = job
                        this.company = company


                        // Runs after job and company are assigned, because it reads their blocked
                        // flags.
                        updateBlockState()

                        val logoPhoto = company.logo ?: Image()
                        view.showImage(logoPhoto)

                        notifyChange()

                        // Clearing first means repeated loads don't duplicate entries; job forms
                        // come before company forms.
                        formAdapter.forms.clear()
                        formAdapter.forms.addAll(job.forms)
                        formAdapter.forms.addAll(company.forms)
                        formAdapter.notifyDataSetChanged()


                        // The badge is fetched only after job and company have loaded
                        // successfully.
                        fetchInvitationsBadge()


                    }, { error ->
                        view.setToastLong(false)
                        view.toastMessage(error.process(context))
                    })


        } else {
            view.setToastLong(false)
            view.toastMessage("job or company id null")
        }
    }

    private fun fetchInvitationsBadge() {

        // On success the count goes through setBadgeCount; on failure an error toast is shown.
        invitationService.getInvitationsBadge(invitationId)
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({
                    setBadgeCount(it)
                }, {
                    view.toastMessage(it.process(context))
                })
    }




    val formAdapter = FormCardAdapter()


    /**
     * Two separate checks run in order, so the view gets two calls. For example, with the job not
     * blocked and the company blocked, it calls hideEmptyView and then showEmptyView.
     */
    private fun updateBlockState() {
        if (job.blocked) {
            view.showContent()
        } else {
            view.hideEmptyView()
        }
        if (company.blocked) {
            view.showEmptyView()
        } else {
            view.showProgress()
        }
    }

    // Toggles the job's blocked state and sends the change to the server
    override fun onCreate() {
        // Does nothing while job.id is null.
        if (job.id != null) {
            // The local flag and the view change before the server answers, and are not reverted
            // on error.
            // Only the requests run on the IO thread; the view and the flag change on the main one.
            val obs = Observable.just(job.blocked)
                    .flatMap({

                        // it is the blocked value captured when the chain is built; true sends an
                        // unblock request and false sends a block request.
                        if (it) {
                            view.hideEmptyView()
                            job?.blocked = !it
                            jobService.unblockJob(job.id!!).subscribeOnIo()

                        } else {
                            view.showContent()
                            job?.blocked = !it
                            jobService.blockJob(job.id!!).subscribeOnIo()
                        }
                    })

            // A successful response is passed to JobBlockLogger; an error becomes a toast.
            obs.observeOnMainThread()
                    .bindLifecycle(lifeCycleProvider)
                    .subscribe(JobBlockLogger.Companion::logResponse, {
                        view.toastMessage(it.process(context))
                    })
        }
    }

    override fun onDestroy() {
        view.showLoginPrompt()
    }


    override fun start() {
        // EventBus throws if the same object registers twice, so stop must run before start is
        // called again.
        EventBus.getDefault().register(this)

        // Long toasts stay on only during this load; every completion path switches them off.
        view.setToastLong(true)
        invitationService.getInvitation(invitationId)
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({ invitation: Invitation ->
                    this.invitation = invitation
                    // Only the "Interview" type binds data and fetches the job and company; any
                    // other type hides the content.
                    when (invitation.type) {
                        "Interview" -> {
                            bindInvitation(this.invitation)
                        }
                        else -> {
                            view.setToastLong(false)
                            view.hideContent()
                        }
                    }
                }, { error ->
                    view.setToastLong(false)
                    // Load errors go to showMessage2, not to a toast.
                    view.showMessage2(error.process(context))

                })

    }



    override fun pause() {

    }

    override fun stop() {
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        // Reapplies the view state from the flags currently held.
        updateBlockState()
    }

    // Toggles the company's blocked state and sends the change to the server
    override fun onPause() {
        // Follows the same order as onCreate: the view and the flag change first, and the request
        // runs on the IO thread.
        if (company.id != null) {
            val obs = Observable.just(company.blocked)
                    .flatMap({
                        if (it) {
                            view.showProgress()
                            company.blocked = !it
                            jobService.unblockCompany(company.id!!).subscribeOnIo()
                        } else {
                            view.showEmptyView()
                            company.blocked = !it
                            jobService.blockCompany(company.id!!).subscribeOnIo()
                        }
                    })

            obs.observeOnMainThread()
                    .bindLifecycle(lifeCycleProvider)
                    .subscribe(CompanyBlockLogger.Companion::logResponse, {
                        view.toastMessage(it.process(context))
                    })
        }
    }

    override fun onStop() {
        // Changes only the local object, with no request; notifyChange updates the bound views.
        invitation.accepted=true
        notifyChange()
    }




    /**
     * Returns the invitation id, which the event handlers compare against event ids.
     */
    override fun getErrorText(): String {
        return invitationId!!
    }

    override fun onToUpdateClick() {
        view.navigateBack()
    }

    override fun onNextTimeClick() {
        view.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event:InvitationEvent){
        // Refetches the badge for this invitation unless a reload is in progress.
        if(event.id == getErrorText() && !refreshing){
            fetchInvitationsBadge()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event:InvitationMessageReadEvent){
        // A read event for this invitation ends the refresh and resets the badge to zero.
        if(event.id == getErrorText()){
            refreshing=false
            setBadgeCount(0)
        }
    }




    override fun showDetail(){
        // Passes the current objects, which are still placeholders if loading has not finished.
        view.showInvitation(invitation, job, company)

    }

    override fun reloadInvitation(){
        // Sets refreshing first, so InvitationEvents arriving before the read event don't refetch
        // the badge.
        refreshing = true
        setBadgeCount(0)
        view.showCompanyInvitation(invitation, job, company)
    }


}

/*
 * Loads a job and its company together, exposes them as bindable fields and handles block, apply
 * and favorite actions for the detail view. handleIntent must run before start or any action,
 * because the ids it assigns are lateinit. start zips both requests through JobCompanyZipper, then
 * assigns job and company and calls notifyChange so data bindings reread them. Every request is
 * bound to lifeCycleProvider, runs on IO with results on the main thread, and turns errors into a
 * toast via process(context). The favorite field records which favorite request last succeeded,
 * for onFinish to report.
 */
package com.cynefen.up.job

import android.content.Intent
import android.databinding.BaseObservable
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.Application
import com.cynefen.up.R
import com.cynefen.up.data.entity.Image
import com.cynefen.up.data.entity.job.Company
import com.cynefen.up.data.entity.job.Job
import com.cynefen.up.data.source.JobService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import org.greenrobot.eventbus.EventBus
import rx.Observable

class JobDetailPresenter(
        private val context: Application,
        private val view: JobContract.JobContractView,
        private val jobService: JobService,
        private val lifeCycleProvider: LifecycleProvider) : BaseObservable(), JobContract.JobContractPresenter {

    var job: Job = Job()
    var company: Company = Company()

    /**
     * Reading either id before handleIntent throws UninitializedPropertyAccessException.
     */
    private lateinit var jobId: String
    private lateinit var companyId: String
    // false after a favorite request succeeds, true after a cancel request succeeds
    private var favorite = false

    override fun handleIntent(intent: Intent) {
        // A missing extra falls back to the literal "dummy", so both ids are always assigned once
        // this returns.
        jobId = intent.getStringExtra("JobActivity.EXTRA_JOB_ID") ?: "dummy"
        companyId = intent.getStringExtra("JobActivity.EXTRA_COMPANY_ID") ?: "dummy"
    }

    override fun onFinish() {
        // True only when the last successful request was a cancel, so the view is told this job's
        // favorite was removed.
        if (favorite) {
            view.notifyFavoriteCanceled(jobId)
        }
    }

    override fun toggleCompanyBlocked() {
        // Skipped when the company has no id; the flatMap reads company.id again with !!.
        company.id?.let {
            bindLifecycle(Observable.just(company.blocked)
                    .flatMap { isBlocked ->
                        if (isBlocked) {
                            view.showLoading()
                            // The local flag is flipped before the request is sent and is not
                            // restored in the error handler.
                            company.blocked = !isBlocked
                            jobService.unblockCompany(company.id!!).subscribeOnIo()
                        } else {
                            view.hideLoading()
                            company.blocked = !isBlocked
                            jobService.blockCompany(company.id!!).subscribeOnIo()
                        }
                    }
                    .observeOnMainThread(), lifeCycleProvider)
                    .subscribe(CompanyBlockLogger, {
                        view.toastMessage(it.process(context))
                    })
        }
    }

    override fun start() {
        view.showProgress(true)
        val jobObservable = jobService.getJob(jobId)
        val companyObservable = jobService.getCompany(companyId)
        // zip emits once, after both requests have emitted; an error from either goes to the error
        // handler instead.
        bindLifecycle(Observable.zip(jobObservable, companyObservable, JobCompanyZipper)
                .subscribeOnIo()
                .observeOnMainThread(), lifeCycleProvider)
                .subscribe({ map ->
                    view.showProgress(false)
                    // These casts rely on the keys that JobCompanyZipper puts in the map.
                    job = map["job"] as Job
                    company = map["company"] as Company
                    view.setImage(company.logo ?: Image())
                    // Called after logo is set and both fields are assigned, so bindings see the
                    // new job and company together.
                    notifyChange();
                    job.contentUrl?.let {
                        view.setPrimaryText(it)
                    }
                    // For example, job.blocked true calls showEmpty and false calls showError;
                    // company.blocked picks hideLoading or showLoading below the same way.
                    if (job.blocked) {
                        view.showEmpty()
                    } else {
                        view.showError()
                    }
                    if (company.blocked) {
                        view.hideLoading()
                    } else {
                        view.showLoading()
                    }
                }, {
                    view.showProgress(false)
                    view.toastMessage(it.process(context))
                })


    }

    override fun pause() {
    }

    override fun stop() {
    }

    override fun onBack() {
        // Same flip-then-request pattern as toggleCompanyBlocked, using job.blocked and the job
        // block endpoints.
        job.id?.let {
            bindLifecycle(Observable.just(job.blocked)
                    .flatMap { isBlocked ->
                        if (isBlocked) {
                            view.showError()
                            job.blocked = !isBlocked;
                            jobService.unblockJob(job.id!!).subscribeOnIo()
                        } else {
                            view.showEmpty()
                            job.blocked = !isBlocked
                            jobService.blockJob(job.id!!).subscribeOnIo()
                        }
                    }
                    .observeOnMainThread(), lifeCycleProvider)
                    .subscribe(JobBlockLogger, {
                        view.toastMessage(it.process(context))
                    })
        }
    }

    override fun onRetry() {
        view.showProgress(true)
        bindLifecycle(jobService.applyJob(jobId)
                .subscribeOnIo()
                .observeOnMainThread(), lifeCycleProvider)
                .subscribe({
                    view.showProgress(false)
                    // applied is set only after the request succeeds, then ApplyEvent is posted on
                    // the default EventBus for any other subscribers.
                    job.applied = true;
                    notifyChange();
                    EventBus.getDefault().post(ApplyEvent(jobId))
                    view.toastResource(R.string.text_apply_success)
                }, {
                    view.showProgress(false)
                    view.toastMessage(it.process(context))
                });
    }

    override fun applyJob() {
        // A null appPatterns or null tips gives an empty hint.
        view.setHint(context.appPatterns?.jobApplyTips ?: "")
    }

    override fun favoriteJob() {
        // The star is updated before the request and is not reverted if it fails; only the error
        // toast appears.
        job.favorite = true
        notifyChange()
        bindLifecycle(jobService.favoriteJob(jobId)
                .subscribeOnIo()
                .observeOnMainThread(), lifeCycleProvider)
                .subscribe({ favorite = false }, {
                    view.toastMessage(it.process(context))
                })
    }

    override fun unfavoriteJob() {
        job.favorite = false
        notifyChange()
        bindLifecycle(jobService.cancelFavoriteJob(jobId)
                .subscribeOnIo()
                .observeOnMainThread(), lifeCycleProvider)
                .subscribe({
                    // Marks the cancel as the last successful request, so onFinish calls
                    // notifyFavoriteCanceled.
                    favorite = true
                }, {
                    view.toastMessage(it.process(context))
                })
    }
}

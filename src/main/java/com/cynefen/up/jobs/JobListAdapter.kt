/*
 * Serves as both the RecyclerView adapter for job cards and the jobs presenter, loading job lists
 * from JobService and reporting to JobsContract.View2. start registers on the default EventBus and
 * loads the first list, and stop unregisters. onDetach appends the next page behind a footer with
 * a half-second minimum delay, and pause reloads the whole list once if an event has flagged it
 * since the last reload. Every Rx result is delivered on the main thread and bound to
 * lifeCycleProvider, so jobs is changed only on the main thread.
 */
package com.cynefen.up.jobs

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.config.ValidationConfig
import com.cynefen.up.data.entity.job.ListDTO
import com.cynefen.up.data.source.JobService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.job.ApplyEvent
import com.cynefen.up.ui.widget.FooterAdapter
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.functions.Func2
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class JobListAdapter(
        private val context: Context,
        private val view: JobsContract.View2,
        private val jobService: JobService,
        private val lifeCycleProvider: LifecycleProvider
) : FooterAdapter(),
        JobsContract.Presenter {

    /**
     * Backs every content row; a content position is used directly as an index here.
     */
    private val jobs: MutableList<ListDTO> = ArrayList(0)

    /**
     * Set once a page returns fewer than maxLength items, and reset by every loadJobs so paging
     * can resume after a reload.
     */
    private var allLoaded = false

    override fun getContentCount(): Int = jobs.size

    override fun getContentViewType(position: Int): Int = jobViewType

    /**
     * Any view type other than jobViewType yields a null holder.
     */
    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            jobViewType -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_job_card, parent, false)
                viewHolder = JobViewHolder(itemView, context, this)
            }
        }
        return viewHolder
    }

    override fun loadJob(data: ListDTO) {
        // Nothing is shown unless both ids are present.
        if (data.job_id != null && data.company_id != null) {
            view.showCompanyInfo(data.job_id!!, data.company_id!!)
        }
    }

    override fun onAttach() {
        loadJobs(false)
    }

    /**
     * Set by string events and cleared by pause, so several events before one pause cause only one
     * reload.
     */
    private var needReload: Boolean = false

    /**
     * start uses the default true and so calls view.onRefresh first, while onAttach passes false
     * to skip it. Success replaces the list rather than appending, and an empty result calls
     * showLoading2 and leaves the apply button hidden.
     */
    private fun loadJobs(reload: Boolean = true) {
        allLoaded = false
        if (reload) {
            view.onRefresh()
        }
        jobService.getJobs()
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({
                    view.hideApplyButton()
                    jobs.clear()
                    jobs.addAll(it)
                    notifyDataSetChanged()
                    if (it.isEmpty()) {
                        view.showLoading2()
                    } else {
                        view.showApplyButton()
                    }
                },{
                    view.hideLoading2()
                    view.hideApplyButton()
                    view.toastMessage(it.process(context))
                })
    }

    // keeps only the loaded jobs from the zipped pair
    object JobListSelector : Func2<Long, List<ListDTO>, List<ListDTO>> {
        /**
         * Drops the timer tick; since zip waits for both sources, the page arrives no sooner than
         * 500 ms.
         */
        override fun call(time: Long?, list: List<ListDTO>?): List<ListDTO>? = list
    }


    override fun onDetach() {
        // Skips when nothing is loaded yet or the last page came back short.
        if (!jobs.isEmpty() && !allLoaded) {
            showFooter()
            Observable.zip(Observable.timer(500, TimeUnit.MILLISECONDS),
                    jobService.getJobs(jobs.size, ValidationConfig.INSTANCE.maxLength),
                    JobListSelector)
                    .subscribeOnIo()
                    .observeOnMainThread()
                    .bindLifecycle(lifeCycleProvider)
                    .subscribe({
                        hideFooter()
                        jobs.addAll(it)
                        notifyDataSetChanged()
                        // Example: with 20 jobs loaded and maxLength 20, the request starts at
                        // offset 20; if 7 come back, allLoaded becomes true and later calls stop
                        // paging.
                        if (it.size < ValidationConfig.INSTANCE.maxLength) {
                            allLoaded = true
                        }
                    }, {
                        hideFooter()
                        view.toastMessage(it.process(context))
                    })
        }
    }

    override fun start() {
        // Registering before the load means events posted during the first load are already
        // received.
        EventBus.getDefault().register(this)
        loadJobs()
    }

    override fun pause() {
        if (needReload) {
            needReload = false
            loadJobs(true)
        }
    }

    override fun stop() {
        EventBus.getDefault().unregister(this)
    }

    override fun onApply() {
        view.showError()
    }

    override fun onViewed() {
        view.finishView()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            jobViewType -> {
                (holder as JobViewHolder).bind(jobs[position])
            }
        }
    }

    companion object {
        /**
         * The single fixed view type returned for every content row.
         */
        private var jobViewType         = 2436
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ApplyEvent) {
        // Only the first job with a matching id is marked; an unknown id changes nothing.
        val index = jobs.indexOfFirst { it.job_id == event.jobId }
        if (index >= 0) {
            jobs[index].applied = true
            notifyItemChanged(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        // Any of these four strings flags a reload for the next pause call; every other string is
        // ignored.
        when (event) {
            "FORM_EDITED_EVENT" -> needReload = true
            "FORM_DELETE_EVENT" -> needReload = true
            "FORM_CREATED_EVENT" -> needReload = true

            "expect_job_category_changed" -> needReload = true

        }
    }

}

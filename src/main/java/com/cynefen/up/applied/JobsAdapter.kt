/*
 * Acts as both the list adapter and the presenter for the applied-jobs screen. It fetches applied
 * jobs from JobService on the IO thread, handles results on the main thread for as long as the
 * lifecycle binding allows, and keeps them in jobs for display through FooterAdapter. start and
 * onRefresh replace the whole list. onLoadMore appends the next page, using the created_at value
 * of the last row as the cursor. Clicking a row goes from JobViewHolder through onJobClicked to
 * view.showMessage.
 */
package com.cynefen.up.applied

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.bindView
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.data.entity.Image
import com.cynefen.up.data.entity.job.ListDTO
import com.cynefen.up.data.source.JobService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.R
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import com.cynefen.up.ui.widget.FooterAdapter
import com.cynefen.up.util.ImageLoader
import com.cynefen.up.config.ValidationConfig
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.dimen
import org.jetbrains.anko.onClick
import rx.Observable

class JobsAdapter(
        private val context: Context,
        private val view: AppliedContract.AppliedView,
        private val jobService: JobService,
        private val lifeCycleProvider: LifecycleProvider
) : FooterAdapter(), AppliedContract.AppliedPresenter {

    /**
     * Full loads clear and refill this list, and pages append to it. onBindViewHolder reads it
     * directly by adapter position.
     */
    private val jobs = ArrayList<ListDTO>(0)
    // Set once a page comes back shorter than the page size; stops further load-more requests.
    private var loading: Boolean = false


    override fun getContentCount(): Int = jobs.size

    override fun getContentViewType(position: Int): Int = jobViewType

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            jobViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_job, parent, false)
                JobViewHolder(view, context)
            }
            else -> null
        }
    }

    /**
     * A row missing either id does nothing when clicked.
     */
    fun onJobClicked(data: ListDTO) {
        val jobId = data.job_id
        val companyId = data.company_id
        if (jobId != null && companyId != null) {
            view.showMessage(jobId, companyId)
        }
    }

    override fun onRefresh() {
        loadJobs(false)
    }

    private fun loadJobs(showDialog: Boolean) {
        // Every full load clears the end-of-list flag, so paging can start again after a refresh.
        loading = false
        if (showDialog) {
            view.showJobList()
        }
        jobService.getAppliedJobs()
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({
                    jobsResult ->
                    view.showCompanyList()
                    // The whole list is replaced, not merged, so rows that are no longer applied
                    // drop out.
                    jobs.clear()
                    jobs.addAll(jobsResult)
                    notifyDataSetChanged()
                    // An empty result makes the activity show its no-result text, while a
                    // non-empty one hides both texts.
                    if (jobsResult.isEmpty()) {
                        view.hideLoading()
                    } else {
                        view.showLoading()
                    }
                }, {
                    t ->
                    view.showCompanyList()
                    view.showEmptyState()
                    view.toastMessage(t.process(context))
                })
    }

    override fun onLoadMore() {
        // Paging needs at least one row to give a cursor, and stops once a short page has set
        // loading.
        if (jobs.isNotEmpty() && !loading) {
            val timestamp = jobs.last().created_at
            // If the last row has no created_at, nothing happens and no footer is shown.
            if (timestamp != null) {
                val cTimestamp = timestamp
                showFooter()
                val delay = Observable.timer(500, TimeUnit.MILLISECONDS)
                val actual = jobService.getAppliedJobs(cTimestamp, true, ValidationConfig.INSTANCE.maxLength)
                // zip emits only after both sources have emitted, so the footer stays up for at
                // least 500 ms. A 120 ms request lands at 500 ms, and a 900 ms request lands at
                // 900 ms. JobIdSelector keeps only the jobs.
                val result = Observable.zip(delay, actual, JobIdSelector)
                result.subscribeOnIo()
                        .observeOnMainThread()
                        .bindLifecycle(lifeCycleProvider)
                        .subscribe({
                            jobsResult ->
                            hideFooter()
                            jobs.addAll(jobsResult)
                            notifyDataSetChanged()
                            // maxLength is sent with the request and also serves here as the page
                            // size. With a limit of 20, a page of 7 rows marks the end of the
                            // list, and later scrolls do nothing until loadJobs runs again.
                            if (jobsResult.size < ValidationConfig.INSTANCE.maxLength) {
                                loading = true
                            }
                        }, { t ->
                            hideFooter()
                            // loading is left unchanged on failure, so the next scroll to the end
                            // tries the same page again.
                            view.toastMessage(t.process(context))
                        })

            }
        }
    }

    override fun start() {
        // Only this first load turns on the spinner.
        loadJobs(true)
    }

    override fun pause() {

    }

    override fun stop() {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only positions whose view type is jobViewType are bound here.
        if (getItemViewType(position) == jobViewType) {
            (holder as JobViewHolder).bind(jobs[position])
        }
    }

    /**
     * The class is inner so that a click can reach the adapter's onJobClicked.
     */
    private inner class JobViewHolder(v: View, private val context: Context) : RecyclerView.ViewHolder(v) {
        private val imageIv by bindView<ImageView>(R.id.iv_image)
        private val titleTv by bindView<TextView>(R.id.tv_title)
        private val subtitleTv by bindView<TextView>(R.id.tv_subtitle)
        private val atTv by bindView<TextView>(R.id.tv_at)

        var job: ListDTO? = null
            private set

        init {
            // The listener is set once per holder and reads job when the row is clicked, so a
            // recycled holder reports the job it was bound to last.
            v.onClick({
                val job1 = job
                if (job1 != null) {
                    onJobClicked(job1)
                }
            })
        }

        fun bind(data: ListDTO) {
            job = data
            // A missing image is replaced by a default Image, so both branches below always have
            // an object to load.
            val image = data.image ?: Image()
            when (image.from) {
                "qiniu" -> {
                    val uri = image.toQiniuResizedUri(context.dimen(R.dimen.invitations_image_size),
                            context.dimen(R.dimen.invitations_image_size))
                    // If no resized URI can be built, the image goes through the plain loader, so
                    // the row never keeps the previous job's picture.
                    (uri?.let { ImageLoader.instance.loadUri(it, context) } ?: ImageLoader.instance.loadImage(image, context))
                            .placeholder(R.drawable.pic_up_logo_grey_70dp)
                            .error(R.drawable.pic_up_logo_grey_70dp)
                            .into(imageIv)
                }
                else -> ImageLoader.instance
                        .loadImage(image, context)
                        .placeholder(R.drawable.pic_up_logo_grey_70dp)
                        .error(R.drawable.pic_up_logo_grey_70dp)
                        .into(imageIv)
            }
            titleTv.text = data.title
            subtitleTv.text = data.subtitle
            atTv.text = data.at
        }
    }

    companion object {
        /**
         * create and bind both check this single value, so every content row maps to
         * JobViewHolder.
         */
        private val jobViewType = 2437
    }

}

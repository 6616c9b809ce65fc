/*
 * Holds the favorite-jobs list and serves both as its RecyclerView adapter and as the presenter
 * the activity drives. start loads the first page with the spinner shown, and loadFavorites
 * reloads it without the spinner. refreshFavorites appends the next page, keyed on the last job's
 * created_at, while a footer shows for at least 500 ms. Each result replaces or extends jobs and
 * tells the view which status text to show. A tap on a row goes through onJobClicked to the view,
 * and removeFavorite drops a job by its id.
 */
package com.cynefen.up.favorite

import android.content.Context
import android.support.v7.widget.RecyclerView.ViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.bindView
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.config.ValidationConfig
import com.cynefen.up.data.entity.Image
import com.cynefen.up.data.entity.job.ListDTO
import com.cynefen.up.data.source.JobService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.ui.widget.FooterAdapter
import com.cynefen.up.util.ImageLoader
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import org.jetbrains.anko.dimen
import org.jetbrains.anko.onClick
import rx.Observable
import rx.functions.Func2
import java.util.concurrent.TimeUnit

class FavoriteJobsAdapter(private val context: Context,
                          private val view: FavoriteContract.FavoriteView,
                          private val jobService: JobService,
                          private val lifeCycleProvider: LifecycleProvider)
    : FooterAdapter(), FavoriteContract.FavoritePresenter {

    /**
     * View types
     */
    companion object {

        /**
         * The one view type for content rows; getContentViewType returns it for every position.
         */
        private var jobItemType: Int = 2437

    }

    /**
     * Loaded favorites in display order; a content position indexes straight into this list.
     */
    private val jobs = ArrayList<ListDTO>(0)
    /**
     * Set when a page comes back short, which stops paging until loadFavorites(false or true)
     * clears it.
     */
    private var allLoaded = false

    override fun getContentCount(): Int = jobs.size

    override fun getContentViewType(position: Int): Int {
        return jobItemType
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder? {
        var viewHolder: ViewHolder? = null
        if (viewType == jobItemType) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_job, parent, false)
            viewHolder = JobViewHolder(itemView, context)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only job-type positions are bound here, and only they read from jobs.
        if (getItemViewType(position) == jobItemType) {
            val viewHolder = holder as JobViewHolder
            viewHolder.bind(jobs[position])
        }
    }

    private inner class JobViewHolder(v: View,
                                      private val context: Context) : ViewHolder(v) {

        private val imageIv : ImageView by bindView(R.id.iv_image)
        private val titleTv: TextView by bindView(R.id.tv_title)
        private val subtitleTv: TextView by bindView(R.id.tv_subtitle)
        private val atTv: TextView by bindView(R.id.tv_at)

        /**
         * The item bound last, read by the click listener so that a recycled holder opens whatever
         * it now shows.
         */
        var job: ListDTO? = null
            private set

        init {
            // Opens the job details of the bound item on click
            v.onClick { _ ->
                job?.let { this@FavoriteJobsAdapter.onJobClicked(it) }
            }
        }

        fun bind(data: ListDTO) {
            job = data
            // A missing image becomes an empty Image, so the loader always receives an Image.
            val image = data.image ?: Image()
            val from = image.from
            if (from != null) {
                // Only the "qiniu" source asks for a resized square, with the same dimen used for
                // width and height. Other or null sources load the image as is, and every branch
                // uses the same placeholder and error drawable.
                when (from) {
                    "qiniu" -> {
                        val width = context.dimen(R.dimen.invitations_image_size)
                        val height = context.dimen(R.dimen.invitations_image_size)
                        val qiniuUri = image.toQiniuResizedUri(width, height)
                        // Falls back to loadImage when no resized uri comes back.
                        (qiniuUri?.let { ImageLoader.instance.loadUri(it, context) } ?: ImageLoader.instance.loadImage(image, context))
                                .placeholder(R.drawable.pic_up_logo_grey_70dp)
                                .error(R.drawable.pic_up_logo_grey_70dp)
                                .into(imageIv)
                    }
                    else -> {
                        ImageLoader.instance.loadImage(image, context)
                                .placeholder(R.drawable.pic_up_logo_grey_70dp)
                                .error(R.drawable.pic_up_logo_grey_70dp)
                                .into(imageIv)
                    }
                }
            } else {
                ImageLoader.instance.loadImage(image, context)
                        .placeholder(R.drawable.pic_up_logo_grey_70dp)
                        .error(R.drawable.pic_up_logo_grey_70dp)
                        .into(imageIv)
            }
            titleTv.text = data.title
            subtitleTv.text = data.subtitle
            atTv.text = data.at
        }
    }

    fun onJobClicked(data: ListDTO) {
        // A job without a job id or a company id does nothing on tap.
        if (data.job_id != null && data.company_id != null) {
            view.showDialog(data.job_id!!, data.company_id!!)
        }
    }

    override fun removeFavorite(jobId: String) {
        // Removes only the first job with that id, and an unknown id changes nothing. If the list
        // ends up empty, hideLoading still runs, so the no-result text appears.
        val index = jobs
                .indexOfFirst { job -> job.job_id == jobId }
        if (index >= 0) {
            jobs.removeAt(index)
            this@FavoriteJobsAdapter.notifyItemRemoved(index)
        }
        if (jobs.isEmpty()) {
            this@FavoriteJobsAdapter.view.hideLoading()
        }
    }

    override fun loadFavorites() {
        loadFavorites(false)
    }

    override fun refreshFavorites() {
        // No paging on an empty list or once allLoaded is set. A last job without created_at also
        // stops paging, because that value is the cursor for the next page.
        if (!this.jobs.isEmpty() && !allLoaded) {
            val jobs = this.jobs.last()
            val createdAt = jobs.created_at
            if (createdAt != null) {
                val from = createdAt.toLong()
                showFooter()
                // zip emits only after both sources have emitted, so the footer stays up at least
                // 500 ms even when the reply is faster; ResultSelector drops the timer's value.
                val timer = Observable.timer(500L, TimeUnit.MILLISECONDS)
                Observable.zip(
                        timer,
                        jobService.getFavoriteJobs(from, true, ValidationConfig.INSTANCE.maxLength),
                        ResultSelector)
                        .subscribeOnIo()
                        .observeOnMainThread()
                        .bindLifecycle(lifeCycleProvider)
                        .subscribe({ jobs ->
                            hideFooter()
                            this.jobs.addAll(jobs)
                            notifyDataSetChanged()
                            // A page shorter than maxLength ends paging; for example, 7 rows when
                            // maxLength is 20 sets allLoaded.
                            if (jobs.size < ValidationConfig.INSTANCE.maxLength) {
                                this.allLoaded = true
                            }
                        }, { error ->
                            hideFooter()
                            // allLoaded is left as it was, so the next scroll near the end tries
                            // the same page again.
                            view.toastMessage(error.process(context))
                        })
            }
        }
    }

    private fun loadFavorites(refresh: Boolean) {
        // A full reload clears allLoaded so that paging can resume.
        this.allLoaded = false
        if (refresh) {
            // Only start passes true; on a user swipe the SwipeRefreshLayout already shows its own
            // spinner.
            this.view.showEmpty()
        }
        jobService.getFavoriteJobs()
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({ jobs ->
                    this.view.showContent()
                    // Replaces the whole list, so any pages loaded earlier are dropped.
                    this.jobs.clear()
                    this.jobs.addAll(jobs)
                    this.notifyDataSetChanged()
                    if (jobs.isNotEmpty()) {
                        this.view.showLoading()
                    } else {
                        this.view.hideLoading()
                    }

                }, { error  ->
                    this.view.showContent()
                    this.view.showError()
                    this.view.toastMessage(error.process(context))
                })
    }

    override fun start() {
        loadFavorites(true)
    }

    /**
     * Nothing to do here; each request is bound to lifeCycleProvider instead.
     */
    override fun pause() = Unit

    override fun stop() = Unit

    // Keeps only the loaded jobs, the timer just delays them
    private object ResultSelector : Func2<Long, List<ListDTO>, List<ListDTO>> {

        override fun call(l: Long, jobsList: List<ListDTO>): List<ListDTO> {
            return jobsList
        }

    }

}

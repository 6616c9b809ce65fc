/*
 * Feeds a RecyclerView with blocked jobs, each shown as a title and subtitle, and switches a
 * shared container between its list, empty and error views. The jobs list is the single source of
 * rows: setJobs replaces it, addJobs appends, removeJob drops one entry, and each is paired with
 * its notify call. Taps on a row go through its holder to the presenter's onJobSelected.
 */
package com.cynefen.up.blocklist

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.bindView
import com.cynefen.up.R
import com.cynefen.up.data.entity.job.BlockJob
import com.cynefen.up.ui.widget.FooterAdapter
import com.cynefen.up.util2.ViewUtils
import org.jetbrains.anko.onClick

class JobBlockAdapter(
        private val context: Context,
        private val container: View,
        private val presenter: BlocklistContract.BlockEditView,
        private val jobs: MutableList<BlockJob> = ArrayList()) : FooterAdapter() {

    /**
     * The only type returned for content rows; binding is skipped for any row reporting another
     * type.
     */
    companion object {
        private val VIEW_TYPE: Int = 324
    }

    /**
     * Resolved from container only when first touched, so the three views must exist under
     * container by the first show call.
     */
    private val recyclerView: RecyclerView by lazy {
        container.findViewById(R.id.rv_content) as RecyclerView
    }

    private val noResultTv: TextView by lazy {
        container.findViewById(R.id.tv_no_result) as TextView
    }

    private val errorTv: TextView by lazy {
        container.findViewById(R.id.tv_error) as TextView
    }

    override fun getContentCount(): Int =
        jobs.size

    override fun getContentViewType(position: Int): Int {
        return VIEW_TYPE
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_region_multi_line, parent, false)
        return JobViewHolder(context, itemView, presenter)
    }

    /**
     * Position indexes jobs directly, so content rows are assumed to map one to one from position
     * zero.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE) {
            (holder as JobViewHolder).bind(jobs[position])
        }
    }

    /**
     * Lookup is by id; the job must be in the list, because a miss gives -1 and removeAt throws.
     * Only the empty case switches views here.
     */
    fun removeJob(job: BlockJob) {
        val index = jobs.indexOfFirst { it.id == job.id }
        jobs.removeAt(index)
        notifyItemRemoved(index)
        if (jobs.isEmpty()) {
            showEmpty()
        }
    }

    fun setJobs(data: List<BlockJob>) {
        jobs.clear()
        jobs.addAll(data)
        notifyDataSetChanged()
        if (data.isEmpty()) {
            showEmpty()
        } else {
            showContent()
        }
    }


    private fun showContent() {
        ViewUtils.show(recyclerView)
        ViewUtils.gone(noResultTv)
        ViewUtils.gone(errorTv)
    }

    private fun showEmpty() {
        ViewUtils.gone(recyclerView)
        ViewUtils.show(noResultTv)
        ViewUtils.gone(errorTv)
    }

    fun showError() {
        ViewUtils.gone(recyclerView)
        ViewUtils.gone(noResultTv)
        ViewUtils.show(errorTv)
    }

    /**
     * Does not call showContent; with 5 jobs and 3 new ones, positions 5 to 7 are announced as
     * inserted.
     */
    fun addJobs(data: List<BlockJob>) {
        val insertPosition = jobs.size
        jobs.addAll(data)
        notifyItemRangeInserted(insertPosition, data.size)
    }

    class JobViewHolder(
            private val context: Context,
            itemView: View,
            presenter: BlocklistContract.BlockEditView) : RecyclerView.ViewHolder(itemView) {

        /**
         * Reads job when tapped rather than when bound, so rebinding needs no new listener; job is
         * null until bind, and such taps are ignored.
         */
        init {
            itemView.onClick {
                job?.apply {
                    presenter.onJobSelected(this)
                }
            }
        }

        val title: TextView by bindView(R.id.title)
        val subtitle: TextView by bindView(R.id.subtitle)

        private var job: BlockJob? = null

        fun bind(job: BlockJob) {
            this.job = job
            title.text = job.title
            subtitle.text = job.subtitle

        }

    }
}

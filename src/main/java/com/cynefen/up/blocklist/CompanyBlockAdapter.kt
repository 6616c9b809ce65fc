/*
 * Feeds a RecyclerView with blocked companies and switches a shared container between its list,
 * empty and error views. Each change to the backing list is followed by the matching notify call
 * before any view switch. Each row's holder passes taps on its bound company to the presenter.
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
import com.cynefen.up.data.entity.job.BlockCompany
import com.cynefen.up.ui.widget.FooterAdapter
import com.cynefen.up.util2.ViewUtils
import org.jetbrains.anko.onClick

class CompanyBlockAdapter(
        private val context: Context,
        private val container: View,
        private val presenter: BlocklistContract.BlockEditView,
        private val companies: MutableList<BlockCompany> = ArrayList()) : FooterAdapter() {

    /**
     * Every content row reports this type, and onBindViewHolder binds only rows that carry it.
     */
    companion object {
        private val VIEW_TYPE: Int = 325
    }

    /**
     * Looked up lazily in container on first use, so container must hold these ids when a show
     * method first runs.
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
        companies.size

    override fun getContentViewType(contentPosition: Int): Int {
        return VIEW_TYPE
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_city_single_line, parent, false)
        return CompanyViewHolder(context, itemView, presenter)
    }

    /**
     * The adapter position is used directly as the list index, so the row at position 2 shows
     * companies[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE) {
            (holder as CompanyViewHolder).bind(companies[position])
        }
    }

    /**
     * Matches by id, not by reference; the company must be present, since a miss gives index -1
     * and removeAt then throws.
     */
    fun removeCompany(company: BlockCompany) {
        val index = companies.indexOfFirst { it.id == company.id }
        companies.removeAt(index)
        notifyItemRemoved(index)
        if (companies.isEmpty()) {
            showEmpty()
        }
    }

    fun setCompanies(data: List<BlockCompany>) {
        companies.clear()
        companies.addAll(data)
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
     * Appends without touching visibility, so an empty view shown earlier stays shown; with 3
     * items and 2 added, rows 3 and 4 are announced as inserted.
     */
    fun addCompanies(data: List<BlockCompany>) {
        val insertPosition = companies.size
        companies.addAll(data)
        notifyItemRangeInserted(insertPosition, data.size)
    }

    class CompanyViewHolder(
            private val context: Context,
            itemView: View,
            presenter: BlocklistContract.BlockEditView) : RecyclerView.ViewHolder(itemView) {

        /**
         * The listener is set once and reads company at tap time, so a recycled holder reports its
         * latest bound item, and a tap before any bind does nothing.
         */
        init {
            itemView.onClick {
                company?.apply {
                    presenter.onCompanySelected(this)
                }
            }
        }

        val title: TextView by bindView(R.id.title)

        private var company: BlockCompany? = null

        fun bind(company: BlockCompany) {
            this.company = company
            title.text = company.title
        }

    }
}

/*
 * Presenter of the university search screen and adapter of its list in one object. Each input
 * trims and stores the text and queries the service off the main thread. An answer for the
 * still-current text replaces the list, and an error goes to the view as a toast. The list is
 * empty while the text is empty; otherwise it shows the matches and then one feedback row that
 * opens the web page for the account's uid. Tapping a match hands it to the view.
 */
package com.cynefen.up.university

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.data.entity.University
import com.cynefen.up.data.source.AccountService
import com.cynefen.up.data.source.UniversityService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo

/**
 * Presenter and list adapter: the universities found for the current text, then one feedback row
 * (shown once there is text).
 */
class SelectUniversityAdapter(private val context: Context, private val view: SelectUniversityContract.View,
        private val accountService: AccountService, private val universityService: UniversityService,
        private val lifecycleProvider: LifecycleProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SelectUniversityContract.Presenter {

    private val universities = ArrayList<University>()
    /**
     * Blank input trims to empty, which makes getItemCount return 0.
     */
    private var text: String = ""

    override fun start(intent: Intent) {
    }

    override fun loadUniversities() {
        // Captured now, so the answer can be compared with the text current when it arrives.
        val keyword = text
        universityService.getUniversities(keyword).subscribeOnIo().observeOnMainThread().bindLifecycle(lifecycleProvider).subscribe({
            // A late answer for an older text is dropped.
            if (keyword == text) {
                universities.clear()
                universities.addAll(it)
                notifyDataSetChanged()
            }
        }, {
            // Errors are not checked against the text, so a failed older query still shows its
            // message.
            view.toastMessage(it.process(context))
        })
    }

    override fun inputText(text: CharSequence) {
        this.text = text.toString().trim()
        loadUniversities()
    }

    /**
     * Submitting behaves as typing: the same trim and reload.
     */
    override fun searchUniversity(text: CharSequence) = inputText(text)

    override fun stop() {
    }

    /**
     * One extra for the feedback row: 3 matches give 4 rows, and none gives just the feedback row.
     */
    override fun getItemCount() = if (text.isEmpty()) 0 else universities.size + 1

    /**
     * The feedback row sits at position universities.size, right after the last match.
     */
    override fun getItemViewType(position: Int) = if (position < universities.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            return UniversityHolder(inflater.inflate(R.layout.item_region_multi_line, parent, false))
        }
        // The feedback row's title and click are set once here; onBindViewHolder leaves it alone.
        val itemView = inflater.inflate(R.layout.item_select_region_feedback_single_line, parent, false)
        (itemView.findViewById(R.id.title) as TextView).setText(R.string.text_feedback_for_no_university)
        // The uid is read when the row is clicked, not when it is created.
        itemView.setOnClickListener { view.openWebPage(accountService.uid) }
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UniversityHolder) holder.bind(universities[position])
    }

    inner class UniversityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title = itemView.findViewById(R.id.title) as TextView
        private val subtitle = itemView.findViewById(R.id.subtitle) as TextView
        /**
         * Null until bind, so a click before binding does nothing.
         */
        private var university: University? = null

        init {
            itemView.setOnClickListener { university?.let { view.onUniversitySelected(it) } }
        }

        fun bind(university: University) {
            this.university = university
            title.text = university.name
            subtitle.text = university.nameForSearch
            subtitle.visibility = if (university.nameForSearch.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}

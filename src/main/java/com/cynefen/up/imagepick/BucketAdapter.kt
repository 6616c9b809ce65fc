/*
 * Feeds a list of Bucket entries to an AdapterView such as a Spinner, one row per bucket showing
 * its name and count. The list can be swapped at runtime through setBuckets. getView reuses
 * recycled rows by keeping a ViewHolder in each row's tag.
 */
package com.cynefen.up.imagepick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.cynefen.up.R
import com.cynefen.up.data.common.media.Bucket

class BucketAdapter(data: List<Bucket>) : BaseAdapter() {

    private var buckets = data

    private class ViewHolder(view: View) {
        val nameView: TextView = view.findViewById(R.id.tv_name) as TextView
        val countView: TextView = view.findViewById(R.id.tv_count) as TextView
    }

    /**
     * Replaces the whole list reference and notifies observers, so the attached view asks for
     * getCount and getView again.
     */
    fun setBuckets(buckets: List<Bucket>) {
        this.buckets = buckets
        notifyDataSetChanged()
    }

    fun getBucketItem(position: Int) = buckets[position]

    fun getBucket(position: Int) = buckets[position]

    override fun getCount() = buckets.size

    override fun getItem(position: Int) = getBucketItem(position)

    /**
     * The row id is the bucket's own id, not its position.
     */
    override fun getItemId(position: Int) = buckets[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var rowView = convertView
        val holder: ViewHolder
        // A new row is inflated only when there is no recycled view, and its holder is stored in
        // the tag so later reuse skips the findViewById lookups.
        if (rowView == null) {
            rowView = LayoutInflater.from(parent.context).inflate(R.layout.image_picker_bucket_item, parent, false)!!
            holder = ViewHolder(rowView)
            rowView.tag = holder
        } else {
            holder = rowView.tag as ViewHolder
        }
        holder.nameView.text = buckets[position].name
        holder.countView.text = buckets[position].count.toString()
        return rowView;
    }

}

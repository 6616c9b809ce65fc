/*
 * Renders one Category as a row of the tree: the supplied layout is inflated, the category name is
 * shown, and an expand arrow appears only for categories that have children. The tree calls toggle
 * as the node opens or closes, and toggle turns that arrow to match.
 */
package com.cynefen.up.jobcategory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cynefen.up.R
import com.cynefen.up.data.entity.job.Category
import com.cynefen.up.util2.ViewUtils

/**
 * 岗位类别树目录viewer
 */
class CategoryViewer(context: Context, private val layoutId: Int) : com.unnamed.b.atv.model.TreeNode.BaseNodeViewHolder<Category>(context) {
    override fun getContainerStyle(): Int {
        return R.style.TreeNodeStylePaddingDivided
    }

    private var valueView: TextView? = null
    private var expandIcon: ImageView? = null
    private var node: com.unnamed.b.atv.model.TreeNode? = null
    
    override fun createNodeView(node: com.unnamed.b.atv.model.TreeNode, value: Category): View {
        this.node = node
        // With a null parent and attachToRoot false, the inflated view is returned detached for
        // the tree to add, and its root layout params are ignored.
        val view = LayoutInflater.from(context).inflate(layoutId, null, false)
        valueView = view.findViewById(R.id.node_value) as TextView
        valueView!!.text = value.name
        expandIcon = view.findViewById(R.id.iv_expandable) as ImageView
        // A leaf category has nothing to expand, so its arrow is hidden.
        if (value.children.isEmpty()) {
            ViewUtils.gone(expandIcon!!)
        } else {
            ViewUtils.show(expandIcon!!)
        }
        return view
    }

    /**
     * Points the arrow down (90°) when expanded and back (0°) when collapsed; it does nothing if
     * createNodeView has not yet set the icon.
     */
    override fun toggle(expand: Boolean) {
        expandIcon?.let {
            it.rotation = if (expand) 90f else 0f
        }
    }

}

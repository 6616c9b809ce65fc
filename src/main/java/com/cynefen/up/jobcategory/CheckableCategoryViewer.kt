/*
 * Renders a Category row like CategoryViewer, plus a checkbox that drives selection. A user tap
 * reports the new state to the presenter. Any checked-state change, user or programmatic, is
 * copied into the node's isSelected and cascaded to its children through treeView.selectNode. When
 * selection mode toggles, the box's visibility, checked state and enabled state are refreshed from
 * the tree nodes.
 */
package com.cynefen.up.jobcategory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.cynefen.up.R
import com.cynefen.up.data.entity.job.Category
import com.cynefen.up.util2.ViewUtils
import timber.log.Timber
import org.jetbrains.anko.enabled

/**
 * 岗位类别树目录viewer
 */
class CheckableCategoryViewer(context: Context, private val layoutId: Int, private val presenter: EditExpectJobCategoryContract.Presenter) : com.unnamed.b.atv.model.TreeNode.BaseNodeViewHolder<Category>(context) {
    override fun getContainerStyle(): Int {
        return R.style.TreeNodeStylePaddingDivided
    }

    private var valueView: TextView? = null
    private var checkBox: CheckBox? = null
    private var expandIcon: ImageView? = null
    private var node: com.unnamed.b.atv.model.TreeNode? = null

    override fun createNodeView(node: com.unnamed.b.atv.model.TreeNode, value: Category): View {
        this.node = node
        val view = LayoutInflater.from(context).inflate(layoutId, null, false)
        valueView = view.findViewById(R.id.node_value) as TextView
        valueView!!.text = value.name
        checkBox = view.findViewById(R.id.node_selector) as CheckBox
        // The click listener runs only for user taps, not for programmatic setChecked calls, so
        // the presenter hears only real user choices while cascaded updates stay local.
        checkBox!!.setOnClickListener {
            presenter.setCategorySelected(value, checkBox!!.isChecked)
        }
        checkBox!!.setOnCheckedChangeListener { _, isChecked ->
            node.isSelected = isChecked

            // Checking a parent selects every child unconditionally.
            if (isChecked) {
                node.children.forEach {
                    val category = it.value as Category
                    Timber.d("child : ${category.name} , expect : ${category.expect}")
                    treeView.selectNode(it, true)
                }
            } else {
                // Unchecking keeps expect children selected: with children A (expect = true) and B
                // (expect = false), A stays selected and B is deselected.
                node.children.forEach {
                    val category = it.value as Category
                    Timber.d("child : ${category.name} , expect : ${category.expect}")
                    // if it is expect, keep settings , set checked;
                    if (category.expect) {
                        treeView.selectNode(it, true)
                    } else {
                        treeView.selectNode(it, false)
                    }
                }
            }
        }
        checkBox!!.isChecked = node.isSelected
        expandIcon = view.findViewById(R.id.iv_expandable) as ImageView
        if (value.children.isEmpty()) {
            ViewUtils.gone(expandIcon!!)
        } else {
            ViewUtils.show(expandIcon!!)
        }
        return view
    }

    override fun toggle(expand: Boolean) {
        expandIcon?.let {
            it.rotation = if (expand) 90f else 0f
        }
    }

    /**
     * When selection is on, the box is shown and synced from mNode's selected flag; when it is
     * off, the box is hidden.
     */
    override fun toggleSelectionMode(selected: Boolean) {
        checkBox!!.visibility = if (selected) View.VISIBLE else View.GONE
        checkBox!!.isChecked = mNode.isSelected
        checkBox?.apply {
            // The box is disabled while its parent node is selected; a node with no parent falls
            // back to false and stays enabled.
            enabled = !(node?.parent?.isSelected ?: false)
        }
    }

}

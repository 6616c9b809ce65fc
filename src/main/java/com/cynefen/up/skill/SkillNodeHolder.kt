/*
 * Draws one row of the skill tree. It inflates the layout it was given, which is how header rows
 * and child rows get different looks, and writes in the skill name. It shows the expand arrow only
 * for skills that have children. When the tree view reports that the row was expanded or
 * collapsed, it turns the arrow.
 */
package com.cynefen.up.skill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cynefen.up.R
import com.cynefen.up.data.entity.Skill
import com.cynefen.up.util2.ViewUtils

class SkillNodeHolder(context: Context, private val layoutRes: Int) : com.unnamed.b.atv.model.TreeNode.BaseNodeViewHolder<Skill>(context) {

    private var valueView: TextView? = null
    private var expandIcon: ImageView? = null
    private var node: com.unnamed.b.atv.model.TreeNode? = null

    /**
     * Style used for the container that holds this node's children.
     */
    override fun getContainerStyle(): Int {
        return R.style.TreeNodeStylePaddingDivided
    }

    override fun createNodeView(node: com.unnamed.b.atv.model.TreeNode, skill: Skill): View {
        this.node = node
        // Inflated with no parent, because the tree view attaches the row itself.
        val view = LayoutInflater.from(context).inflate(layoutRes, null, false)
        valueView = view.findViewById(R.id.node_value) as TextView
        valueView?.setText(skill.name)

        // The expand indicator is only shown for skills that have children
        expandIcon = view.findViewById(R.id.iv_expandable) as ImageView
        if (skill.children.isEmpty()) {
            ViewUtils.gone(expandIcon!!)
        } else {
            ViewUtils.show(expandIcon!!)
        }
        return view
    }

    /**
     * Called by the tree on expand or collapse: 90° when open, 0° when closed. This does nothing
     * if createNodeView has not yet set expandIcon.
     */
    override fun toggle(expanded: Boolean) {
        if (null != expandIcon) expandIcon!!.rotation = (if (expanded) {
            90f
        } else {
            0f
        });
    }
}

/*
 * Builds the row view for one certificate in an expandable tree, using the layout resource given
 * at construction. The title shows the certificate name. The expand icon goes through the show
 * helper when the certificate has children and through the invisible helper otherwise. The icon is
 * rotated whenever the tree toggles the node.
 */
package com.cynefen.up.certificate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.unnamed.b.atv.model.TreeNode
import com.cynefen.up.R
import com.cynefen.up.data.entity.Certificate
import com.cynefen.up.util2.invisible as toInvisible
import com.cynefen.up.util2.show as toVisible

class CertificateNodeViewFactory(context: Context, private val layoutRes: Int) : TreeNode.BaseNodeViewHolder<Certificate>(context) {
    private lateinit var titleView: TextView
    private var expandIcon: ImageView? = null
    private var node: TreeNode? = null

    override fun getContainerStyle(): Int {
        return R.style.TreeNodeStylePaddingDivided
    }

    override fun createNodeView(node: TreeNode, value: Certificate): View {
        this.node = node
        // Inflated with no parent, so the returned view is attached by the tree that asked for it.
        val view = LayoutInflater.from(context).inflate(layoutRes, null, false)
        titleView = view.findViewById(R.id.node_value) as TextView
        titleView.text = value.name
        expandIcon = view.findViewById(R.id.iv_expandable) as ImageView
        if (value.children.isEmpty()) {
            expandIcon?.toInvisible()
        } else {
            expandIcon?.toVisible()
        }
        return view
    }

    override fun toggle(active: Boolean) {
        // Active gives a 90 degree turn and inactive resets to 0, so the icon follows the node's
        // expanded state.
        expandIcon?.rotation = if (active) 90f else 0f
    }
}

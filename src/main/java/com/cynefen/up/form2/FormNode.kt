/*
 * A node in an expandable list tree, with a code, optional data and a mutable child list, given to
 * the expandable RecyclerView library as a Parent. flag decides whether the node starts expanded.
 * form casts data, so it throws unless data is a Form.
 */
package com.cynefen.up.form2

import com.bignerdranch.expandablerecyclerview.model.Parent
import com.cynefen.up.data.entity.form.Form

class FormNode(var code: Int, var data: Any? = null,
               private var extra: Any? = null,
               var children: MutableList<ListItem> = ArrayList()
) : Parent<ListItem> {

    var flag: Boolean = false

    override fun getChildList(): List<ListItem>  = children

    override fun isInitiallyExpanded(): Boolean = flag

    fun hasChildren() : Boolean =  !children.isEmpty()

    val isTerminal: Boolean get() = code == 10534 || code == 10539

    val form: Form get() = data as Form
}

/*
 * Shows one boolean form field as a checkbox inside a CareerInfoLayout. Each toggle writes the
 * string "true" or "false" into the field's value at fieldPosition, and binding sets the box back
 * from that stored value.
 */
package com.cynefen.up.form

import android.view.View
import android.widget.CheckBox
import butterknife.bindView
import com.cynefen.up.R
import com.cynefen.up.data.entity.form.Field
import com.cynefen.up.ui.widget.CareerInfoLayout
import org.jetbrains.anko.onCheckedChange

class BooleanFieldHolder(v: View, presenter: FormContract.FormPresenter) : FormFieldViewHolder(v, presenter) {

    val booleanCil: CareerInfoLayout by bindView(R.id.cil_boolean)

    init {

        (booleanCil.customView as CheckBox).onCheckedChange { compoundButton, isChecked ->

            field?.values!![fieldPosition].value = if (isChecked) "true" else "false";


        }
    }
    override fun bindField(field: Field, position: Int) {
        super.bindField(field, position)
        booleanCil.hasStar = field.required
        (booleanCil.customView as CheckBox).isChecked = field.values!![position].value=="true"
    }

    override fun bindTitle() {

        booleanCil.name = field?.label
    }

    override fun hideTitle() {
        booleanCil.name = null
        booleanCil.hasStar = false
    }

}

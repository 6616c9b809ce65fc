/*
 * Shows one instance row under an expanded form, or the trailing row for adding a new instance.
 * bind stores the instance and its form; a tap passes both to onInstanceCreated and a long press
 * passes them to onInstanceRemoved.
 */
package com.cynefen.up.form2

import android.view.View
import android.widget.TextView
import butterknife.bindView
import com.cynefen.up.R
import com.cynefen.up.data.entity.form.Form
import com.cynefen.up.data.entity.form.FormInstance
import org.jetbrains.anko.onClick
import org.jetbrains.anko.onLongClick

class FormInstanceViewHolder(v: View, presenter: FormListContract.FormListPresenter) : ListItemViewHolder(v) {

    private val primaryTv: TextView by bindView(R.id.tv_primary)
    private val secondaryTv: TextView by bindView(R.id.tv_secondary)
    private var instance: FormInstance? = null
    private var form: Form? = null

    init {
        v.onClick {
            // Both fields are null until bind runs, so clicks before then are ignored.
            form?.let { form ->
                instance?.let { instance ->
                    presenter.onInstanceCreated(form, instance)
                }

            }
        }
        v.onLongClick {
            form?.let { form ->
                instance?.let { instance ->
                    presenter.onInstanceRemoved(form, instance)
                }
            }
            // Returning true consumes the long press so it does not also fire the ordinary click.
            true
        }
    }

    override fun bind(data: ListItem) {
        // primary must be a FormInstance and secondary a Form, or these casts throw.
        instance = data.primary as FormInstance
        form = data.secondary as Form
        // An instance without id is the trailing "add new" row
        if (instance?.id == null) {
            primaryTv.text = "添加新的${form?.name}"
            secondaryTv.text = null
        } else {
            primaryTv.text = instance?.title
            secondaryTv.text = instance?.hint
        }
    }

}

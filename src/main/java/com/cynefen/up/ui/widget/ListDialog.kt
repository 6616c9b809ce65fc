/*
 * Shows a list of strings in an untitled dialog and reports which row was tapped. The Builder
 * collects the items and a click listener. create() copies them into a new ListDialog and runs
 * setupList(), which inflates the layout and attaches an adapter. A row tap passes the row
 * position to the listener as the "which" argument, then dismisses the dialog.
 */
package com.cynefen.up.ui.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import com.cynefen.up.R

class ListDialog private constructor(private val context: Context) : Dialog(context) {


    private var items: Array<String>? = null
    private var itemClickListener: DialogInterface.OnClickListener? = null;

    public class Builder(private val context: Context) {
        private var items: Array<String>? = null
        private var listener: DialogInterface.OnClickListener? = null;

        public fun setItems(items: Array<String>, listener: DialogInterface.OnClickListener): Builder {
            this.items = items;
            this.listener = listener
            return this;
        }

        public fun create(): Dialog {
            val dialog = ListDialog(context)
            dialog.items = items;
            dialog.itemClickListener = listener;
            dialog.setupList();
            return dialog;
        }

    }

    private fun setupList() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_list, null)
        val listView = rootView.findViewById(R.id.lv_list) as ListView
        // items!! needs setItems() to have been called on the Builder first; otherwise create()
        // fails here with a null-pointer error.
        listView.setAdapter(ArrayAdapter(context, R.layout.item_list_dialog, R.id.tv_item_text, items!!))
        listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                itemClickListener?.onClick(this@ListDialog, position)
                dismiss();
            }

        })
        // The platform only accepts a window feature request before content is set, so this has to
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(rootView)
    }


}

/*
 * Closes the dialog whose button was clicked; a null dialog throws.
 */
package com.cynefen.up.settings

import android.content.DialogInterface

internal object KnowDialogListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}

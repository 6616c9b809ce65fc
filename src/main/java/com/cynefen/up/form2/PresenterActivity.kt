package com.cynefen.up.form2

import com.cynefen.up.ui.base.BaseActivity

/**
 * The form list screens' presenter as a property, so the Kotlin screens can override it.
 */
abstract class PresenterActivity : BaseActivity() {
    abstract val presenter: FormListContract.FormListPresenter
}

package com.cynefen.up.ui.widget

import com.miguelcatalan.materialsearchview.MaterialSearchView

/**
 * One event of a search view (SearchViewOnSubscribe): the text typed, or the text submitted.
 * The search screens read it under three pairs of names: isQueryChanged/query, typing()/text(),
 * isSubmit/searchValue.
 */
class SearchEvent private constructor(val view: MaterialSearchView, val query: String, val isSubmit: Boolean) {

    val isQueryChanged: Boolean
        get() = !isSubmit

    val searchValue: String
        get() = query

    fun typing() = isQueryChanged

    fun text() = query

    companion object {
        @JvmStatic
        fun create(view: MaterialSearchView, text: CharSequence, isSubmit: Boolean) = SearchEvent(view, text.toString(), isSubmit)
    }
}

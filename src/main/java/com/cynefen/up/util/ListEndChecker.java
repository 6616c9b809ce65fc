/*
 * Decides when a list should ask for its next page.
 */
package com.cynefen.up.util;

import android.support.v7.widget.LinearLayoutManager;

public final class ListEndChecker {
    public static ListEndChecker instance = null;

    private ListEndChecker() {
        instance = this;
    }


    public final boolean shouldLoadMore(int resultSize, LinearLayoutManager mLayoutManager) {
        // This is true when the last visible position reaches the final item and the last fetch
        // returned something. With 20 items and position 19 visible, it is true for resultSize 5
        // but false for 0, which stops paging after an empty page.
        return mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1 && resultSize > 0;
    }

    static {
        new ListEndChecker();
    }

}

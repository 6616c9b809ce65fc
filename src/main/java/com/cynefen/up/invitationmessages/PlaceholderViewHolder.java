/*
 * Wraps a row view for a RecyclerView without binding any child views, and rejects a null view
 * through the Kotlin parameter check.
 */
package com.cynefen.up.invitationmessages;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}

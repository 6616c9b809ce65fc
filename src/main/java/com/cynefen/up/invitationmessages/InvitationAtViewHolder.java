/*
 * Holds the two text views of a RecyclerView row, with ids tv_message and tv_at, and exposes each
 * through a ButterKnife Kotlin delegate that a typed getter reads.
 */
package com.cynefen.up.invitationmessages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.cynefen.up.R;

public final class InvitationAtViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kotlin property metadata passed to each delegate's getValue. Entry 0 goes with messageView
     * and entry 1 with atView, so the getters must keep these indexes.
     */
    static final KProperty[] properties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InvitationAtViewHolder.class), "tvMessage", "getTvMessage()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InvitationAtViewHolder.class), "tvAt", "getTvAt()Landroid/widget/TextView;"))};

    private final ReadOnlyProperty messageView;
    private final ReadOnlyProperty atView;

    public InvitationAtViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The delegates are keyed by view id within this holder's item view, so both ids must
        // exist in the row layout inflated for it.
        messageView = ButterKnifeKt.bindView(this, R.id.tv_message);
        atView = ButterKnifeKt.bindView(this, R.id.tv_at);
    }

    public final TextView getMessageView() {
        return (TextView) messageView.getValue(this, properties[0]);
    }

    public final TextView getAtView() {
        return (TextView) atView.getValue(this, properties[1]);
    }
}

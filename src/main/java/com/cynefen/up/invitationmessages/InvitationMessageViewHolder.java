/*
 * Holds a RecyclerView row's message text, retry button and tv_at text view, each obtained through
 * a ButterKnife Kotlin delegate and read back through a typed getter.
 */
package com.cynefen.up.invitationmessages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.cynefen.up.R;

public final class InvitationMessageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Property metadata for the delegates' getValue calls, in the order message, retry button,
     * tv_at. The indexes 0, 1 and 2 used in the getters depend on this order.
     */
    static final KProperty[] properties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InvitationMessageViewHolder.class), "tvMessage", "getTvMessage()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InvitationMessageViewHolder.class), "btnRetry", "getBtnRetry()Landroid/widget/Button;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InvitationMessageViewHolder.class), "tvAt", "getTvAt()Landroid/widget/TextView;"))};

    private final ReadOnlyProperty messageView;
    private final ReadOnlyProperty retryButton;
    private final ReadOnlyProperty atView;

    public InvitationMessageViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Each delegate resolves its view by id against this holder's item view, so any row layout
        // used with this holder must contain all three ids.
        messageView = ButterKnifeKt.bindView(this, R.id.tv_message);
        retryButton = ButterKnifeKt.bindView(this, R.id.btn_retry);
        atView = ButterKnifeKt.bindView(this, R.id.tv_at);
    }

    public final TextView getMessageView() {
        return (TextView) messageView.getValue(this, properties[0]);
    }

    public final Button getRetryButton() {
        // The value is cast to Button because the retry metadata at index 1 declares a Button
        // getter.
        return (Button) retryButton.getValue(this, properties[1]);
    }

    public final TextView getAtView() {
        return (TextView) atView.getValue(this, properties[2]);
    }
}

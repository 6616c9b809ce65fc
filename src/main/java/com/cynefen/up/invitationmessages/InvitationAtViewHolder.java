package com.cynefen.up.invitationmessages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import c.d.b.j;
import c.d.b.t;
import c.d.b.v;

import com.cynefen.up.R;

/**
 * Row holder with a message and a second text line but no retry button.
 */
public final class InvitationAtViewHolder extends RecyclerView.ViewHolder {
    /**
     * The getters read these entries by index: 0 for tvMessage and 1 for tvAt. Keep this order in
     * line with them.
     */
    static final c.g.g_2[] properties = {(c.g.g_2) v.a(new t(v.a(InvitationAtViewHolder.class), "tvMessage", "getTvMessage()Landroid/widget/TextView;")), (c.g.g_2) v.a(new t(v.a(InvitationAtViewHolder.class), "tvAt", "getTvAt()Landroid/widget/TextView;"))};

    private final c.e.c_2 messageView;
    private final c.e.c_2 atView;

    public InvitationAtViewHolder(View view) {
        super(view);
        j.b(view, "view");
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

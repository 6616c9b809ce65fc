package com.cynefen.up.invitationmessages;

import com.c.a.a.x;

/**
 * Supplies the view type for the view instance binding.
 */
public final class ViewLookup extends x<InvitationMessagesContract.InvitationMessagesView> {
    ViewLookup() {
        super();
    }
}

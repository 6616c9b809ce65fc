package com.cynefen.up.invitationmessages;

import com.c.a.a.x;

/**
 * Type key under which the screen's view instance is bound.
 */
public final class ViewToken extends x<InvitationMessagesContract.InvitationMessagesView> {
    ViewToken() {
        super();
    }
}

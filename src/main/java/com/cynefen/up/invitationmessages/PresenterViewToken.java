package com.cynefen.up.invitationmessages;

import com.c.a.a.x;

/**
 * Type key the presenter factory uses to fetch the view.
 */
public final class PresenterViewToken extends x<InvitationMessagesContract.InvitationMessagesView> {
    PresenterViewToken() {
        super();
    }
}

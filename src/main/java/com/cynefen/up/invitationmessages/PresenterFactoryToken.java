package com.cynefen.up.invitationmessages;

import com.c.a.a.x;

/**
 * Supplies the adapter type produced by the presenter factory binding.
 */
public final class PresenterFactoryToken extends x<InvitationMessagesAdapter> {
    PresenterFactoryToken() {
        super();
    }
}

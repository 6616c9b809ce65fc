package com.cynefen.up.invitationmessages;

import com.c.a.a.x;

/**
 * Type key binding the presenter interface to its adapter factory.
 */
public final class PresenterToken extends x<InvitationMessagesContract.InvitationMessagesPresenter> {
    PresenterToken() {
        super();
    }
}

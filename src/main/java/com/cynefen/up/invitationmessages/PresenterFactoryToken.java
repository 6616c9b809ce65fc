/*
 * Captures InvitationMessagesAdapter as the declared result type of the presenter provider.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterFactoryToken extends TypeReference<InvitationMessagesAdapter> {
    PresenterFactoryToken() {
        super();
    }
}

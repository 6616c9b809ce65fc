/*
 * Captures the view interface type as the Kodein key for binding the supplied view.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewToken extends TypeReference<InvitationMessagesContract.InvitationMessagesView> {
    ViewToken() {
        super();
    }
}

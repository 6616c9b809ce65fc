/*
 * Captures the view interface type for the presenter factory's lookup of the bound view.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterViewToken extends TypeReference<InvitationMessagesContract.InvitationMessagesView> {
    PresenterViewToken() {
        super();
    }
}

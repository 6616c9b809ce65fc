/*
 * Captures the presenter interface type as the Kodein key of the presenter binding.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterToken extends TypeReference<InvitationMessagesContract.InvitationMessagesPresenter> {
    PresenterToken() {
        super();
    }
}

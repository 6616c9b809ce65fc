/*
 * Captures the InvitationService type for the presenter factory's lookup of the invitation
 * service.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.InvitationService;

public final class PresenterServiceToken extends TypeReference<InvitationService> {
    PresenterServiceToken() {
        super();
    }
}

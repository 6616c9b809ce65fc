/*
 * Captures the InvitationService type as the Kodein key under which the service provider is bound.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.InvitationService;

public final class InvitationServiceToken extends TypeReference<InvitationService> {
    InvitationServiceToken() {
        super();
    }
}

/*
 * Captures the InvitationService generic type for Kodein, used as the service provider's declared
 * result type.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.InvitationService;

public final class InvitationServiceLookup extends TypeReference<InvitationService> {
    InvitationServiceLookup() {
        super();
    }
}

package com.cynefen.up.invitationmessages;

import com.c.a.a.x;
import com.cynefen.up.data.source.InvitationService;

/**
 * Supplies the invitation service type for its factory binding.
 */
public final class InvitationServiceLookup extends x<InvitationService> {
    InvitationServiceLookup() {
        super();
    }
}

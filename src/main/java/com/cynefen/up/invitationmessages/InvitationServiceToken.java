package com.cynefen.up.invitationmessages;

import com.c.a.a.x;
import com.cynefen.up.data.source.InvitationService;

/**
 * Type key under which the invitation service factory is bound.
 */
public final class InvitationServiceToken extends x<InvitationService> {
    InvitationServiceToken() {
        super();
    }
}

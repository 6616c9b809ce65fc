package com.cynefen.up.invitation;

import com.c.a.a.x;
import com.cynefen.up.data.source.InvitationService;

/**
 * Binding key for the InvitationService in InvitationStore. The subclass fixes the type argument.
 */
public final class InvitationServiceToken extends x<InvitationService> {
    InvitationServiceToken() {}
}

package com.cynefen.up.invitation;

import com.c.a.a.x;
import com.cynefen.up.data.source.InvitationService;

/**
 * Gives InvitationStore the type of the service factory binding through getType().
 */
public final class InvitationServiceSecondToken extends x<InvitationService> {
    InvitationServiceSecondToken() {}
}

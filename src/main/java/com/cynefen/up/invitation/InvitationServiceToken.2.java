package com.cynefen.up.invitation;

import com.c.a.a.x;
import com.cynefen.up.data.source.InvitationService;

/**
 * A subclass fixes InvitationService as its superclass type argument, so the type can be read at
 * runtime.
 */
public final class InvitationServiceToken extends x<InvitationService> {
    InvitationServiceToken() {}
}

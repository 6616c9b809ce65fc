package com.cynefen.up.invitation;

import com.c.a.a.x;

/**
 * A subclass fixes InvitationView as its superclass type argument. Its getType is used by
 * createInvitationModule.
 */
public final class InvitationViewTypeToken extends x<InvitationContract2.InvitationView> {
    InvitationViewTypeToken() {}
}

package com.cynefen.up.invitation;

import com.c.a.a.x;

/**
 * A subclass fixes InvitationView as its superclass type argument, so the type can be read at
 * runtime.
 */
public final class InvitationViewToken extends x<InvitationContract2.InvitationView> {
    InvitationViewToken() {}
}

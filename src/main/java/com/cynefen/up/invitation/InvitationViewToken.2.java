package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A subclass fixes InvitationView as its superclass type argument, so the type can be read at
 * runtime.
 */
public final class InvitationViewToken extends TypeReference<InvitationContract2.InvitationView> {
    InvitationViewToken() {}
}

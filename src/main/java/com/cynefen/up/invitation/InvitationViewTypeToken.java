package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A subclass fixes InvitationView as its superclass type argument, so the type can be read at
 * runtime. Its getType is used by createInvitationModule.
 */
public final class InvitationViewTypeToken extends TypeReference<InvitationContract2.InvitationView> {
    InvitationViewTypeToken() {}
}

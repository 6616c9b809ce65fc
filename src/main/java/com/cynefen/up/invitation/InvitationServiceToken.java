package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.InvitationService;

/**
 * Binding key for the InvitationService in InvitationStore. A subclass fixes InvitationService as
 * its superclass type argument, so the type can be read at runtime.
 */
public final class InvitationServiceToken extends TypeReference<InvitationService> {
    InvitationServiceToken() {}
}

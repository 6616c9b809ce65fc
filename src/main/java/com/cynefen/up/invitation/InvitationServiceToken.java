package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.InvitationService;

/**
 * Binding key for the InvitationService in InvitationStore. The subclass fixes the type argument.
 */
public final class InvitationServiceToken extends TypeReference<InvitationService> {
    InvitationServiceToken() {}
}

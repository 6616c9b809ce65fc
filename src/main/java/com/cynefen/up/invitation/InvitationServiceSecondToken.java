/*
 * Carries InvitationService as a runtime type; InvitationStore reads it to type the service
 * provider.
 */
package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.InvitationService;

public final class InvitationServiceSecondToken extends TypeReference<InvitationService> {
    InvitationServiceSecondToken() {}
}

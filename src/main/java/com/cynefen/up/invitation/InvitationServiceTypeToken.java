/*
 * Type token capturing InvitationService; createInvitationModule reads its getType for the service
 * provider.
 */
package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.InvitationService;

public final class InvitationServiceTypeToken extends TypeReference<InvitationService> {
    InvitationServiceTypeToken() {}
}

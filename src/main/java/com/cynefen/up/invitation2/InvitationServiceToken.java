/*
 * Type token for InvitationService, the key that the service provider binds under.
 */
package com.cynefen.up.invitation2;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.InvitationService;

public final class InvitationServiceToken extends TypeReference<InvitationService> {
    InvitationServiceToken() {}
}

/*
 * Type token for InvitationService, naming the type that the service provider creates.
 */
package com.cynefen.up.invitation2;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.InvitationService;

public final class InvitationServiceArgToken extends TypeReference<InvitationService> {
    InvitationServiceArgToken() {}
}

/*
 * Type token for InvitationService, used when the adapter factory looks up the service.
 */
package com.cynefen.up.invitation2;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.InvitationService;

public final class InvitationServiceBindingToken extends TypeReference<InvitationService> {
    InvitationServiceBindingToken() {}
}

/*
 * Type token for the invitation view contract, used as the view's binding key.
 */
package com.cynefen.up.invitation2;

import com.github.salomonbrys.kodein.TypeReference;

public final class InvitationViewToken extends TypeReference<InvitationContract.View> {
    InvitationViewToken() {}
}

/*
 * Type token for the invitation view, naming the type of the bound view instance.
 */
package com.cynefen.up.invitation2;

import com.github.salomonbrys.kodein.TypeReference;

public final class InvitationViewArgToken extends TypeReference<InvitationContract.View> {
    InvitationViewArgToken() {}
}

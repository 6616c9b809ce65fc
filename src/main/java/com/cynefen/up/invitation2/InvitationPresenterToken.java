/*
 * Type token for the invitation presenter contract, used as the binding key.
 */
package com.cynefen.up.invitation2;

import com.github.salomonbrys.kodein.TypeReference;

public final class InvitationPresenterToken extends TypeReference<InvitationContract.Presenter> {
    InvitationPresenterToken() {}
}

/*
 * Type token for InvitationAdapter, the type that the presenter provider produces.
 */
package com.cynefen.up.invitation2;

import com.github.salomonbrys.kodein.TypeReference;

public final class InvitationPresenterImplToken extends TypeReference<InvitationAdapter> {
    InvitationPresenterImplToken() {}
}

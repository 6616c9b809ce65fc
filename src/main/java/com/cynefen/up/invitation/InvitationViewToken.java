/*
 * Serves as the key under which InvitationStore binds the InvitationView instance.
 */
package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.invitation.InvitationContract.InvitationView;

public final class InvitationViewToken extends TypeReference<InvitationView> {
    InvitationViewToken() {}
}

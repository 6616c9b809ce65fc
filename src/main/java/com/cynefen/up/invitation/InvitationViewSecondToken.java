/*
 * Carries InvitationView as a runtime type; InvitationStore reads it for the view's instance
 * binding.
 */
package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.invitation.InvitationContract.InvitationView;

public final class InvitationViewSecondToken extends TypeReference<InvitationView> {
    InvitationViewSecondToken() {}
}

package com.cynefen.up.invitation;

import com.c.a.a.x;
import com.cynefen.up.invitation.InvitationContract.InvitationView;

/**
 * Binding key for the InvitationView in InvitationStore. The subclass fixes the type argument.
 */
public final class InvitationViewToken extends x<InvitationView> {
    InvitationViewToken() {}
}

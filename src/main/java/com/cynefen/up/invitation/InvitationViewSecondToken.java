package com.cynefen.up.invitation;

import com.c.a.a.x;
import com.cynefen.up.invitation.InvitationContract.InvitationView;

/**
 * Gives InvitationStore the type of the bound InvitationView instance through getType().
 */
public final class InvitationViewSecondToken extends x<InvitationView> {
    InvitationViewSecondToken() {}
}

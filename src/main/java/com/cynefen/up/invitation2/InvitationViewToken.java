package com.cynefen.up.invitation2;

import com.c.a.a.x;

/**
 * Type argument InvitationContract.View; instances can be created only within invitation2.
 */
public final class InvitationViewToken extends x<InvitationContract.View> {
    InvitationViewToken() {}
}

package com.cynefen.up.invitation2;

import com.c.a.a.x;

/**
 * Type argument InvitationContract.View; package-private constructor, so creation stays in
 * invitation2.
 */
public final class InvitationViewArgToken extends x<InvitationContract.View> {
    InvitationViewArgToken() {}
}

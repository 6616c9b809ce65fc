package com.cynefen.up.invitation2;

import com.c.a.a.x;
import com.cynefen.up.data.source.InvitationService;

/**
 * Type argument InvitationService; only code in invitation2 can construct this token.
 */
public final class InvitationServiceToken extends x<InvitationService> {
    InvitationServiceToken() {}
}

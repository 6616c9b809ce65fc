package com.cynefen.up.invitation2;

import com.c.a.a.x;
import com.cynefen.up.data.source.InvitationService;

/**
 * Carries InvitationService as its type argument; constructible only inside this package.
 */
public final class InvitationServiceBindingToken extends x<InvitationService> {
    InvitationServiceBindingToken() {}
}

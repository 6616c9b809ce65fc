package com.cynefen.up.invitation2;

import com.c.a.a.x;

/**
 * Carries InvitationAdapter as its type argument; constructible only within this package.
 */
public final class InvitationPresenterImplToken extends x<InvitationAdapter> {
    InvitationPresenterImplToken() {}
}

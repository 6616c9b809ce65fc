package com.cynefen.up.invitation2;

import com.c.a.a.x;

/**
 * Carries InvitationContract.Presenter as its type argument; package-private constructor restricts
 * creation here.
 */
public final class InvitationPresenterToken extends x<InvitationContract.Presenter> {
    InvitationPresenterToken() {}
}

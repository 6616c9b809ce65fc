package com.cynefen.up.invitation2;

import com.c.a.a.x;

/**
 * Type argument InvitationContract.View; the constructor is package-private, so only invitation2
 * creates it.
 */
public final class LifeCycleProviderBindingToken extends x<InvitationContract.View> {
    LifeCycleProviderBindingToken() {}
}

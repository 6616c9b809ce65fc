/*
 * Type token for the invitation view contract; the adapter factory resolves its view argument
 * through it.
 */
package com.cynefen.up.invitation2;

import com.github.salomonbrys.kodein.TypeReference;

public final class LifeCycleProviderBindingToken extends TypeReference<InvitationContract.View> {
    LifeCycleProviderBindingToken() {}
}

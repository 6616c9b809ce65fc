/*
 * Type token for PushHandlerImpl that sets the type produced by the push handler provider.
 */
package com.cynefen.up.push;

import com.github.salomonbrys.kodein.TypeReference;

public final class PushHandlerImplToken extends TypeReference<PushHandlerImpl> {
    PushHandlerImplToken() {

    }
}

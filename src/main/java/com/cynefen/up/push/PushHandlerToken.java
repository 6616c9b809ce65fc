/*
 * Type token for the PushHandler interface, used as the key of the push module's handler binding.
 */
package com.cynefen.up.push;

import com.github.salomonbrys.kodein.TypeReference;

public final class PushHandlerToken extends TypeReference<PushContract.PushHandler> {
    PushHandlerToken() {

    }
}

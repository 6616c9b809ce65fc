/*
 * Captures the view contract type used as the key when the view is bound.
 */
package com.cynefen.up.retrievepassword;

import com.github.salomonbrys.kodein.TypeReference;

public final class RetrievePasswordViewToken extends TypeReference<RetrievePasswordContract.RetrievePasswordView> {
    RetrievePasswordViewToken() {}
}

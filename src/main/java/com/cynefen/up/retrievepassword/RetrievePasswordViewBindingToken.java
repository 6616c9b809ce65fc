/*
 * Captures the view contract type given to the instance binding that holds the view.
 */
package com.cynefen.up.retrievepassword;

import com.github.salomonbrys.kodein.TypeReference;

public final class RetrievePasswordViewBindingToken extends TypeReference<RetrievePasswordContract.RetrievePasswordView> {
    RetrievePasswordViewBindingToken() {}
}

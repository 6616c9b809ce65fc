/*
 * Captures the view contract type the presenter provider uses to fetch the bound view.
 */
package com.cynefen.up.retrievepassword;

import com.github.salomonbrys.kodein.TypeReference;

public final class RetrievePasswordViewInnerToken extends TypeReference<RetrievePasswordContract.RetrievePasswordView> {
    RetrievePasswordViewInnerToken() {}
}

/*
 * Type token for VerifyPhoneContract.View2 that gives the type of the verify view instance binding
 * in PortalPresenterKt.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

public final class RegisterVerifyPhoneViewToken extends TypeReference<VerifyPhoneContract.View2> {
    RegisterVerifyPhoneViewToken() {
    }
}

/*
 * Type token for VerifyPhoneContract.View2, the bind key under which the verify view instance is
 * registered.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

public final class RegisterVerifyPhoneViewTypeToken extends TypeReference<VerifyPhoneContract.View2> {
    RegisterVerifyPhoneViewTypeToken() {
    }
}

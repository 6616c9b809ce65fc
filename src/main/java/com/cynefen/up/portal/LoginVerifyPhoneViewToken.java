/*
 * Type token for VerifyPhoneContract.View2, used when the presenter provider resolves its view
 * from the container.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

public final class LoginVerifyPhoneViewToken extends TypeReference<VerifyPhoneContract.View2> {
    LoginVerifyPhoneViewToken() {
    }
}

/*
 * Type token for VerifyPhoneContract.Presenter, the bind key under which the presenter provider is
 * registered.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

public final class VerifyPhonePresenterToken extends TypeReference<VerifyPhoneContract.Presenter> {
    VerifyPhonePresenterToken() {
    }
}

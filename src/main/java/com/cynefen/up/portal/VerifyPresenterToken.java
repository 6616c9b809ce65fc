/*
 * Type token for VerifyPhoneContract.Presenter; PortalActivity requests the injected verify
 * presenter with it.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

public final class VerifyPresenterToken extends TypeReference<VerifyPhoneContract.Presenter> {
    VerifyPresenterToken() {
    }
}

/*
 * Type token for VerifyPhonePresenter that gives the created type of the presenter provider in
 * PortalPresenterKt.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.verifyphone.VerifyPhonePresenter;

public final class RegisterVerifyPresenterToken extends TypeReference<VerifyPhonePresenter> {
    RegisterVerifyPresenterToken() {
    }
}

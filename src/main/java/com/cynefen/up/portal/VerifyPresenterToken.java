package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

/**
 * Fixes the generic argument to the verify presenter. The constructor is package-private.
 */
public final class VerifyPresenterToken extends x<VerifyPhoneContract.Presenter> {
    VerifyPresenterToken() {
    }
}

package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

/**
 * Fixes the generic argument to the presenter interface. Opens the presenter binder.
 */
public final class VerifyPhonePresenterToken extends x<VerifyPhoneContract.Presenter> {
    VerifyPhonePresenterToken() {
    }
}

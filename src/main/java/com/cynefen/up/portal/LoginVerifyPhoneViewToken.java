package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

/**
 * Fixes the generic argument to View2. Used by the presenter's container lookup.
 */
public final class LoginVerifyPhoneViewToken extends x<VerifyPhoneContract.View2> {
    LoginVerifyPhoneViewToken() {
    }
}

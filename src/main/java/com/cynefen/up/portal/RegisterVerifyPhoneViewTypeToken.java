package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

/**
 * Fixes the generic argument to View2. The constructor is package-private.
 */
public final class RegisterVerifyPhoneViewTypeToken extends x<VerifyPhoneContract.View2> {
    RegisterVerifyPhoneViewTypeToken() {
    }
}

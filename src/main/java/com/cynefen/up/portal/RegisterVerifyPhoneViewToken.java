package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.up.verifyphone.VerifyPhoneContract;

/**
 * Fixes the generic argument to View2. Gives the type for the verify-view binding.
 */
public final class RegisterVerifyPhoneViewToken extends x<VerifyPhoneContract.View2> {
    RegisterVerifyPhoneViewToken() {
    }
}

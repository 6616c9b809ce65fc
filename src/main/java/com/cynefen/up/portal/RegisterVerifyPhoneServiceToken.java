package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.up.data.source.VerifyPhoneService;

/**
 * Fixes the generic argument to VerifyPhoneService. Gives the type for the service binding.
 */
public final class RegisterVerifyPhoneServiceToken extends x<VerifyPhoneService> {
    RegisterVerifyPhoneServiceToken() {
    }
}

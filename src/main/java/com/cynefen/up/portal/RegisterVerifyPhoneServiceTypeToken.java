package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.up.data.source.VerifyPhoneService;

/**
 * Fixes the generic argument to VerifyPhoneService. Used by the presenter's container lookup.
 */
public final class RegisterVerifyPhoneServiceTypeToken extends x<VerifyPhoneService> {
    RegisterVerifyPhoneServiceTypeToken() {
    }
}

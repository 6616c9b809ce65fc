package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.up.data.source.VerifyPhoneService;

/**
 * Fixes the generic argument to VerifyPhoneService. Opens the service binder in createPresenter.
 */
public final class LoginVerifyPhoneServiceToken extends x<VerifyPhoneService> {
    LoginVerifyPhoneServiceToken() {
    }
}

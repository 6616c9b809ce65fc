package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.up.verifyphone.VerifyPhonePresenter;

/**
 * Fixes the generic argument to the concrete VerifyPhonePresenter. Gives the type for the
 * presenter binding.
 */
public final class RegisterVerifyPresenterToken extends x<VerifyPhonePresenter> {
    RegisterVerifyPresenterToken() {
    }
}

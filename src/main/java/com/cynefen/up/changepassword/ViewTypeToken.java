package com.cynefen.up.changepassword;

import com.c.a.a.x;

/**
 * Fixing ChangePasswordView in a subclass keeps the type argument readable at runtime despite
 * erasure.
 */
public final class ViewTypeToken extends x<ChangePasswordContract.ChangePasswordView> {
    ViewTypeToken() {
    }
}

package com.cynefen.up.form;

import com.c.a.a.x;

/**
 * Its type is the bound type for the form view instance.
 */
public final class FormViewRefToken extends x<FormContract.FormView> {
    FormViewRefToken() {}
}

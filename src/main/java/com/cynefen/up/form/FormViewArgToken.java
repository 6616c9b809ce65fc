package com.cynefen.up.form;

import com.c.a.a.x;

/**
 * Type token that resolves the form view when FormInstanceAdapter is built.
 */
public final class FormViewArgToken extends x<FormContract.FormView> {
    FormViewArgToken() {}
}

package com.cynefen.up.form;

import com.c.a.a.x;

/**
 * Type token under which createFormModule binds the given form view.
 */
public final class FormViewToken extends x<FormContract.FormView> {
    FormViewToken() {}
}

package com.cynefen.up.form;

import com.c.a.a.x;

/**
 * Its type is the bound type for the FormInstanceAdapter factory.
 */
public final class FormHolderToken extends x<FormInstanceAdapter> {
    FormHolderToken() {}
}

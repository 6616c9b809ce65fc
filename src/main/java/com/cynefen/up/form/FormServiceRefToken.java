package com.cynefen.up.form;

import com.c.a.a.x;
import com.cynefen.up.data.source.FormService;

/**
 * Its type is the bound type for the FormService factory.
 */
public final class FormServiceRefToken extends x<FormService> {
    FormServiceRefToken() {}
}

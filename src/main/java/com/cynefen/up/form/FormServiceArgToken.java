package com.cynefen.up.form;

import com.c.a.a.x;
import com.cynefen.up.data.source.FormService;

/**
 * Type token that resolves the FormService when FormInstanceAdapter is built.
 */
public final class FormServiceArgToken extends x<FormService> {
    FormServiceArgToken() {}
}

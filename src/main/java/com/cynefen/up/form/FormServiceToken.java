package com.cynefen.up.form;

import com.c.a.a.x;
import com.cynefen.up.data.source.FormService;

/**
 * Type token under which createFormModule binds the FormService factory.
 */
public final class FormServiceToken extends x<FormService> {
    FormServiceToken() {}
}

package com.cynefen.up.jobrequirements;

import com.c.a.a.x;
import com.cynefen.up.data.source.FormService;

/**
 * Its type is the result type of the FormService factory.
 */
public final class FormServiceProviderTypeToken extends x<FormService> {
    FormServiceProviderTypeToken() {
    }
}

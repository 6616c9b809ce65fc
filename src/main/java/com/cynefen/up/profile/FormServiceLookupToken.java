package com.cynefen.up.profile;

import com.c.a.a.x;
import com.cynefen.up.data.source.FormService;

/**
 * Supplies the FormService type that is paired with its creator.
 */
public final class FormServiceLookupToken extends x<FormService> {
    FormServiceLookupToken() {

    }
}

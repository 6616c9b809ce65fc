package com.cynefen.up.profile;

import com.c.a.a.x;
import com.cynefen.up.data.source.FormService;

/**
 * Key for adding the FormService creator in createProfileModule.
 */
public final class FormServiceToken extends x<FormService> {
    FormServiceToken() {

    }
}

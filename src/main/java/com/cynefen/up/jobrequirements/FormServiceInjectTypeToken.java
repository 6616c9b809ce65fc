package com.cynefen.up.jobrequirements;

import com.c.a.a.x;
import com.cynefen.up.data.source.FormService;

/**
 * Carries FormService; PresenterProvider passes it to look up the service.
 */
public final class FormServiceInjectTypeToken extends x<FormService> {
    FormServiceInjectTypeToken() {
    }
}

package com.cynefen.up.jobrequirements;

import com.c.a.a.x;
import com.cynefen.up.data.source.FormService;

/**
 * Carries FormService; passed when the module starts the FormService binding.
 */
public final class FormServiceTypeToken extends x<FormService> {
   FormServiceTypeToken() {
   }
}

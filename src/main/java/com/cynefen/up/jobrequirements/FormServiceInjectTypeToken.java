/*
 * Kodein type key for FormService, used when the presenter provider requests the service from the
 * container.
 */
package com.cynefen.up.jobrequirements;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FormService;

public final class FormServiceInjectTypeToken extends TypeReference<FormService> {
    FormServiceInjectTypeToken() {
    }
}

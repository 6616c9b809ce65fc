/*
 * Kodein type key for FormService, naming the type that its provider binding builds.
 */
package com.cynefen.up.jobrequirements;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FormService;

public final class FormServiceProviderTypeToken extends TypeReference<FormService> {
    FormServiceProviderTypeToken() {
    }
}

/*
 * Kodein type key under which the module binds FormService to its provider.
 */
package com.cynefen.up.jobrequirements;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FormService;

public final class FormServiceTypeToken extends TypeReference<FormService> {
   FormServiceTypeToken() {
   }
}

/*
 * Type token for FormService that sets the type produced by the profile module's form service
 * provider.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FormService;

public final class FormServiceLookupToken extends TypeReference<FormService> {
    FormServiceLookupToken() {

    }
}

/*
 * Type token for FormService, used as the key when the profile module binds the form service.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FormService;

public final class FormServiceToken extends TypeReference<FormService> {
    FormServiceToken() {

    }
}

/*
 * Type token for FormService that the profile presenter's provider uses to resolve the form
 * service from the container.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FormService;

public final class PresenterFormServiceToken extends TypeReference<FormService> {
    PresenterFormServiceToken() {

    }
}

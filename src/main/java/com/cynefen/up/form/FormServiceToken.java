/*
 * Type token for FormService, the key of FormModule's service binding.
 */
package com.cynefen.up.form;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FormService;

public final class FormServiceToken extends TypeReference<FormService> {
    FormServiceToken() {}
}

/*
 * Type token carrying FormService, the instance type of the service provider.
 */
package com.cynefen.up.form;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FormService;

public final class FormServiceRefToken extends TypeReference<FormService> {
    FormServiceRefToken() {}
}

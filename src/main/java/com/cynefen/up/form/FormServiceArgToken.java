/*
 * Type token carrying FormService, used to look up the service for the presenter.
 */
package com.cynefen.up.form;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.FormService;

public final class FormServiceArgToken extends TypeReference<FormService> {
    FormServiceArgToken() {}
}

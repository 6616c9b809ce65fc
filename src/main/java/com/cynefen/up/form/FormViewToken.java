/*
 * Type token for FormView, the key of FormModule's view binding.
 */
package com.cynefen.up.form;

import com.github.salomonbrys.kodein.TypeReference;

public final class FormViewToken extends TypeReference<FormContract.FormView> {
    FormViewToken() {}
}

/*
 * Type token for FormView, the instance type of the view binding.
 */
package com.cynefen.up.form;

import com.github.salomonbrys.kodein.TypeReference;

public final class FormViewRefToken extends TypeReference<FormContract.FormView> {
    FormViewRefToken() {}
}

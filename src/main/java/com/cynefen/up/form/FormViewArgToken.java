/*
 * Type token for FormView, used to look up the view for the presenter.
 */
package com.cynefen.up.form;

import com.github.salomonbrys.kodein.TypeReference;

public final class FormViewArgToken extends TypeReference<FormContract.FormView> {
    FormViewArgToken() {}
}

/*
 * Type token for FormContract.FormPresenter, the key of FormModule's presenter binding.
 */
package com.cynefen.up.form;

import com.github.salomonbrys.kodein.TypeReference;

public final class FormPresenterToken extends TypeReference<FormContract.FormPresenter> {
    FormPresenterToken() {}
}

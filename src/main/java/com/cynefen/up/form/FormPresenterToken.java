package com.cynefen.up.form;

import com.c.a.a.x;

/**
 * Type token under which createFormModule binds the FormInstanceAdapter factory.
 */
public final class FormPresenterToken extends x<FormContract.FormPresenter> {
    FormPresenterToken() {}
}

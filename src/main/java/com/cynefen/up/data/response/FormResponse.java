/*
 * Wraps a single Form next to the base status fields. form is null when the response omits it.
 */
package com.cynefen.up.data.response;

import com.cynefen.up.data.entity.form.Form;

public final class FormResponse extends BaseResponse {
    private Form form;

    public final Form getForm() {
        return form;
    }

    public final void setForm(Form form) {
        this.form = form;
    }
}

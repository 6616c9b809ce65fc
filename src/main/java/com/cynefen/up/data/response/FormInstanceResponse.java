package com.cynefen.up.data.response;

import com.cynefen.up.data.entity.form.Form;
import com.cynefen.up.data.entity.form.FormInstance;

/**
 * Carries both a Form and a FormInstance with the base status fields. Either may be null
 * independently, since neither setter checks its argument.
 */
public final class FormInstanceResponse extends BaseResponse {
    private Form form;
    private FormInstance instance;

    public final Form getForm() {
        return form;
    }

    public final FormInstance getInstance() {
        return instance;
    }

    public final void setForm(Form form) {
        this.form = form;
    }

    public final void setInstance(FormInstance formInstance) {
        instance = formInstance;
    }
}

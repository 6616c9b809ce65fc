package com.cynefen.up.data.response;

import com.cynefen.up.data.entity.form.Form;

import java.util.List;

/**
 * Reply carrying a list of forms. It is null when the key is absent.
 */
public final class FormsResponse extends BaseResponse {
    private List<Form> forms;

    public final List<Form> getForms() {
        return forms;
    }

    public final void setForms(List<Form> forms) {
        this.forms = forms;
    }
}

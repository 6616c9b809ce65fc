package com.cynefen.up.data.entity.form;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a select field. options is a mutable list: FormService puts a "not selected"
 * option in front.
 */
public final class Select {
    private String id;
    private List<Option> options = new ArrayList(0);

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final List<Option> getOptions() {
        return this.options;
    }

    public final void setOptions(List<Option> options) {
        this.options = options != null ? options : new ArrayList<Option>(0);
    }
}

package com.cynefen.up.profile;

import com.c.a.a.x;
import com.cynefen.up.data.source.FormService;

/**
 * Looks up the FormService while the presenter creator runs.
 */
public final class PresenterFormServiceToken extends x<FormService> {
    PresenterFormServiceToken() {

    }
}

package com.cynefen.up.invitationmessages;

import com.c.a.a.x;
import com.cynefen.up.data.source.InvitationService;

/**
 * Type key the presenter factory uses to fetch the invitation service.
 */
public final class PresenterServiceToken extends x<InvitationService> {
    PresenterServiceToken() {
        super();
    }
}

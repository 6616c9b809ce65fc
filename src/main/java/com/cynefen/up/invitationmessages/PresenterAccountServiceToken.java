package com.cynefen.up.invitationmessages;

import com.c.a.a.x;
import com.cynefen.up.data.source.AccountService;

/**
 * Type key the presenter factory uses to fetch the account service.
 */
public final class PresenterAccountServiceToken extends x<AccountService> {
    PresenterAccountServiceToken() {
        super();
    }
}

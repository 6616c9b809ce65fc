/*
 * Captures the AccountService type so the presenter factory can look up the account service by
 * type.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AccountService;

public final class PresenterAccountServiceToken extends TypeReference<AccountService> {
    PresenterAccountServiceToken() {
        super();
    }
}

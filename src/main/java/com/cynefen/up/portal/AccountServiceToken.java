/*
 * Kodein type token for AccountService, used by PortalActivity to fetch the service.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AccountService;

public final class AccountServiceToken extends TypeReference<AccountService> {
    AccountServiceToken() {
    }
}

/*
 * Captures the AccountService type for Kodein; the retrieve-password presenter provider looks up
 * its account service through it.
 */
package com.cynefen.up.retrievepassword;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AccountService;

public final class RetrievePasswordAccountServiceToken extends TypeReference<AccountService> {
    RetrievePasswordAccountServiceToken() {}
}

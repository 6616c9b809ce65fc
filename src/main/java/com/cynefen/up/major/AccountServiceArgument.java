/*
 * Kodein type token naming AccountService when the adapter factory fetches its account service.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AccountService;

public final class AccountServiceArgument extends TypeReference<AccountService> {
    AccountServiceArgument() {}
}

package com.cynefen.up.push;

import com.c.a.a.x;
import com.cynefen.up.data.source.AccountService;

public final class AccountServiceToken extends x<AccountService> {
    AccountServiceToken() {

    }
}

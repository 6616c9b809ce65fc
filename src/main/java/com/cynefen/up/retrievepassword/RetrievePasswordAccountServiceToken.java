package com.cynefen.up.retrievepassword;

import com.c.a.a.x;
import com.cynefen.up.data.source.AccountService;

public final class RetrievePasswordAccountServiceToken extends x<AccountService> {
    RetrievePasswordAccountServiceToken() {}
}

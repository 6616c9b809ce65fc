package com.cynefen.up.retrievepassword;

import com.c.a.a.x;

public final class RetrievePasswordViewToken extends x<RetrievePasswordContract.RetrievePasswordView> {
    RetrievePasswordViewToken() {}
}

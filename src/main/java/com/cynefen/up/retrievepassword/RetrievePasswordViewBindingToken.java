package com.cynefen.up.retrievepassword;

import com.c.a.a.x;

public final class RetrievePasswordViewBindingToken extends x<RetrievePasswordContract.RetrievePasswordView> {
    RetrievePasswordViewBindingToken() {}
}

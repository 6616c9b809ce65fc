package com.cynefen.up.retrievepassword;

import com.c.a.a.x;

public final class RetrievePasswordViewInnerToken extends x<RetrievePasswordContract.RetrievePasswordView> {
    RetrievePasswordViewInnerToken() {}
}

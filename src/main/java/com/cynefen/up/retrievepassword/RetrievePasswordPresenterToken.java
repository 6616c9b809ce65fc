package com.cynefen.up.retrievepassword;

import com.c.a.a.x;

public final class RetrievePasswordPresenterToken extends x<RetrievePasswordContract.RetrievePasswordPresenter> {
    RetrievePasswordPresenterToken() {}
}

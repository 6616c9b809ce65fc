package com.cynefen.up.retrievepassword;

import com.c.a.a.x;

public final class RetrievePasswordPresenterImplToken extends x<RetrievePasswordPresenter> {
    RetrievePasswordPresenterImplToken() {}
}

package com.cynefen.up.push;

import com.c.a.a.x;

public final class PushHandlerImplToken extends x<PushHandlerImpl> {
    PushHandlerImplToken() {

    }
}

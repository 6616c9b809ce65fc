package com.cynefen.up.push;

import com.c.a.a.x;

public final class PushHandlerToken extends x<PushContract.PushHandler> {
    PushHandlerToken() {

    }
}

package com.cynefen.up.push;

import com.c.a.a.x;

public final class PushViewToken extends x<PushContract.PushNavigator> {
    PushViewToken() {

    }
}

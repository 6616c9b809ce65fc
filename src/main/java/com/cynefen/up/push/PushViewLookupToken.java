package com.cynefen.up.push;

import com.c.a.a.x;

public final class PushViewLookupToken extends x<PushContract.PushNavigator> {
    PushViewLookupToken() {

    }
}

package com.cynefen.up.push;

import com.c.a.a.x;

public final class PushViewLookupToken2 extends x<PushContract.PushNavigator> {
    PushViewLookupToken2() {

    }
}

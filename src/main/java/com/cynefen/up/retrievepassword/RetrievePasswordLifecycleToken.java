package com.cynefen.up.retrievepassword;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

public final class RetrievePasswordLifecycleToken extends x<LifecycleProvider> {
    RetrievePasswordLifecycleToken() {}
}

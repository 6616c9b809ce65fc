package com.cynefen.up.bindphone;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Looks up the lifecycle provider when building a BindPhonePresenter.
 */
public final class LifecycleProviderTypeToken extends x<LifecycleProvider> {
    LifecycleProviderTypeToken() {
    }
}

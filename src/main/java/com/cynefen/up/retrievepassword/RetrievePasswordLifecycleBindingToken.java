/*
 * Captures the LifecycleProvider type given to the instance binding that holds the
 * retrieve-password screen's lifecycle provider.
 */
package com.cynefen.up.retrievepassword;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class RetrievePasswordLifecycleBindingToken extends TypeReference<LifecycleProvider> {
    RetrievePasswordLifecycleBindingToken() {}
}

/*
 * Type token carrying LifecycleProvider, the instance type of FormModule's lifecycle binding.
 */
package com.cynefen.up.form;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class ContextLifeCycleToken extends TypeReference<LifecycleProvider> {
    ContextLifeCycleToken() {}
}

/*
 * Type token carrying LifecycleProvider, used to look it up for the presenter.
 */
package com.cynefen.up.form;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleArgToken extends TypeReference<LifecycleProvider> {
    LifeCycleArgToken() {}
}

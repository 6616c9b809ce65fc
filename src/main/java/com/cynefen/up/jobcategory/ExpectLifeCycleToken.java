/*
 * Bind key for the LifecycleProvider binding in ExpectJobCategoryModuleKt.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class ExpectLifeCycleToken extends TypeReference<LifecycleProvider> {
    ExpectLifeCycleToken() {}
}

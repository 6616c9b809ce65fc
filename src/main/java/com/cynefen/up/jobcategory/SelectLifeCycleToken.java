/*
 * Bind key for the LifecycleProvider binding in JobCategorySelectModuleKt.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class SelectLifeCycleToken extends TypeReference<LifecycleProvider> {
    SelectLifeCycleToken() {}
}

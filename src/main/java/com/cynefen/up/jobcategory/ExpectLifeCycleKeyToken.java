/*
 * Type token for LifecycleProvider, used as the value type of the lifecycle instance binding in
 * ExpectJobCategoryModuleKt.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class ExpectLifeCycleKeyToken extends TypeReference<LifecycleProvider> {
    ExpectLifeCycleKeyToken() {}
}

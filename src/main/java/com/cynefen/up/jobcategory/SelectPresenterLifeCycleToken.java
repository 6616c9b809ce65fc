/*
 * Type token the presenter provider in JobCategorySelectModuleKt uses to fetch its
 * LifecycleProvider.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class SelectPresenterLifeCycleToken extends TypeReference<LifecycleProvider> {
    SelectPresenterLifeCycleToken() {}
}

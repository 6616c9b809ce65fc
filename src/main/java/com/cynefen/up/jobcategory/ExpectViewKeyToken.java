/*
 * Value type of the view instance binding in ExpectJobCategoryModuleKt.
 */
package com.cynefen.up.jobcategory;

import com.github.salomonbrys.kodein.TypeReference;

public final class ExpectViewKeyToken extends TypeReference<EditExpectJobCategoryContract.View> {
    ExpectViewKeyToken() {}
}

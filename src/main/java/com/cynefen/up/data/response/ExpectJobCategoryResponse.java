/*
 * Holds a list of strings in result. It starts empty and setResult throws on null, so iteration
 * needs no null check.
 */
package com.cynefen.up.data.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ExpectJobCategoryResponse extends BaseResponse {
    private List<String> result = new ArrayList(0);

    public final List<String> getResult() {
        return result;
    }

    public final void setResult(List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        result = list;
    }
}

/*
 * Holds a list of ListDTO from the job package as result. It starts empty, and setResult throws on
 * null, so getResult is safe to iterate.
 */
package com.cynefen.up.data.response;

import kotlin.jvm.internal.Intrinsics;

import com.cynefen.up.data.entity.job.ListDTO;

import java.util.ArrayList;
import java.util.List;

public final class JobsResponse extends BaseResponse {
    private List<ListDTO> result = new ArrayList(0);

    public final List<ListDTO> getResult() {
        return result;
    }

    public final void setResult(List<ListDTO> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        result = list;
    }
}

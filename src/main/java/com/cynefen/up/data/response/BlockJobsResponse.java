/*
 * Carries BlockJob entries in result. The list starts empty and setResult rejects null, so callers
 * can iterate getResult without a null check.
 */
package com.cynefen.up.data.response;

import kotlin.jvm.internal.Intrinsics;

import com.cynefen.up.data.entity.job.BlockJob;

import java.util.ArrayList;
import java.util.List;

public final class BlockJobsResponse extends BaseResponse {
    private List<BlockJob> result = new ArrayList(0);

    public final List<BlockJob> getResult() {
        return result;
    }

    public final void setResult(List<BlockJob> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        result = list;
    }
}

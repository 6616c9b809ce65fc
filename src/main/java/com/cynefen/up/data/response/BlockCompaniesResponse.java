/*
 * Wraps a list of BlockCompany entries as result. The list starts empty and setResult throws on
 * null, so getResult returns a list even when the response has no entries.
 */
package com.cynefen.up.data.response;

import kotlin.jvm.internal.Intrinsics;

import com.cynefen.up.data.entity.job.BlockCompany;

import java.util.ArrayList;
import java.util.List;

public final class BlockCompaniesResponse extends BaseResponse {
    private List<BlockCompany> result = new ArrayList<>(0);

    public final List<BlockCompany> getResult() {
        return result;
    }

    public final void setResult(List<BlockCompany> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        result = list;
    }
}

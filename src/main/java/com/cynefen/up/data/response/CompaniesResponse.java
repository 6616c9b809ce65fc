/*
 * Holds a list of Company records in companies. The list starts empty and its setter throws on
 * null, so getCompanies yields a list even when nothing arrived.
 */
package com.cynefen.up.data.response;

import kotlin.jvm.internal.Intrinsics;

import com.cynefen.up.data.entity.job.Company;

import java.util.ArrayList;
import java.util.List;

public final class CompaniesResponse extends BaseResponse {
    private List<Company> companies = new ArrayList(0);

    public final List<Company> getCompanies() {
        return companies;
    }

    public final void setCompanies(List<Company> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        companies = list;
    }
}

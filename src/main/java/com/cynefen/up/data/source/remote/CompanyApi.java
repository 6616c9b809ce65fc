/*
 * Declares the company operations: fetching one company by id, blocking and unblocking it, and
 * paging the list of blocked companies.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.BlockCompaniesResponse;
import com.cynefen.up.data.response.CompanyResponse;

import rx.Observable;

public interface CompanyApi {
    /**
     * 获取公司信息
     */
    Observable<CompanyResponse> getCompany(String id);

    /**
     * 屏蔽公司
     */
    Observable<BaseResponse> blockCompany(String id);

    /**
     * 取消屏蔽公司
     */
    Observable<BaseResponse> unblockCompany(String id);

    /**
     * Any argument may be null; the implementation then leaves that key out of the request.
     */
    Observable<BlockCompaniesResponse> getBlockCompanyList(Long createdAt, Boolean previous, Integer limit);
}

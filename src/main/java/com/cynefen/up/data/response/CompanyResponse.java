package com.cynefen.up.data.response;

import com.cynefen.up.data.entity.job.Company;

/**
 * Wraps a single Company alongside the base result code. company stays null if the response
 * carries none.
 */
public final class CompanyResponse extends BaseResponse {
    private Company company;

    public final Company getCompany() {
        return company;
    }

    public final void setCompany(Company company) {
        this.company = company;
    }
}

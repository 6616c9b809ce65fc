/*
 * Carries a list of University entries. Unlike the list responses that start empty, universities
 * starts null and its setter accepts null, so callers must check before iterating.
 */
package com.cynefen.up.data.response;

import com.cynefen.up.data.entity.University;

import java.util.List;

public final class UniversityResponse extends BaseResponse {

    private List<University> universities;

    public final List<University> getUniversities() {
        return universities;
    }

    public final void setUniversities(List<University> universities) {
        this.universities = universities;
    }
}

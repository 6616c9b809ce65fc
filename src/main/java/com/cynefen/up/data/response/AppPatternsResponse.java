package com.cynefen.up.data.response;

import com.cynefen.up.data.entity.AppPatterns;

/**
 * Wraps an AppPatterns value under result, next to the base status fields. It stays null if the
 * response has none.
 */
public final class AppPatternsResponse extends BaseResponse {

    private AppPatterns result;

    public final AppPatterns getResult() {
        return result;
    }

    public final void setResult(AppPatterns appPatterns) {
        result = appPatterns;
    }
}

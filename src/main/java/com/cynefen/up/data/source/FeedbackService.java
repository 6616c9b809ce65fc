/*
 * Submits user feedback, an email and message content, through FeedbackApi and returns the
 * response after RxExtensionsKt.validateResponse.
 */
package com.cynefen.up.data.source;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.source.remote.FeedbackApi;
import com.cynefen.up.rx.RxExtensionsKt;

import rx.Observable;

public final class FeedbackService {
    private final FeedbackApi api;

    public FeedbackService(FeedbackApi api) {
        this.api = api;
    }

    public final Observable<BaseResponse> sendFeedback(String email, String content) {
        return RxExtensionsKt.validateResponse(this.api.sendFeedback(email, content));
    }
}

/*
 * Declares sending user feedback, an email and free text, and getting back the server's
 * BaseResponse.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.BaseResponse;

import rx.Observable;

public interface FeedbackApi {

    Observable<BaseResponse> sendFeedback(String email, String content);
}

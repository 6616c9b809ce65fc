package com.cynefen.up.rx;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.error.ApiException;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscriber;

/**
 * Each response reaches the downstream subscriber as onNext when its result code is 200, or else
 * as an ApiException through onError.
 */
public final class ValidSubscriber extends Subscriber<BaseResponse> {

    final Subscriber subscriber;

    /**
     * Constructs a subscriber that validates responses before passing them
     * to the given subscriber.
     *
     * @param subscriber the subscriber to wrap.
     */
    ValidSubscriber(Subscriber subscriber) {
        super(subscriber);
        this.subscriber = subscriber;
    }

    /**
     * Passes the response on when its result code is 200, otherwise reports
     * it as an {@link ApiException}.
     * @param baseValue the received response
     */
    public void handleResponse(BaseResponse baseValue) {
        // A null response throws here and never reaches the downstream subscriber.
        Intrinsics.checkParameterIsNotNull(baseValue, "baseValue");
        // After the downstream subscriber has unsubscribed, responses are dropped: they are
        // neither delivered nor turned into errors.
        if(!subscriber.isUnsubscribed()) {
            if(baseValue.getResultCode() != 200) { // Means it is failure
                subscriber.onError(new ApiException(baseValue));
            } else {
                subscriber.onNext(baseValue);
            }
        }
    }

    /**
     * Forwards the completion unless the wrapped subscriber is unsubscribed.
     */
    @Override
    public void onCompleted() {
        if(!subscriber.isUnsubscribed()) {
            subscriber.onCompleted();
        }
    }

    /**
     * Forwards the error unless the wrapped subscriber is unsubscribed.
     *
     * @param e
     *          the exception encountered by the source
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        if(!subscriber.isUnsubscribed()) {
            subscriber.onError(e);
        }
    }

    @Override
    public void onNext(BaseResponse response) {
        // Every item goes through the result-code check before it is forwarded.
        handleResponse(response);
    }

}

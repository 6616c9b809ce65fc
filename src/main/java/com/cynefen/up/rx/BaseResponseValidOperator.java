package com.cynefen.up.rx;

import com.cynefen.up.data.response.BaseResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Raw operator: lift passes the downstream subscriber as a plain Object, and call casts it back to
 * a Subscriber.
 */
public final class BaseResponseValidOperator<T extends BaseResponse> implements Observable.Operator {

    /**
     * Wraps the downstream subscriber in a {@link ValidSubscriber}, which reports
     * responses whose result code is not 200 as errors.
     *
     * @param subscriber the downstream subscriber
     * @return the wrapping subscriber
     */
    public Subscriber<? super T> wrapSubscriber(Subscriber<? super T> subscriber) {
        return new ValidSubscriber(subscriber);
    }

    @Override
    public Object call(Object o) {
        // A ClassCastException is thrown if anything but a Subscriber is handed in.
        return wrapSubscriber((Subscriber) o);
    }
}

package com.cynefen.up.rx;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.response.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Kotlin extension functions as seen from Java. The receiver is the first parameter, and each
 * method returns a new stream without changing the receiver.
 */
public final class RxExtensionsKt {

    /**
     * Makes the stream deliver its items on RxAndroid's {@link AndroidSchedulers#mainThread()},
     * so that the UI can be updated from them.
     *
     * @param receiver the stream the method is called on
     * @return a copy of this instance observing on android's main thread
     */
    public static final <T> Observable<T> observeOnMainThread(Observable<T> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Observable<T> observable = receiver.observeOn(AndroidSchedulers.mainThread());
        // The check throws at once if observeOn returned null, so the failure does not surface
        // later down the chain.
        Intrinsics.checkExpressionValueIsNotNull(observable, "this.observeOn(rx.androi\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Composes the stream with the transformer of
     * {@link LifecycleProvider#bindLifecycle()}, binding it to the provider's lifecycle.
     *
     * @param receiver the stream the method is called on
     * @param provider the LifecycleProvider the stream is bound to
     * @return a copy of this instance binding a lifecycle with it
     */
    public static final <T> Observable<T> bindLifecycle(Observable<T> receiver, LifecycleProvider provider) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        // The provider's transformer is applied to the whole chain built up to this call.
        Observable observable = receiver.compose(provider.bindLifecycle());
        Intrinsics.checkExpressionValueIsNotNull(observable, "this.compose(provider.bindLifecycle<T>())");
        return observable;
    }

    /**
     * Makes the source subscribe on {@link Schedulers#io()}.
     *
     * @param receiver the stream the method is called on
     * @return a copy of this instance subscribing on the io scheduler
     */
    public static final <T> Observable<T> subscribeOnIo(Observable<T> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // subscribeOn sets where the source is subscribed, wherever it sits in the chain. Pair it
        // with observeOnMainThread to bring results back to the UI thread.
        Observable<T> observable = receiver.subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(observable, "this.subscribeOn(rx.schedulers.Schedulers.io())");
        return observable;
    }

    /**
     * Validates the API responses by their result code: a response whose
     * result code is not 200 is reported as an error.
     *
     * @param receiver the stream the method is called on
     * @return a source whose every element has the result code 200
     */
    public static final <T extends BaseResponse> Observable<T> validateResponse(Observable<T> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Every element that reaches downstream has result code 200. A response with any other
        // code ends the stream with an ApiException.
        Observable observable = receiver.lift((Observable.Operator) (new BaseResponseValidOperator()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "this.lift(BaseResponseValidOperator<T>())");
        return observable;
    }
}

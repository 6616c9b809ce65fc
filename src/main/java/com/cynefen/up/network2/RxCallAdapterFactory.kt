/*
 * Wraps Retrofit's RxJava call adapter so that errors from every Observable it produces pass
 * through handleError before subscribers see them. get leaves type matching to the stock factory
 * and returns null for types it cannot adapt, which lets Retrofit try other factories.
 */
package com.cynefen.up.network2

import com.cynefen.up.error.RequestException
import com.cynefen.up.error.ResponseException
import com.cynefen.up.portal.PortalEvents
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.HttpException
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.Observable
import java.lang.reflect.Type

@Suppress("NestedBlockDepth")
class RxCallAdapterFactory private constructor() : CallAdapter.Factory() {
    companion object {
        fun create(): CallAdapter.Factory = RxCallAdapterFactory()
    }

    private val original: RxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create()

    override fun get(returnType: Type?, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val originalAdapter = original.get(returnType, annotations, retrofit) ?: return null
        return ErrorHandlingCallAdapter(retrofit, originalAdapter)
    }

    private class ErrorHandlingCallAdapter(private val retrofit: Retrofit, private val wrapped: CallAdapter<*, *>) : CallAdapter<Any, Observable<*>> {

        override fun responseType(): Type {
            return wrapped.responseType()
        }

        // Maps HTTP 403 and 401 errors to the app's own exceptions
        private fun handleError(e: Throwable): Throwable {
            if (e is HttpException) {
                // A 403 also posts a login-elsewhere event on the default EventBus before it
                // becomes a ResponseException. Other status codes and non-HTTP errors pass through
                // unchanged.
                if (e.code() == 403) {
                    EventBus.getDefault().post(PortalEvents.getLoginElsewhere())
                    return ResponseException(e)
                } else if (e.code() == 401) {
                    return RequestException(e)
                }
            }
            return e
        }

        override fun adapt(call: Call<Any>): Observable<*> {
            // The cast restores the type hidden by the star projection. onErrorResumeNext replaces
            // a failing stream with one that errors with the mapped exception.
            return ((wrapped as CallAdapter<Any, *>).adapt(call) as Observable<*>).onErrorResumeNext { throwable -> Observable.error(handleError(throwable)) }
        }
    }
}

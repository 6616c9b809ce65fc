/*
 * OkHttp interceptor that puts the User-Agent value from UserAgent on every outgoing request, then
 * passes the rewritten request down the chain.
 */
package com.cynefen.up.network2;

import kotlin.jvm.internal.Intrinsics;

import com.cynefen.up.network.UserAgent;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

// User-Agent Interceptor.
final class UserAgentInterceptor implements Interceptor {
    /**
     * One shared stateless instance, added to each client that ServiceCreator builds.
     */
    public static final UserAgentInterceptor instance = new UserAgentInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Intrinsics.checkExpressionValueIsNotNull(request, "chain.request()");
        // header replaces any existing User-Agent value rather than adding a second one.
        Request req = request.newBuilder().header("User-Agent", UserAgent.instance.getUserAgent()).build();
        Intrinsics.checkExpressionValueIsNotNull(req, "original.newBuilder()\n  \u2026                 .build()");
        return chain.proceed(req);
    }
}

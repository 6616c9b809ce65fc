/*
 * Turns a failure from a network call into a message for the user. processThrowable tests the
 * throwable's type in a fixed order and returns one of three things: a localized resource string,
 * the ApiException's failure cause, or the throwable's own text. It holds no state and is reached
 * through the INSTANCE singleton.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.cynefen.up.R;
import com.cynefen.up.error.ApiException;
import com.cynefen.up.error.ResponseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;

public final class HttpResponseThrowableHelper {

    public static final HttpResponseThrowableHelper INSTANCE = new HttpResponseThrowableHelper();

    private HttpResponseThrowableHelper() {
    }

    public final String processThrowable(Throwable t, Context context) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String errorMsg;
        if (t instanceof ResponseException) {
            errorMsg = context.getString(R.string.errormsg_login_elsewhere);
        } else if (t instanceof ConnectException) {
            errorMsg = context.getString(R.string.errormsg_network_connection_error);
        } else if (t instanceof SocketException) {
            errorMsg = context.getString(R.string.errormsg_network_connection_broken);
        } else if (t instanceof IOException) {
            errorMsg = context.getString(R.string.errormsg_network_request_fail_please_retry_later);
        } else if (t instanceof ApiException) {
            String cause = ((ApiException) t).getFailureCause();
            errorMsg = cause != null ? cause : context.getString(R.string.errormsg_unknown_error);
        } else {
            // Any other type uses its message, or toString when the message is null, so the result
            // is never null.
            String msg = t.getMessage();
            errorMsg = msg != null ? msg : t.toString();
        }
        Intrinsics.checkExpressionValueIsNotNull(errorMsg, "errorMsg");
        return errorMsg;
    }
}

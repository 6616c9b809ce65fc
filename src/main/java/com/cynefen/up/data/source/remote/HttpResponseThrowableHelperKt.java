/*
 * Accepts a null throwable: process returns an empty string for null and otherwise delegates to
 * HttpResponseThrowableHelper.processThrowable.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class HttpResponseThrowableHelperKt {

    public static final String process(Throwable e, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return e == null ? "" : HttpResponseThrowableHelper.INSTANCE.processThrowable(e, context);
    }

}

/*
 * Adapts a Kotlin Function1 to RxJava's Func1: call forwards its input to invoke and returns the
 * result unchanged.
 */
package com.cynefen.up.logout;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

final class LogoutFunctionWrapper implements Func1 {
    private final Function1 function;

    LogoutFunctionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object call(Object input) {
        return this.function.invoke(input);
    }
}

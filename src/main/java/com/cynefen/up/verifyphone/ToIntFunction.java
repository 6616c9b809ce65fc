/*
 * Function reference standing for Long.toInt: invoke reads any Number's long value and narrows it
 * to int by keeping its low 32 bits, so 59L becomes 59. The owner, name and signature methods
 * describe the referenced function, and INSTANCE is the shared instance.
 */
package com.cynefen.up.verifyphone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ToIntFunction extends FunctionReference implements Function1 {
    public final int convert(long p1) {
        return (int) p1;
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Long.TYPE);
    }

    @Override
    public final String getName() {
        return "toInt";
    }

    @Override
    public final String getSignature() {
        return "intValue()I";
    }

    @Override
    public Object invoke(Object o) {
        return convert(((Number) o).longValue());
    }

    public static final ToIntFunction INSTANCE = new ToIntFunction();

    ToIntFunction() {
        super(1);
    }
}

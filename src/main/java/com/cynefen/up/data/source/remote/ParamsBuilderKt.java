/*
 * Builds a parameter map in one call: creates a ParamsBuilder from the context, uid and token,
 * lets call add entries and sign, and returns the map of the builder inside the returned Params.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ParamsBuilderKt {

    public static final Map<String, String> params(Function1<? super ParamsBuilder, Params> call,
                                                   Context context,
                                                   String uid,
                                                   String token) {
        return call.invoke(new ParamsBuilder(context, uid, token)).getBuilder().get();
    }
}

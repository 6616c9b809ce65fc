/*
 * Result of signing: wraps the ParamsBuilder whose map now holds the signature entry.
 */
package com.cynefen.up.data.source.remote;

public final class Params {
    private final ParamsBuilder builder;

    public Params(
            ParamsBuilder builder) {
        this.builder = builder;
    }

    public final ParamsBuilder getBuilder() {
        return builder;
    }
}

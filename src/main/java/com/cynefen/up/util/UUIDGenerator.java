package com.cynefen.up.util;

import java.util.UUID;

/**
 * Random (version 4) UUIDs as text, for unique file names.
 */
public final class UUIDGenerator {
    public static final UUIDGenerator INSTANCE = new UUIDGenerator();

    private UUIDGenerator() {
    }

    public final String generateNextRandomUUID() {
        return UUID.randomUUID().toString();
    }
}

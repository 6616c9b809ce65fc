package com.cynefen.up.data.entity;

/**
 * One url pattern (a regular expression) of a NativeMappings group.
 */
public final class NativeMappingPattern {
    private String pattern;

    public NativeMappingPattern() {
    }

    public NativeMappingPattern(String pattern) {
        this.pattern = pattern;
    }

    public final String getPattern() {
        return this.pattern;
    }

    public final void setPattern(String pattern) {
        this.pattern = pattern;
    }
}

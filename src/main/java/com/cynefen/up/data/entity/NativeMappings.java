package com.cynefen.up.data.entity;

import java.util.List;

/**
 * A named group of url patterns (for example "feedback") that the app maps to its own screens.
 */
public final class NativeMappings {
    private String name;
    private List<NativeMappingPattern> patterns;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final List<NativeMappingPattern> getPatterns() {
        return this.patterns;
    }

    public final void setPatterns(List<NativeMappingPattern> patterns) {
        this.patterns = patterns;
    }
}

/*
 * Models one node of a category tree: an id, a name, an expect flag and a list of child nodes of
 * the same type, which CategoryKt.find walks recursively.
 */
package com.cynefen.up.data.entity.job;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Category {
    private boolean expect;
    /**
     * Starts as an empty list, and setChildren throws on null, so a node built through these
     * members has a list to iterate even when it is a leaf.
     */
    private List<Category> children = new ArrayList<>(0);
    private String id;
    private String name;

    public final List<Category> getChildren() {
        return children;
    }

    public final boolean getExpect() {
        return expect;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final void setChildren(List<Category> children) {
        Intrinsics.checkParameterIsNotNull(children, "<set-?>");
        this.children = children;
    }

    public final void setExpect(boolean expect) {
        this.expect = expect;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}

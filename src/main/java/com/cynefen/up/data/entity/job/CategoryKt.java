/*
 * Adds a lookup over a Category tree: find checks the given node's own id, then recurses into each
 * child in list order and returns the first match or null.
 */
package com.cynefen.up.data.entity.job;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class CategoryKt {
    // Depth-first search for the category with the given id in this tree.
    public static final Category find(Category category, String id) {
        Category result;
        Intrinsics.checkParameterIsNotNull(category, "$receiver");
        Intrinsics.checkParameterIsNotNull(id, "id");
        // areEqual is null-safe, so a node with a null id is passed over rather than throwing; the
        // id argument itself was already checked non-null.
        if (Intrinsics.areEqual(category.getId(), id)) {
            result = category;
        } else {
            Iterator iterator = category.getChildren().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    result = null;
                    break;
                }
                // Each child's whole subtree is searched before the next child, so with a
                // duplicate id the earlier subtree wins: a match under child 0 beats one at child
                // 1. Recursion depth grows with tree depth.
                Category found = find((Category) iterator.next(), id);
                if (found != null) {
                    result = found;
                    break;
                }
            }
        }
        return result;
    }
}

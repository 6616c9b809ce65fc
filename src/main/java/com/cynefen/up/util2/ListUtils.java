/*
 * Concatenates two lists into a new ArrayList, first the elements of the first list and then those
 * of the second, leaving both inputs unchanged; for example, [1, 2] plus [3] gives [1, 2, 3].
 */
package com.cynefen.up.util2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtils {
    public static final <T> List<T> plus(List<? extends T> $this$plus, List<? extends T> target) {
        List result = (List)(new ArrayList((Collection)$this$plus));
        result.addAll((Collection)target);
        return result;
    }
}

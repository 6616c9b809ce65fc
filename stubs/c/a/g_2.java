// Stand-in for kotlin.collections.CollectionsKt under its short library name c.a.g_2: c = firstOrNull, f = reverse (in place); forwards to kotlin.collections.CollectionsKt.
package c.a;

import java.util.List;

public final class g_2 {
    private g_2() {
    }

    public static <T> T c(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static <T> void f(List<T> list) {
        kotlin.collections.CollectionsKt.reverse(list);
    }
}

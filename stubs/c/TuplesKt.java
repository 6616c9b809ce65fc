// Stand-in for kotlin.TuplesKt under its short library name c.TuplesKt; forwards to kotlin.TuplesKt.
package c;

import kotlin.Pair;

public final class TuplesKt {
    private TuplesKt() {
    }

    public static <A, B> Pair<A, B> to(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}

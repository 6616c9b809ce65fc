// Stand-in for kotlin.text.StringsKt under the short package c.i (split with the defaults mask of the compiled
// split$default form); forwards to kotlin.text.StringsKt.
package c.i;

import java.util.List;

public final class StringsKt {
    private StringsKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** Mask bit 2 leaves ignoreCase at false and bit 4 leaves limit at 0, as Kotlin's defaults. */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit,
                                     int mask, Object marker) {
        return kotlin.text.StringsKt.split(text, delimiters, (mask & 2) != 0 ? false : ignoreCase,
                (mask & 4) != 0 ? 0 : limit);
    }
}

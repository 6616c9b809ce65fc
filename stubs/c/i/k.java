// Stand-in for kotlin.text.StringsKt under its short library name c.i.k: a = isBlank; forwards to kotlin.text.StringsKt.
package c.i;

public final class k {
    private k() {
    }

    public static boolean a(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}

// Stand-in for kotlin.collections.ArraysKt under its short library name c.a.b_2: a(int[]) = sum, forwarding to kotlin.collections.ArraysKt.
package c.a;

public final class b_2 {
    private b_2() {
    }

    public static int a(int[] array) {
        return kotlin.collections.ArraysKt.sum(array);
    }
}

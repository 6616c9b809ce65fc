// Stand-in for kotlin.collections.ArraysKt under the short package c.a; forwards to kotlin.collections.ArraysKt.
package c.a;

public final class ArraysKt {
    private ArraysKt() {
    }

    public static <T> boolean contains(T[] array, T element) {
        return kotlin.collections.ArraysKt.contains(array, element);
    }
}

// Stand-in for kotlin.jvm.internal.Intrinsics under the short package c.d.b (also its short members:
// a(Object, String) = checkExpressionValueIsNotNull, b = checkParameterIsNotNull, a(Object, Object) = areEqual,
// a() = throwNpe); forwards to kotlin.jvm.internal.Intrinsics.
package c.d.b;

public class Intrinsics {
    Intrinsics() {
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwNpe() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    public static void a(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void b(Object value, String paramName) {
        checkParameterIsNotNull(value, paramName);
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void a() {
        throwNpe();
    }
}

// Stand-in for timber.log.Timber under the short library name g.a.a, the same as g.a.a_2 (a = d).
package g.a;

public final class a {
    private a() {
    }

    public static void a(String message, Object... args) {
        a_2.a(message, args);
    }

    public static void a(Throwable t, String message, Object... args) {
        a_2.a(t, message, args);
    }
}

// Stand-in for timber.log.Timber under its short library name g.a.a_2 (a = d, b = e); forwards to timber.log.Timber.
package g.a;

import timber.log.Timber;

public final class a_2 {
    private a_2() {
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void a(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void b(String message, Object... args) {
        Timber.e(message, args);
    }
}

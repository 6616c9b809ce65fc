// Stand-in for the logging.log.Logger helper (log(Throwable), i, e); forwards to timber.log.Timber.
package logging.log;

import timber.log.Timber;

public final class Logger {
    private Logger() {
    }

    public static void log(Throwable t) {
        Timber.e(t);
    }

    public static void i(String message) {
        Timber.i(message);
    }

    public static void e(String message) {
        Timber.e(message);
    }
}

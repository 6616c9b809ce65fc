// Stands in for okhttp3.logging.HttpLoggingInterceptor (logging-interceptor 3.14.9, a final
// class) under the name d.b.HttpLoggingInterceptor: a d.Interceptor that hands on to one.
package d.b;

import java.io.IOException;

public final class HttpLoggingInterceptor implements d.Interceptor {

    private final okhttp3.logging.HttpLoggingInterceptor interceptor =
            new okhttp3.logging.HttpLoggingInterceptor();

    public enum Level {
        NONE
    }

    public void setLevel(Level level) {
        interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }
}

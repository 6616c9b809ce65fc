// Stands in for okhttp3.OkHttpClient (OkHttp 3.14.9) under its short name d.OkHttpClient, with
// OkHttpClient.Builder (a = addInterceptor, b = build). It is a call factory that hands every
// call on to the OkHttpClient its builder built.
package d;

public final class OkHttpClient implements okhttp3.Call.Factory {

    private final okhttp3.OkHttpClient client;

    private OkHttpClient(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    @Override
    public okhttp3.Call newCall(okhttp3.Request request) {
        return client.newCall(request);
    }

    /** OkHttpClient.Builder. */
    public static final class Builder {

        private final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

        /** addInterceptor(interceptor). */
        public Builder a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** build(). */
        public OkHttpClient b() {
            return new OkHttpClient(builder.build());
        }
    }
}

// Stands in for okhttp3.Request (OkHttp 3.14.9, a final class) under its short name d.Request:
// f = newBuilder; the builder's a = header, b = build.
package d;

public final class Request {

    final okhttp3.Request request;

    Request(okhttp3.Request request) {
        this.request = request;
    }

    /** newBuilder(). */
    public Builder f() {
        return new Builder(request.newBuilder());
    }

    /** Request.Builder. */
    public static final class Builder {

        private final okhttp3.Request.Builder builder;

        Builder(okhttp3.Request.Builder builder) {
            this.builder = builder;
        }

        /** header(name, value). */
        public Builder a(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /** build(). */
        public Request b() {
            return new Request(builder.build());
        }
    }
}

// Stands in for okhttp3.Interceptor (OkHttp 3.14.9) under its short name d.Interceptor, with
// Interceptor.Chain (a = request). It is an okhttp3.Interceptor: an implementation overrides one
// of the two forms of intercept and the other hands on to it.
package d;

import java.io.IOException;

public interface Interceptor extends okhttp3.Interceptor {

    /** intercept over the short names; OkHttp's form below hands on to it. */
    default Response intercept(Chain chain) throws IOException {
        return new Response(intercept(chain.chain));
    }

    /** OkHttp's intercept; by default it runs the short-name form above. */
    @Override
    default okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return intercept(new Chain(chain)).response;
    }

    /** Interceptor.Chain. */
    final class Chain {

        final okhttp3.Interceptor.Chain chain;

        Chain(okhttp3.Interceptor.Chain chain) {
            this.chain = chain;
        }

        /** request(). */
        public Request a() {
            return new Request(chain.request());
        }

        public Response proceed(Request request) throws IOException {
            return new Response(chain.proceed(request.request));
        }
    }
}

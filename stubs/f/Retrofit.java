// Stands in for retrofit2.Retrofit (Retrofit 2.9.0, a final class) under the name f.Retrofit,
// for its Builder: baseUrl, client, a = addCallAdapterFactory / addConverterFactory, a() = build.
package f;

import retrofit2.CallAdapter;

public final class Retrofit {

    private Retrofit() {
    }

    public static final class Builder {

        private final retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();

        public Builder baseUrl(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public Builder client(okhttp3.Call.Factory client) {
            builder.callFactory(client);
            return this;
        }

        /** addCallAdapterFactory(factory). */
        public Builder a(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        /** addConverterFactory(factory). */
        public Builder a(d_2.a_2 factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        /** build(). */
        public retrofit2.Retrofit a() {
            return builder.build();
        }
    }
}

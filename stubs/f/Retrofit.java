// Stands in for retrofit2.Retrofit (Retrofit 2.9.0, a final class) under the name f.Retrofit,
// for its Builder: baseUrl, client, a = addCallAdapterFactory / addConverterFactory, a() = build.
// A service method may be declared to return rx.e_2 (the short name of rx.Observable): the call
// adapter factory is asked for the rx.Observable of the same type, and its Observable is handed
// back as an rx.e_2.
package f;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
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
            builder.addCallAdapterFactory(new ShortObservableAdapterFactory(factory));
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

    /** Serves rx.e_2 return types through the given factory's rx.Observable adapters. */
    private static final class ShortObservableAdapterFactory extends CallAdapter.Factory {

        private final CallAdapter.Factory factory;

        ShortObservableAdapterFactory(CallAdapter.Factory factory) {
            this.factory = factory;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, retrofit2.Retrofit retrofit) {
            if (getRawType(returnType) != rx.e_2.class || !(returnType instanceof ParameterizedType)) {
                return factory.get(returnType, annotations, retrofit);
            }
            final Type[] arguments = ((ParameterizedType) returnType).getActualTypeArguments();
            Type observableType = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return arguments.clone();
                }

                @Override
                public Type getRawType() {
                    return rx.Observable.class;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Object> adapter =
                    (CallAdapter<Object, Object>) factory.get(observableType, annotations, retrofit);
            if (adapter == null) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                @SuppressWarnings("unchecked")
                public Object adapt(Call<Object> call) {
                    return new rx.e_2<Object>((rx.Observable<Object>) adapter.adapt(call));
                }
            };
        }
    }
}

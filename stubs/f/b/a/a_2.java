// Stands in for a Retrofit converter factory over fastjson (1.2.83) under its short name
// f.b.a.a_2: a() = create(). It hands its converters to fastjson's Retrofit2ConverterFactory.
package f.b.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a_2 extends f.d_2.a_2 {

    private final Retrofit2ConverterFactory factory = Retrofit2ConverterFactory.create();

    private a_2() {
    }

    /** create(). */
    public static a_2 a() {
        return new a_2();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}

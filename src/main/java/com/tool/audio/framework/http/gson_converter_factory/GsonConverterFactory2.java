/*
 * Retrofit converter factory that resolves a Gson TypeAdapter for each declared request or
 * response type. It hands that adapter to GsonResponseBodyConverter2 or GsonRequestBodyConverter2,
 * which do the actual body reading and writing.
 */
package com.tool.audio.framework.http.gson_converter_factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory2 extends Converter.Factory {
    public static GsonConverterFactory2 create() {
        // Uses a default Gson with no registered custom adapters.
        return create(new Gson());
    }

    public static GsonConverterFactory2 create(Gson gson) {
        return new GsonConverterFactory2(gson);
    }

    private final Gson gson;

    private GsonConverterFactory2(Gson gson) {
        // Failing at construction keeps a null Gson from surfacing later inside a converter call.
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Looking up the adapter by the full Type keeps generic arguments, e.g. List<BodyOut>,
        // rather than only the raw class.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter2<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Unlike the response side, the request converter also receives the Gson instance itself.
        return new GsonRequestBodyConverter2<>(gson, adapter);
    }
}

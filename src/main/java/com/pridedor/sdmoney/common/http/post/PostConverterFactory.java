/*
 * Retrofit converter factory that gives request and response bodies to Gson-based converters. Both
 * methods look up a TypeAdapter for the declared type from the shared Gson instance and wrap it.
 * RequestConverter turns HttpRequest objects into form bodies, and ResponseConverter parses the
 * reply text into the declared type.
 */
package com.pridedor.sdmoney.common.http.post;

import com.pridedor.sdmoney.common.http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class PostConverterFactory extends Converter.Factory {
    private final Gson gson;

    private PostConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Uses a Gson with default settings.
     */
    public static PostConverterFactory create() {
        return create(new Gson());
    }

    public static PostConverterFactory create(Gson gson) {
        return new PostConverterFactory(gson);
    }

    @Override
    public Converter<? extends HttpRequest, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // This never returns null, so Retrofit stops at this factory and does not ask converter
        // factories added after it.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter<>(adapter);
    }
}

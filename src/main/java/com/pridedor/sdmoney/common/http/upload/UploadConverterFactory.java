/*
 * Plugs the upload converters into Retrofit. Every request body uses a RequestConverter and every
 * response body is parsed as UploadResponse, whatever type Retrofit asks for.
 */
package com.pridedor.sdmoney.common.http.upload;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class UploadConverterFactory extends Converter.Factory {
    private final Gson gson;

    private UploadConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Uses a default Gson. Call the other overload to supply a configured one.
     */
    public static UploadConverterFactory create() {
        return create(new Gson());
    }

    public static UploadConverterFactory create(Gson gson) {
        return new UploadConverterFactory(gson);
    }

    @Override
    public Converter<UploadRequest, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new RequestConverter();
    }

    @Override
    public Converter<ResponseBody, UploadResponse> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter comes from this factory's Gson, so that Gson's settings control response
        // parsing. RequestConverter builds its own Gson and does not use this one.
        TypeAdapter<UploadResponse> adapter = gson.getAdapter(UploadResponse.class);
        return new ResponseConverter<>(adapter);
    }
}

/*
 * Retrofit converter factory for download calls. Request bodies become encrypted download request
 * bodies through DownloadRequestConverter, and responses are parsed into DownloadResponse through
 * DownloadResponseConverter. It holds one Gson and one CodeService and passes them to each
 * converter it creates.
 */
package com.pridedor.sdmoney.common.http.converter;

import com.pridedor.sdmoney.common.code.CodeService;
import com.pridedor.sdmoney.common.http.download.DownloadRequest;
import com.pridedor.sdmoney.common.http.download.DownloadResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class DownloadConverterFactory extends Converter.Factory {

    private final Gson gson;
    private final CodeService codeService;

    /**
     * Uses a default Gson; the other overload accepts a Gson with custom settings.
     */
    public static DownloadConverterFactory create(CodeService codeService) {
        return create(new Gson(), codeService);
    }

    public static DownloadConverterFactory create(Gson gson, CodeService codeService) {
        return new DownloadConverterFactory(gson, codeService);
    }

    private DownloadConverterFactory(Gson gson, CodeService codeService) {
        this.gson = gson;
        this.codeService = codeService;
    }

    /**
     * Returns a DownloadRequestConverter without checking type or annotations, so every request
     * body parameter on a service using this factory goes through it.
     */
    @Override
    public Converter<DownloadRequest, RequestBody> requestBodyConverter(Type type,
                                                                        Annotation[] parameterAnnotations,
                                                                        Annotation[] methodAnnotations,
                                                                        Retrofit retrofit) {
        return new DownloadRequestConverter(gson, codeService);
    }

    /**
     * Likewise answers every response type with a DownloadResponse parser sharing this factory's
     * Gson.
     */
    @Override
    public Converter<ResponseBody, DownloadResponse> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        gson.getAdapter(TypeToken.get(DownloadResponse.class));
        return new DownloadResponseConverter(gson);
    }

}

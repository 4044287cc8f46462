/*
 * Turns an UploadRequest into a multipart form body for Retrofit. It calls signature() first, then
 * adds sign, timestamp, version, data and userid as text fields in that order, and adds headimg as
 * its own part.
 */
package com.pridedor.sdmoney.common.http.upload;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Modifier;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Converter;

class RequestConverter implements Converter<UploadRequest, RequestBody> {
    private Gson gson = new GsonBuilder().setLenient().excludeFieldsWithModifiers(Modifier.PROTECTED).create();

    public RequestConverter() {
    }

    @Override
    public RequestBody convert(UploadRequest request) throws IOException {
        // This runs before getSign and getTimestamp are read, so the form parts hold whatever
        // signature() has set.
        request.signature();

        // The headimg string becomes a part body with the multipart/form-data media type.
        RequestBody headimg = RequestBody.create(MultipartBody.FORM, request.data.headimg);

        //requestBody builder
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        multiBuilder.setType(MultipartBody.FORM);
        multiBuilder.addFormDataPart("sign", request.getSign());
        multiBuilder.addFormDataPart("timestamp", request.getTimestamp());
        multiBuilder.addFormDataPart("version", request.getVersion());
        multiBuilder.addFormDataPart("data", request.data.toString());
        multiBuilder.addFormDataPart("userid", request.data.userid);
        // A null filename makes this a plain form field, not a file part.
        multiBuilder.addFormDataPart("headimg", null, headimg);

        return multiBuilder.build();
    }
}

/*
 * Builds a form body from an HttpRequest by walking its entries as key and JSON value pairs,
 * adding one form field per entry in iteration order.
 */
package com.pridedor.sdmoney.common.http.post;

import com.pridedor.sdmoney.common.http.HttpRequest;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

class RequestConverter<T extends HttpRequest> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
    private final TypeAdapter<T> adapter;

    RequestConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, JsonElement> entry : value) {
            String key = entry.getKey();
            JsonElement json = entry.getValue();
            // Primitives go in as plain text, so the number 5 becomes 5 and the string abc becomes
            // abc without quotes. Objects, arrays and JSON null go in as JSON text, such as [1,2]
            // or null.
            if (json.isJsonPrimitive()) {
                builder.add(key, json.getAsString());
            } else {
                builder.add(key, json.toString());
            }
        }
        return builder.build();
    }
}

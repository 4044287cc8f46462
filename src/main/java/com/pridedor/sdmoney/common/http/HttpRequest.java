/*
 * Base request carrying sign, timestamp and version; signature() fills them, and iteration exposes
 * the Gson-serialized fields as name and JsonElement pairs, including subclass fields, since
 * toJsonTree uses the runtime class.
 */
package com.pridedor.sdmoney.common.http;

import com.pridedor.sdmoney.common.Constants;
import com.pridedor.sdmoney.common.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

import java.util.Iterator;
import java.util.Map;

public class HttpRequest implements Iterable<Map.Entry<String, JsonElement>> {

    @Expose
    private String sign;
    @Expose
    private String timestamp;
    @Expose
    private String version;

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Call before iterating, or the three fields are absent: Gson omits null fields by default.
     */
    public void signature() {
        String key = Constants.request.getKey();
        version = Constants.request.VERSION;
        timestamp = Constants.request.getCurrentTime();
        sign = buildSign(key, version, timestamp);
    }

    /**
     * sign = MD5("timestamp=<t>&version=<v>&key=" + MD5(key)); any change in field order or
     * separators changes the sign.
     */
    private String buildSign(String key, String version, String timestamp) {
        StringBuilder builder = new StringBuilder();
        builder.append("timestamp=").append(timestamp).append("&");
        builder.append("version=").append(version).append("&");
        builder.append("key=").append(Utils.MD5(key));
        return Utils.MD5(builder.toString());
    }

    public Iterator<Map.Entry<String, JsonElement>> iterator() {
        // @Expose is not enforced because the builder lacks excludeFieldsWithoutExposeAnnotation,
        // so every non-transient, non-static field is serialized.
        Gson gson = new GsonBuilder().setLenient().create();
        JsonElement element = gson.toJsonTree(this);
        JsonObject object = element.getAsJsonObject();
        return object.entrySet().iterator();
    }
}

/*
 * Hands out instances of a given type for get, post and upload traffic.
 */
package com.pridedor.sdmoney.common.http;

public interface HttpService {

    <T> T get(Class<T> target);

    <T> T post(Class<T> taget);

    <T> T upload(Class<T> taget);
}

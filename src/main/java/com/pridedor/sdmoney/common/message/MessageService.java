/*
 * Contract for register, unregister, and adding, removing or requesting messages by tag and by the
 * type constants below.
 */
package com.pridedor.sdmoney.common.message;

public interface MessageService {

    public static final String TYPE_SYSTEM = "system";
    public static final String TYPE_ORDER = "order";

    void register();
    void unregister();
    void add(String type, String tag);
    void remove(String tag);
    void request(String type);
}

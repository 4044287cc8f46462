/*
 * Contract for a pending permission prompt: a message, plus actions to process or cancel it.
 */
package com.pridedor.sdmoney.common.permission;

public interface PermissionRequest {
    String message();
    void process();
    void cancel();
}

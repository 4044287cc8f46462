/*
 * Callback contract for a view that supplies the permissions map and is told whether permission
 * was granted or denied.
 */
package com.pridedor.sdmoney.common.permission;

import java.util.HashMap;

public interface IPermissionView {
    void onPermissionGranted();
    void onPermissionDenied();
    HashMap<String, String> getPermissions();
}

/*
 * Builds a new PermissionHolder each time, which reads the view's permissions at that moment.
 */
package com.pridedor.sdmoney.common.permission;

public class PermissionServiceImpl implements PermissionService {
    public PermissionHolder create(IPermissionView view) {
        return new PermissionHolder(view);
    }
}

/*
 * Factory contract that builds a PermissionHolder for a given permission view.
 */
package com.pridedor.sdmoney.common.permission;

public interface PermissionService {
    PermissionHolder create(IPermissionView view);

}

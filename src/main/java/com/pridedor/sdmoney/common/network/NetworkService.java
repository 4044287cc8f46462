/*
 * Contract with a single check that reports whether a network is available.
 */
package com.pridedor.sdmoney.common.network;

public interface NetworkService {
    boolean isAvailiable();
}

/*
 * Contract for setting location mode and options, starting and stopping location, and
 * setOneLocation.
 */
package com.pridedor.sdmoney.common.location;

public interface LocationService {

    void setLocationMode();
    void setOption();
    void startLocation();
    void stopLocation();
    void setOneLocation(boolean one);
}

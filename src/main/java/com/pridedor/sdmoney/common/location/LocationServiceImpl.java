/*
 * Implements LocationService with empty method bodies. Every call returns without any effect, so
 * no location is ever obtained.
 */
package com.pridedor.sdmoney.common.location;

public class LocationServiceImpl implements LocationService {

    @Override
    public void setLocationMode() {
    }

    @Override
    public void setOption() {
    }

    @Override
    public void startLocation() {
    }

    @Override
    public void stopLocation() {
    }

    @Override
    public void setOneLocation(boolean one) {
    }
}

// Stand-in for the Baidu location SDK: one location fix.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    String city;
    String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Each fix LocationClient hands out carries radius 30, unlike the Baidu SDK, which reports
     * each fix's real accuracy.
     */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }
}

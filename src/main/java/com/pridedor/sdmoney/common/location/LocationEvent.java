/*
 * Holds a city name, stored exactly as it was passed to the constructor.
 */
package com.pridedor.sdmoney.common.location;

public class LocationEvent {

    public String city;

    public LocationEvent(String cityName) {
        city = cityName;
    }
}

/*
 * Plain data holder for a location response: a status and message, then results, each giving a
 * lat/lng pair, a precision value, a formatted address, province-to-street components with a
 * level, and bound and source strings; fields are public and carry no logic.
 */
package com.garvitec.tchl.api.baidu;

import java.util.List;

public class BaiduLoactionBean {

    public int status;
    public String message;
    public List<ResultBean> result;

    public static class ResultBean {

        public LocationBean location;
        public double precise;

        public String formatted_address;
        public AddressComponentsBean address_components;
        public String bound;
        public String source;

        public static class LocationBean {

            public double lat;
            public double lng;
        }

        public static class AddressComponentsBean {

            public String province;
            public String city;
            public String district;
            public String street;

            public String level;
        }
    }
}

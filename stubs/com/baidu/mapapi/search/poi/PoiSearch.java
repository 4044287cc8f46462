// Stand-in for the Baidu place search server: answers with places made up from the keyword, city and page.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages 0 and 1 each hold pageCapacity places near the location client's held position; later
 * pages find nothing. Results arrive later, on the main thread.
 */
public class PoiSearch {

    static final int PAGES = 2;

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult(places(option));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    private static List<PoiInfo> places(PoiCitySearchOption option) {
        List<PoiInfo> places = new ArrayList<>();
        if (option.pageNum >= PAGES) {
            return places;
        }
        BDLocation near = LocationClient.getPosition();
        String street = option.keyword.startsWith(option.city) ? option.keyword : option.city + option.keyword;
        for (int i = 0; i < option.pageCapacity; i++) {
            int n = option.pageNum * option.pageCapacity + i + 1;
            PoiInfo info = new PoiInfo();
            info.name = option.keyword + n;
            info.address = street + n + "号";
            info.city = option.city;
            info.location = new LatLng(near.getLatitude() + n * 0.001, near.getLongitude() + n * 0.001);
            places.add(info);
        }
        return places;
    }

    public void destroy() {
        listener = null;
    }
}

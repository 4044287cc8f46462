/*
 * Holds one shared instance that owns a Baidu location client and a POI search. init builds both,
 * sets up a high-accuracy single-fix request in bd09ll coordinates, registers the given callback
 * and starts locating. searchPoi then sends paged keyword searches, and their results reach the
 * listener set with setOnGetPoiSearchResultListener. init must run before searchPoi,
 * setOnGetPoiSearchResultListener or destroy, since those use the POI search it creates.
 */
package com.garvitec.tchl.api.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

public class LocationUtils {
    private static LocationUtils sCache;
    public LocationClient mLocationClient = null;
    private Context mContext;
    public PoiSearch mPoiSearch;
    public OnGetPoiSearchResultListener onGetPoiSearchResultListener;

    private LocationUtils() {

    }

    /**
     * Synchronized so that concurrent first calls cannot each create an instance; later calls
     * return the same object.
     */
    public synchronized static LocationUtils getCache() {
        if (sCache == null) {
            sCache = new LocationUtils();
        }
        return sCache;
    }


    /**
     * A second init stops the earlier location client and releases the earlier POI search before
     * replacing them, so set the POI listener after init.
     */
    public void init(Context context, LocationService listener) {
        // Stopping the earlier client keeps it from delivering further fixes after it is replaced.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        //声明LocationClient类
        mLocationClient = new LocationClient(context);
        //搜索poi
        mPoiSearch = PoiSearch.newInstance();
        //定位参数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setCoorType("bd09ll");//返回的定位结果坐标系
        option.setScanSpan(0);//仅定位一次
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位SDK的进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        // 5 * 60 * 1000 is 300000 ms, which is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);//首次启动定位时，如果距离上次定位成功的时间小于设置的时间，则会直接返回上次定位成功的结果
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);
        // The callback is registered before start so the client has a receiver when locating
        // begins.
        mLocationClient.registerLocationListener(listener);    //注册监听函数

        mLocationClient.start();
    }

    public void destroy() {
        mPoiSearch.destroy();
    }

    /**
     * An empty city or keyword returns without searching, so no result callback fires; otherwise
     * it requests page loadIndex, with up to 15 results per page.
     */
    public void searchPoi(int loadIndex, String city, String searchKey) {
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(searchKey)) {
            return;
        }
        PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
        citySearchOption.city(city);
        citySearchOption.keyword(searchKey);
        citySearchOption.pageCapacity(15);
        citySearchOption.pageNum(loadIndex);
        mPoiSearch.searchInCity(citySearchOption);
    }

    /**
     * The listener is also kept in the field; mPoiSearch must already exist, so call this after
     * init.
     */
    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener onGetPoiSearchResultListener) {
        this.onGetPoiSearchResultListener = onGetPoiSearchResultListener;
        mPoiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
    }
}

/*
 * Lets the user pick an address from a Baidu map and a list of nearby points of interest. A
 * location fix centres the map on coordinates passed in the intent, or on the device position when
 * none are given, then searches points of interest in the fix's city with the resolved address as
 * keyword. Typing in the address box restarts the search at page 0 with the typed text, and
 * scrolling to the list's end asks for the next page with the same keyword. Results fill the
 * shared poiInfo list that PoiAdapter shows. Tapping a row posts that PoiInfo on the default
 * EventBus and closes the screen.
 */
package com.garvitec.tchl.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pridedor.koalabear.widgets.input.ClearEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.LogUtil;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.garvitec.tchl.R;
import com.garvitec.tchl.api.baidu.LocationService;
import com.garvitec.tchl.api.baidu.LocationUtils;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 定位地址
 */
public class MapAddressActivity extends BaseFragmentActivity {

    /**
     * Butterknife fills these view fields through MapAddressActivity_ViewBinding, so each id must
     * exist in activity_map_address with a matching view type.
     */
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.map_city)
    TextView mTvCity;
    @BindView(R.id.badiuMap)
    MapView mMapView;
    @BindView(R.id.map_address)
    ClearEditText mEtAdd;
    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;

    PoiAdapter mPoiAdapter;
    BaiduMap mBaiduMap;
    PoiSearch mPoiSearch;
    LRecyclerViewAdapter mAdapter;
    /**
     * Page index passed to searchPoi. Every text change resets it to 0 and each load-more raises
     * it by one. onGetPoiResult reads it to decide whether results replace poiInfo or extend it.
     */
    int mCurrentPage = 0;
    /**
     * Keyword that load-more repeats. It is set by the first fix and by every text change.
     */
    String mSearchKey;
    /**
     * Chosen point and address. They are filled in onReceiveLocation from the intent extras or
     * from the fix.
     */
    String address;
    Double longitude;
    Double latitude;



    @Override
    public void initData() {
        // Registers locationService with the shared LocationUtils instance, so location fixes
        // arrive at onReceiveLocation below.
        LocationUtils.getCache().init(getApplicationContext(), locationService);
        // Routes every searchPoi result to onGetPoiResult. Searches started in this screen rely on
        // this registration to reach the list.
        LocationUtils.getCache().setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
    }

    @Override
    public void initView() {
        mViewHead.setTitle("选择地址");
        mBaiduMap = mMapView.getMap();
        mEtAdd.addTextChangedListener(textWatcher);

        // Starting zoom only; the first fix re-centres the map at zoom 18 and then pins both zoom
        // limits to 17.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(11.0f);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        // Turns on the my-location layer, which the fix callback later draws into with
        // setMyLocationData.
        position();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the poiInfo list object itself, so rows change only by mutating
        // that list and notifying. Assigning a new list to poiInfo would leave the adapter showing
        // the old one.
        mPoiAdapter = new PoiAdapter(mContext, poiInfo);
        mAdapter = new LRecyclerViewAdapter(mPoiAdapter);
        mRecyclerView.setAdapter(mAdapter);
        // Only load-more at the bottom is used; there is no pull-to-refresh.
        mRecyclerView.setPullRefreshEnabled(false);

        mAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setOnLoadMoreListener(loadMoreListener);
    }

    private void position() {
        mBaiduMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Releases the shared LocationUtils instance set up in initData.
        LocationUtils.getCache().destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The click position indexes straight into poiInfo. Subscribers receive the PoiInfo
            // object itself, and the screen finishes after post returns.
            EventBus.getDefault().post(poiInfo.get(position));
            finish();
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is advanced before the request is sent. With the first search at page 0,
            // the first load-more asks for page 1 and the second for page 2.
            mCurrentPage++;
            // Uses mSearchKey from the last edit, or the address of the first search before any.
            LocationUtils.getCache().searchPoi(mCurrentPage, mTvCity.getText().toString(), mSearchKey);
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A new keyword always starts from page 0, so its results replace the list rather than
            // append. Each keystroke fires a search: typing "ab" sends one page-0 search for "a"
            // and one for "ab", using the city currently shown.
            mCurrentPage = 0;
            mSearchKey = s.toString();
            LocationUtils.getCache().searchPoi(mCurrentPage, mTvCity.getText().toString(), s.toString());
        }
    };


    /**
     * Rows backing both adapters. Only onGetPoiResult clears or fills it.
     */
    List<PoiInfo> poiInfo = new ArrayList<>();


    OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Every result, a failed or empty one included, ends the list's load-more.
            mRecyclerView.refreshComplete(15);
            // A missing result, a missing POI list or not-found shows a toast and returns, leaving
            // the rows from the previous search on screen.
            if (poiResult == null || poiResult.getAllPoi() == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ToastUtil.showMessage(mContext, "暂无数据");

                return;
            }
            // Page 0 (a new keyword or the first fix) replaces the list; load-more pages are
            // appended after the earlier ones.
            if (mCurrentPage == 0) {
                poiInfo.clear();
            }
            LogUtil.e("onGetPoiResult = " + poiResult.getAllPoi());
            poiInfo.addAll(poiResult.getAllPoi());
            // Both adapters are notified, the inner one and the LRecyclerViewAdapter wrapping it.
            mPoiAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            LogUtil.e("onGetPoiDetailResult =" + poiDetailResult.address);
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            LogUtil.e("onGetPoiIndoorResult =" + poiIndoorResult.toString());
        }
    };


    LocationService locationService = new LocationService() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Intent extras take precedence over the fix. When a non-empty "longitude" extra is
            // passed, "latitude" must be passed too as a parseable number, or parseDouble throws.
            // With no longitude extra, the fix's coordinates and address string are used.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("longitude"))) {
                longitude = Double.parseDouble(getIntent().getStringExtra("longitude"));
                latitude = Double.parseDouble(getIntent().getStringExtra("latitude"));
                address = getIntent().getStringExtra("address");
            } else {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                address = location.getAddrStr();
            }
            // Centres the map on the chosen point at zoom 18, before the zoom limits are pinned
            // below.
            LatLng ll = new LatLng(latitude, longitude);
            MapStatus mMapStatus = new MapStatus.Builder().target(ll).zoom(18).build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mapStatusUpdate);

            // The location marker always uses the device fix, not the intent coordinates. When
            // extras are passed, the marker and the map centre can differ.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(50)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locationData);
            // Equal minimum and maximum fix the zoom at 17, so the user cannot zoom in or out.
            mBaiduMap.setMaxAndMinZoomLevel(17f, 17f);

            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                    true, BitmapDescriptorFactory.fromResource(R.drawable.zw_didian),
                    getResources().getColor(R.color.font_color_red), getResources().getColor(R.color.font_color_dark)));
            // The city always comes from the device fix, even when the intent supplied the point.
            // If the fix has no city, no search runs and the city label keeps its previous text.
            if (!TextUtils.isEmpty(location.getCity())) {
                mTvCity.setText(location.getCity());
                // The first search uses the resolved address as keyword, and load-more goes on
                // with it.
                mSearchKey = address;
                // Uses mCurrentPage as it stands, which is 0 on the first fix, so its results
                // replace the list.
                LocationUtils.getCache().searchPoi(mCurrentPage, location.getCity(), address);
            }
        }
    };


    /**
     * Binds each PoiInfo to an item_poi row. It reads rows from mData, inherited from
     * BaseRecyclerViewAdapter.
     */
    public class PoiAdapter extends BaseRecyclerViewAdapter<PoiInfo> {

        public PoiAdapter(Context context, List<PoiInfo> list) {
            super(context, list);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder item = (ViewHolder) holder;
            // Only the POI's address is shown; the name and coordinates are not displayed.
            item.mTvAdd.setText(mData.get(position).address);
        }

        @Override
        public int getLayout() {
            return R.layout.item_poi;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTvAdd;

            public ViewHolder(View itemView) {
                super(itemView);
                mTvAdd = itemView.findViewById(R.id.poi_address);
            }
        }


    }
    @Override
    public int getLayout() {
        return R.layout.activity_map_address;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }


}

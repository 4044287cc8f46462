/*
 * Drives the home screen's job list. It builds a header holding a banner, five category shortcuts,
 * a three-way tab group, a ranking popup and a filter popup. Every choice is fed into
 * HomePresenter, which holds the query state (keyword, city, coordinates, sort and filter fields)
 * and loads the list. getPresenter creates the presenter and starts location, either at once or
 * after a permission request, and the first location fix triggers one refresh. OnActCreate then
 * requests the city list and builds the header, with the city picker disabled until that list
 * arrives. Results return through the HomePresenter.View callbacks, which fill the banner, the job
 * list and the city map.
 */
package com.garvitec.tchl.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.pridedor.koalabear.widgets.CommonUtils;
import com.pridedor.koalabear.widgets.input.ClearEditText;
import com.pridedor.koalabear.widgets.normal.Banner;
import com.pridedor.koalabear.widgets.normal.BannerLayout;
import com.pridedor.koalabear.widgets.pick.BaseSelectorDialog;
import com.pridedor.koalabear.widgets.pick.SelectorDialog;
import com.pridedor.koalabear.widgets.popupwindow.CommonPopupWindow;
import com.pridedor.koalabear.widgets.wheelview.ArrayWheelAdapter;
import com.pridedor.sdmoney.common.Constants;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.api.baidu.LocationService;
import com.garvitec.tchl.api.baidu.LocationUtils;
import com.garvitec.tchl.api.im.IMConnectUtils;
import com.garvitec.tchl.base.BaseListFragment;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.ListPopEntity;
import com.garvitec.tchl.modle.resp.CityListResp;
import com.garvitec.tchl.modle.resp.JobListResp;
import com.garvitec.tchl.presenter.HomePresenter;
import com.garvitec.tchl.ui.act.BannerActivity;
import com.garvitec.tchl.ui.adapter.JobAdapter;
import com.garvitec.tchl.ui.view.OrderListViewPop;
import com.garvitec.tchl.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Serves as the presenter's view, receiving list, banner and city results. It is also the click
 * listener for the header's category shortcuts and its two popup toggles.
 */
public class HomeFragment extends BaseListFragment implements HomePresenter.View, View.OnClickListener {

    HomePresenter presenter;
    View mRecyclerViewHeader;
    BannerLayout mBannerLayout;
    /**
     * Entries shown in the ranking popup, one per mZongheArray item; after initPopData or an item
     * click, exactly one has its selected flag set.
     */
    List<ListPopEntity> mZongheList = new ArrayList<>();
    @BindView(R.id.home_city)
    TextView mTvCity;
    @BindArray(R.array.home_sort_type)
    String[] mSortArray;
    @BindArray(R.array.home_zonghe_sort_type)
    String[] mZongheArray;
    @BindView(R.id.home_keyword)
    ClearEditText mEtKeyword;
    TextView mTvZonghe;
    TextView mTvShaixuan;
    LinearLayout mLlZonghe;
    LinearLayout mLlShaixuan;
    RadioGroup mRadioGroup;
    OrderListViewPop mZongheType;
    RadioButton radioButton;
    private SelectorDialog mCommonSelectorDialog;
    private JobAdapter mJobAdapter;
    /**
     * Applies a ranking popup choice: it resets the keyword, the tabs and the sort state, then
     * maps the chosen label to a list type.
     */
    AdapterView.OnItemClickListener zongheItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Marks only the tapped entry as selected, so the popup shows a single choice.
            for (int i = 0; i < mZongheList.size(); i++) {
                mZongheList.get(i).setSelect(i == position);
            }
            mPageSize = 0;
            ListPopEntity order_list = mZongheList.get(position);
            mZongheType.dismiss();
            // Clearing the edit text fires keywordWatcher, which sets the presenter keyword to
            // empty again. Clearing the tab group reports -1, which onCheckedChangeListener
            // ignores, so the tabs do not reset the sort a second time.
            presenter.resetSort();
            presenter.setKeyword("");
            mEtKeyword.setText("");
            mRadioGroup.clearCheck();
            // The three fixed labels map to list types 8, 9 and 10. Any other label leaves the
            // list type as it was.
            if (order_list.getContent().equals("综合")) {
                presenter.setListtype(true, "8");
            } else if (order_list.getContent().equals("距离最近")) {
                presenter.setListtype(true, "9");
            } else if (order_list.getContent().equals("评分最高")) {
                presenter.setListtype(true, "10");
            }
            // The header label and the popup selection follow the chosen entry, with the label
            // turned red to mark the ranking as chosen.
            mTvZonghe.setText(order_list.getContent());
            mTvZonghe.setTextColor(getResources().getColor(R.color.font_color_red));
            mZongheType.setSelectPosition(position);
        }
    };
    /**
     * Mirrors every edit of the keyword box into the presenter, which is where click reads the
     * search term from.
     */
    TextWatcher keywordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.setKeyword(s.toString());
        }
    };
    /**
     * Opens BannerActivity for a tapped banner, passing its cid under the key cid.
     */
    private BannerLayout.OnBannerClickListener onBannerClickListener = new BannerLayout.OnBannerClickListener() {
        @Override
        public void onBannerClick(Banner banner) {
            Intent intent = new Intent(mContext, BannerActivity.class);
            intent.putExtra("cid", banner.cid);
            startActivity(intent);
        }
    };
    /**
     * Handles the header tabs. A cleared group (id -1) is ignored, so programmatic clearCheck
     * calls cause no sort reset or list type change. A real choice resets the header labels and
     * the presenter sort, then sets list type 8, 7 or 6.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case -1:
                    return;
                default:
                    break;
            }
            resetSort();
            presenter.resetSort();
            radioButton = (RadioButton) mRecyclerViewHeader.findViewById(mRadioGroup.getCheckedRadioButtonId());
            switch (checkedId) {
                case R.id.header_rg_new:
                    presenter.setListtype(true, "8");//7--最热 8--最新 6--关注
                    break;
                case R.id.header_rg_hot:
                    presenter.setListtype(true, "7");
                    break;
                case R.id.header_rg_follow:
                    presenter.setListtype(true, "6");//6--关注
                    break;
            }
        }
    };
    private CommonPopupWindow sortWindowView;
    /**
     * Wires the filter popup each time it is built. Presenter sort state is reset first, so every
     * opening starts from an empty filter.
     */
    private CommonPopupWindow.ViewInterface clickListener = new CommonPopupWindow.ViewInterface() {
        @Override
        public void getChildView(View view, int layoutResId) {
            TextView resetButton = view.findViewById(R.id.sort_reset);
            TextView confirmButton = view.findViewById(R.id.sort_fonirm);
            RadioGroup mRgSex = view.findViewById(R.id.sort_rg_sex);
            RadioGroup mRgFinish = view.findViewById(R.id.sort_rg_finish);
            RadioGroup mRgWorkType = view.findViewById(R.id.sort_rg_work_type);

            presenter.resetSort();
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing each group fires its listener with a null button and index -1.
                    // presenter.resetSort runs after all three clears, so its state follows those
                    // calls.
                    mRgSex.clearCheck();
                    mRgFinish.clearCheck();
                    mRgWorkType.clearCheck();
                    presenter.resetSort();
                }
            });
            mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The stored value is the checked button's position within its group; for
                    // example, the second button gives 1. Each filter group also sets list type 8
                    // with the first flag false.
                    RadioButton radioButton = mRgSex.findViewById(checkedId);
                    int index = mRgSex.indexOfChild(radioButton);
                    presenter.setListtype(false, "8");
                    presenter.setSex(index);
                }
            });

            mRgWorkType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = mRgWorkType.findViewById(checkedId);
                    int index = mRgWorkType.indexOfChild(radioButton);
                    presenter.setListtype(false, "8");
                    presenter.setPosition_type(index);
                }
            });

            mRgFinish.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Same position-to-value rule as the sex group, sent to setSalary_type.
                    presenter.setListtype(false, "8");
                    RadioButton radioButton = mRgFinish.findViewById(checkedId);
                    int index = mRgFinish.indexOfChild(radioButton);
                    presenter.setSalary_type(index);
                }
            });


            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header tab listener is detached around clearCheck, so clearing the tabs
                    // does not reach it while the filter is being applied.
                    mRadioGroup.setOnCheckedChangeListener(null);
                    mRadioGroup.clearCheck();
                    mRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
                    sortWindowView.dismiss();
                    // resetSort also darkens the filter label, so the red colour is applied after
                    // it. The filtered list is then requested.
                    resetSort();
                    mTvShaixuan.setTextColor(getResources().getColor(R.color.font_color_red));
                    presenter.getJobList();
                }
            });

        }
    };

    @Override
    public void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        needEmpty = false;
        initData();
        initView();
    }

    private void initData() {
        presenter.getCityList();
    }

    protected void initView() {
        // The city picker stays disabled until getCityList delivers the cities.
        mTvCity.setEnabled(false);
        // The header is inflated without a parent and added to the list adapter, so it scrolls
        // with the jobs. All header views below are looked up inside it.
        mRecyclerViewHeader = LayoutInflater.from(mContext).inflate(R.layout.header_home, null);
        mEtKeyword.addTextChangedListener(keywordWatcher);
        mAdapter.addHeaderView(mRecyclerViewHeader);
        mBannerLayout = mRecyclerViewHeader.findViewById(R.id.home_banner);
        mBannerLayout.setmOnBannerClickListener(onBannerClickListener);
        mRecyclerViewHeader.findViewById(R.id.home_job_day).setOnClickListener(this);
        mRecyclerViewHeader.findViewById(R.id.home_job_week).setOnClickListener(this);
        mRecyclerViewHeader.findViewById(R.id.home_job_summer).setOnClickListener(this);
        mRecyclerViewHeader.findViewById(R.id.home_job_intern).setOnClickListener(this);
        mRecyclerViewHeader.findViewById(R.id.home_job_long).setOnClickListener(this);
        mTvZonghe = mRecyclerViewHeader.findViewById(R.id.home_tv_zonghe);
        mLlZonghe = mRecyclerViewHeader.findViewById(R.id.header_home_zonghe);
        mLlShaixuan = mRecyclerViewHeader.findViewById(R.id.header_home_shaixuan);
        mTvShaixuan = mRecyclerViewHeader.findViewById(R.id.header_tv_shaixuan);
        mLlZonghe.setOnClickListener(this);
        mLlShaixuan.setOnClickListener(this);
        mRadioGroup = mRecyclerViewHeader.findViewById(R.id.header_rg);
        mRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        initPopData();
    }

    private void initPopData() {
        // The cast requires the fragment's context to be an Activity.
        mZongheType = new OrderListViewPop((Activity) mContext);
        // Builds one entry per ranking label, with the first preselected and each id set to its
        // index as text; three labels give ids 0, 1 and 2.
        for (int i = 0; i < mZongheArray.length; i++) {
            ListPopEntity order_list = new ListPopEntity();
            order_list.setContent(mZongheArray[i]);
            order_list.setSelect(i == 0);
            order_list.setContent_id(i + "");
            mZongheList.add(order_list);
        }
        mZongheType.initPop(mZongheList, zongheItemClickListener);
    }

    @OnClick(R.id.home_city)
    void cityClick() {
        // Type 1 is the only type onDone acts on, and the map is the one getCityList stored.
        showCommonSelectorDialog(1, Constants.area.cities);
    }

    @OnClick(R.id.home_search)
    void click() {
        // The keyword comes from the presenter, which keywordWatcher keeps current. An empty
        // keyword only shows a prompt toast.
        if (TextUtils.isEmpty(presenter.getKeyword())) {
            showToast("请输入关键字");
        } else {
            // Search results open in the job list screen with list type 8 plus the current
            // keyword, coordinates and city.
            Bundle bundle = new Bundle();
            bundle.putString("listtype", "8");
            bundle.putString("title", "搜索");
            bundle.putString("keyword", presenter.getKeyword());
            bundle.putString("latitude", presenter.getLatitude());
            bundle.putString("longitude", presenter.getLongitude());
            bundle.putString("city", presenter.getCity());
            IntentUtils.turnToJobListAct(mContext, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        // Fields shared by all shortcuts are filled before the switch. Each category button then
        // adds list types 1 to 5 and its title, while the two popup toggles ignore the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("keyword", "");
        bundle.putString("latitude", presenter.getLatitude());
        bundle.putString("longitude", presenter.getLongitude());
        bundle.putString("city", presenter.getCity());
        switch (v.getId()) {
            case R.id.home_job_day://日常兼职
                bundle.putString("listtype", "1");
                bundle.putString("title", "日常兼职");
                IntentUtils.turnToJobListAct(mContext, bundle);
                break;
            case R.id.home_job_week://周末兼职
                bundle.putString("listtype", "2");
                bundle.putString("title", "周末兼职");
                IntentUtils.turnToJobListAct(mContext, bundle);
                break;
            case R.id.home_job_summer://寒暑假工
                bundle.putString("listtype", "3");
                bundle.putString("title", "寒暑假工");
                IntentUtils.turnToJobListAct(mContext, bundle);
                break;
            case R.id.home_job_intern://实习岗位
                bundle.putString("listtype", "4");
                bundle.putString("title", "实习岗位");
                IntentUtils.turnToJobListAct(mContext, bundle);
                break;
            case R.id.home_job_long://长期工
                bundle.putString("listtype", "5");
                bundle.putString("title", "长期工");
                IntentUtils.turnToJobListAct(mContext, bundle);
                break;
            case R.id.header_home_zonghe:
                mZongheType.showAsDown(mLlZonghe);
                break;
            case R.id.header_home_shaixuan:
                showSortDialog();
                break;
        }
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is kept in mJobAdapter so onItemClick and noJobData can use it. It is built
        // over mData, the list noJobData clears.
        mJobAdapter = new JobAdapter(mContext, mData);
        return mJobAdapter;
    }

    @Override
    public BaseListPresenter getPresenter() {
        // The presenter's onResume is called right after it is created, before location can start
        // supplying coordinates.
        presenter = new HomePresenter(this);
        presenter.onResume();
        // Below API 23, or with fine location already granted, location starts at once; otherwise
        // it starts in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mContext.getPackageManager().
                checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                        mContext.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
        } else {
            initBaidu();
        }
        return presenter;
    }

    public void resetSort() {
        // Resets only the header's look: both labels turn dark and the ranking label returns to
        // its default text. Presenter state is reset separately.
        mTvZonghe.setTextColor(getResources().getColor(R.color.font_color_dark));
        mTvShaixuan.setTextColor(getResources().getColor(R.color.font_color_dark));
        mTvZonghe.setText("综合");
    }

    @Override
    public void showToast(String s) {
        ToastUtil.showMessage(mContext, s);
    }

    @Override
    public void showLoadingView() {
        showLoading();
    }

    @Override
    public void dismisLoadingView() {
        dismissLoading();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes the adapter's own data list, and the job's pid is turned into text for the
        // detail screen.
        String pid = mJobAdapter.getmData().get(pos).pid + "";
        IntentUtils.turnToJobDetailAct(mContext, pid);
    }

    @Override
    public void getBanner(List<Banner> bannerList) {
        // Ends the refresh state before filling the banner. getBannerError ends it too, so a
        // failed banner load does not leave the refresh pending.
        mRecyclerView.refreshComplete(0);
        mBannerLayout.setBannerData(bannerList);
    }

    /**
     * 连接融云IM
     */
    private void connectIM() {
        // Connects to the IM service. Success does nothing; failure shows a toast asking the user
        // to log in again and opens the login screen with argument 1.
        new IMConnectUtils(mContext).setConnectListener(
                new IMConnectUtils.OnConnectListener() {
                    @Override
                    public void onConnectSuccess() {
                    }

                    @Override
                    public void onConnectError() {
                        HomeFragment.this.showToast("连接融云失败，请重新登录");
                        IntentUtils.turnToLoginAct(HomeFragment.this.mContext, 1);
                    }
                }
        );
    }

    public void showSortDialog() {
        // A popup already on screen is left as is. Otherwise a fresh one is built, which re-runs
        // clickListener and so resets the presenter filter.
        if (sortWindowView != null && sortWindowView.isShowing()) {
            return;
        }
        sortWindowView = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.view_sort)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(clickListener)
                .create();
        // The y offset is minus the sum of the popup height and the city view's measured height,
        // which moves the popup up from its anchor below mTvCity.
        sortWindowView.showAsDropDown(mTvCity, 0, -(sortWindowView.getHeight() + mTvCity.getMeasuredHeight()));
    }

    /**
     * 城市选择
     *
     * @param type 1.城市
     */
    private void showCommonSelectorDialog(final int type, HashMap<String, String> map) {
        // The dialog appears only when the map yields at least one name; a null or empty result
        // shows a toast instead.
        String[] cityNames = CommonUtils.getMapStr(map);
        if (cityNames != null && cityNames.length > 0) {
            mCommonSelectorDialog = (SelectorDialog) new SelectorDialog.Builder(mContext).
                    setOnSelectDialogClickListener(new BaseSelectorDialog.OnSelectorButtonClickListener() {
                        @Override
                        public void onDone(View view, CharSequence value) {
                            if (type == 1) {
                                // The presenter gets the chosen name minus its last character,
                                // while the label shows it whole; a four-character name is stored
                                // as its first three. A city change then sets list type 8, clears
                                // the sort state and refreshes.
                                presenter.setCity(value.toString().substring(0, value.toString().length() - 1));
                                mTvCity.setText(value.toString());
                                presenter.setListtype(false, "8");
                                presenter.resetSort();
                                presenter.refresh();
                            }
                        }

                        @Override
                        public void onCancel(View view, CharSequence value) {
                        }
                    }).setTitle(" ").build();
            // A new dialog is built on every call, so this check passes unless build returns null
            // or an already visible dialog.
            if (mCommonSelectorDialog != null && !mCommonSelectorDialog.isShowing()) {

                mCommonSelectorDialog.setAdapter(new ArrayWheelAdapter<String>(mContext, cityNames));
                mCommonSelectorDialog.show();
            }
        } else {
            showToast("数据列表为空");
        }
    }

    /**
     * 定位服务
     */
    boolean isLocation = false;
    /**
     * Initialises the Baidu map SDK with the application context and registers locationService
     * with the shared LocationUtils cache. getActivity must not be null at this point.
     */
    private void initBaidu() {
        //百度定位
        SDKInitializer.initialize(getActivity().getApplicationContext());

        LocationUtils.getCache().init(getActivity().getApplicationContext(), locationService);
    }

    /**
     * Every fix updates the presenter coordinates as text. Only the first fix with both values
     * non-empty refreshes the list, and isLocation stops later fixes from refreshing again.
     */
    LocationService locationService =new LocationService() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            presenter.setLatitude(location.getLatitude() + "");
            presenter.setLongitude(location.getLongitude() + "");

            if (!isLocation && !TextUtils.isEmpty(presenter.getLatitude()) && !TextUtils.isEmpty(presenter.getLongitude())){
                presenter.refresh();
                isLocation = true;
            }
        }


    };



    private void requestPermission() {
        // Asks for coarse location, fine location and phone state under request code 30, the code
        // onRequestPermissionsResult checks.
        requestPermissions(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        }, 30);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Location starts for code 30 whatever grantResults hold, and the base handler still
        // receives every result.
        if (requestCode == 30) {
            initBaidu();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void getBannerError() {
        mRecyclerView.refreshComplete(0);
    }

    @Override
    public void getJobList(JobListResp jobListResp) {
        refreshRecyclerView(jobListResp.data);
    }

    @Override
    public void loadMore(JobListResp jobListResp) {
        loadMoreRecyclerView(jobListResp.data);
    }

    @Override
    public void getCityList(List<CityListResp.DataBean> cityLists) {
        // Cities are keyed by id as text, in arrival order; a repeated id keeps its first position
        // but takes the later name. The map replaces the static Constants.area.cities, and the
        // picker is then enabled.
        mTvCity.setEnabled(true);
        LinkedHashMap<String, String> cities = new LinkedHashMap<>();
        for (int i = 0; i < cityLists.size(); i++) {
            cities.put(cityLists.get(i).id + "", cityLists.get(i).name);
        }
        Constants.area.cities = cities;
    }

    @Override
    public void noJobData(int type) {
        // Type 1 empties the list and redraws both adapters. Any other type only marks that no
        // more pages follow.
        if (type == 1){
            mData.clear();
            mAdapter.notifyDataSetChanged();
            mJobAdapter.notifyDataSetChanged();
        }else {
            mRecyclerView.setNoMore(true);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }
}

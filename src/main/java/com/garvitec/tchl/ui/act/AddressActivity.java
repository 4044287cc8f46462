package com.garvitec.tchl.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.resp.AddressListResp;
import com.garvitec.tchl.modle.resp.CityListResp;
import com.garvitec.tchl.presenter.AddressPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for adding or editing an address, chosen by the intent extra "type". In edit mode the
 * existing address from the "data" extra is shown and copied into AddressPresenter. The location
 * is picked on MapAddressActivity and arrives as a PoiInfo event, while the detail text is
 * mirrored into the presenter on every edit. The header's right button validates the chosen
 * address and the detail and then calls save; submitSuc closes the screen.
 */
public class AddressActivity extends BaseFragmentActivity implements AddressPresenter.View {
    public static final int ADD = 1;
    public static final int EDIT = 2;
    public static final int PROVINCE = 3;

    /**
     * Type comes from the intent extra "type" and defaults to ADD; ADD means adding an address
     * and EDIT means editing one.
     */
    int type;  //类型 1:添加地址, 2:修改地址
    @BindView(R.id.address_province)
    TextView mTvProvince;
    @BindView(R.id.address_city)
    TextView mTvCity;
    @BindView(R.id.address_square)
    TextView mTvSquare;
    @BindView(R.id.address_detail)
    EditText mEtDetail;


    AddressPresenter presenter;
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;


    @Override
    public int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    /**
     * Creates the presenter and passes it the type; initView reads both type and presenter, so it
     * depends on this method having run first.
     */
    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", ADD);
        presenter = new AddressPresenter(this);
        presenter.onResume();
        presenter.setType(type);
        presenter.getProvinceList();
    }

    @Override
    public void initView() {
        // Types other than ADD and EDIT get no title and no prefilled data, only the save button
        // and listeners.
        switch (type) {
            case ADD:
                mViewHead.setTitle("添加地址");
                break;

            case EDIT:
                mViewHead.setTitle("编辑地址");
                // Expects the EDIT caller to have put an AddressListResp.DataBean under "data",
                // with a non-null place.
                AddressListResp.DataBean dataBean = (AddressListResp.DataBean) getIntent().getSerializableExtra("data");
                mTvCity.setText(dataBean.place);
                // Splits at the first dash only: "A-B-C" gives city "A" and address "B-C"; with no
                // dash, both city and address become the whole place.
                String[] p = dataBean.place.split("-", 2);
                presenter.setCity(p[0]);
                presenter.setSelectAddress(p.length > 1 ? p[1] : p[0]);
                presenter.setLatitude(dataBean.latitude);
                presenter.setLongitude(dataBean.longitude);
                // A non-empty id is what makes click() pass the stored coordinates and city to the
                // map screen.
                presenter.setId(dataBean.id + "");
                // The text is set before the watcher is attached below, so the watcher does not
                // see it, and the presenter's detail is set explicitly on the next line.
                mEtDetail.setText(dataBean.placedetail);
                presenter.setDetail(dataBean.placedetail);
                break;
        }
        mViewHead.setRightText("保存");
        mViewHead.setHeaderClickListener(onHeaderClickListener);
        mEtDetail.addTextChangedListener(textWatcher);
    }


    @Override
    public void showToast(String message) {
        ToastUtil.showMessage(mContext, message);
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
    public void provinceList(CityListResp model) {

    }

    @Override
    public void cityList(CityListResp model) {

    }

    @Override
    public void squareList(CityListResp model) {

    }

    @Override
    public void submitSuc() {
        finish();
    }


    private NormalHeaderView.OnHeaderClickListener onHeaderClickListener = new NormalHeaderView.OnHeaderClickListener() {
        @Override
        public void onLeftClick() {
            finish();
        }

        @Override
        public void onRightClick() {
            // Checks run in order, address first; each failure shows a toast and returns before
            // save().
            if (TextUtils.isEmpty(presenter.getSelectAddress())) {
                showToast("请选择地址");
                return;
            }
            if (TextUtils.isEmpty(presenter.getDetail())) {
                showToast("请填写详细地址");
                return;
            }
            presenter.save();
        }
    };

    @OnClick(R.id.address_city)
    void click() {
        Intent intent = new Intent(mContext, MapAddressActivity.class);
        // Without an id, the map screen is opened with no extras.
        if (!TextUtils.isEmpty(presenter.getId())) {
            intent.putExtra("longitude", presenter.getLongitude());
            intent.putExtra("latitude", presenter.getLatitude());
            intent.putExtra("address", presenter.getCity());
        }
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so the TextView can be updated directly; the coordinates are
     * stored as strings built by concatenation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(PoiInfo info){
        mTvCity.setText(info.address);
        presenter.setCity(info.city);
        presenter.setSelectAddress(info.address);
        presenter.setLongitude(info.location.longitude+"");
        presenter.setLatitude(info.location.latitude +"");
    }
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every change, keeping the presenter's detail equal to the field text,
            // including an empty string.
            presenter.setDetail(editable.toString());
        }
    };
}

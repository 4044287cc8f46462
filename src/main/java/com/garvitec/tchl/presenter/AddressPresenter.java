/*
 * Holds the state of an address form and sends it to the company service to add or edit a saved
 * address. Region lists for pickers come from the job service. The view fills fields through the
 * setters, then calls save, while getProvinceList and getCityList feed provinceList and cityList.
 * Add and edit share one callback, so both end in the same toast and submitSuc.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.CompanyDao;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.AddAddressReq;
import com.garvitec.tchl.modle.req.AddAddressResp;
import com.garvitec.tchl.modle.req.CityListReq;
import com.garvitec.tchl.modle.resp.CityListResp;

public class AddressPresenter extends BasePresenter<AddressPresenter.View> {
    /**
     * Form values. Of these, save reads only city, selectAddress, detail, longitude and latitude.
     * getCityList reads province as the parent region id.
     */
    String province, city, square, detail,cityStr,squareStr,longitude,latitude,selectAddress;
    /**
     * Selects the request in save: 1 adds, and any other value edits.
     */
    int type;
    /**
     * Id of the address being edited; attached to the request only when type is 2.
     */
    String id;
    CompanyDao companyDao;
    JobDao jobDao;

    /**
     * Shared by addAddress and editAddress. It dismisses loading, shows the server message, then
     * calls submitSuc; on failure only retInfo is toasted.
     */
    Delegate<AddAddressResp> addressDelegate = new Delegate<AddAddressResp>() {
        @Override
        public void onSuccess(AddAddressResp responses) {
            iView.dismisLoadingView();
            iView.showToast(responses.getMsg());
            iView.submitSuc();
        }

        @Override
        public void onFailure(int retCd, String retInfo) {
            iView.dismisLoadingView();
            iView.showToast(retInfo);
        }
    };

    public AddressPresenter(View view) {
        super(view);
        this.companyDao = new CompanyDao(mServiceManager);
        this.jobDao = new JobDao(mServiceManager);
    }

    public void getProvinceList() {
        iView.showLoadingView();
        CityListReq cityListReq = new CityListReq();
        CityListReq.DataBean dataBean = new CityListReq.DataBean();
        // The top-level list is requested with the fixed parent id "0", and its result goes to
        // provinceList.
        dataBean.parentid = "0";
        cityListReq.data = dataBean;

        jobDao.getCityList(cityListReq, new Delegate<CityListResp>() {
            @Override
            public void onSuccess(CityListResp cityListResp) {
                iView.dismisLoadingView();
                iView.provinceList(cityListResp);
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
                iView.showToast(retInfo);
            }
        });
    }

    public void getCityList() {
        iView.showLoadingView();
        CityListReq cityListReq = new CityListReq();
        CityListReq.DataBean dataBean = new CityListReq.DataBean();
        // province must be assigned before this call, since it becomes the parent id of the
        // requested list.
        dataBean.parentid = province;
        cityListReq.data = dataBean;

        jobDao.getCityList(cityListReq, new Delegate<CityListResp>() {
            @Override
            public void onSuccess(CityListResp cityListResp) {
                iView.dismisLoadingView();
                iView.cityList(cityListResp);
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
                iView.showToast(retInfo);

            }
        });
    }

    public void save() {
        AddAddressReq addAddressReq = new AddAddressReq();
        AddAddressReq.DataBean dataBean = new AddAddressReq.DataBean();
        if (type == 2) {
            dataBean.id = id;
        }
        dataBean.businessid = UserInfoCache.getCache().getUserId();
        // place joins the city and the selected address with a hyphen; e.g. city "A" and
        // selectAddress "B" give "A-B".
        dataBean.place = city+"-"+selectAddress;
        // detail, longitude and latitude are copied as the view last set them, with no check here.
        dataBean.placedetail = detail;
        dataBean.longitude = longitude;
        dataBean.latitude = latitude;
        addAddressReq.data = dataBean;

        // Type 1 goes to addAddress. Every other value, including 2 and an unset field's default
        // of 0, goes to editAddress.
        if (type == 1) {
            companyDao.addAddress(addAddressReq, addressDelegate);
        } else {
            companyDao.editAddress(addAddressReq, addressDelegate);
        }
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSquare() {
        return square;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Callbacks for the region lists and for the save result; submitSuc follows either an add or
     * an edit.
     */
    public interface View extends BaseIView {
        void provinceList(CityListResp cityListResp);

        void cityList(CityListResp cityListResp);

        void squareList(CityListResp cityListResp);

        void submitSuc();
    }

    public String getCityStr() {
        return cityStr;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public String getSquareStr() {
        return squareStr;
    }

    public void setSquareStr(String squareStr) {
        this.squareStr = squareStr;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSelectAddress() {
        return selectAddress;
    }

    public void setSelectAddress(String selectAddress) {
        this.selectAddress = selectAddress;
    }
}

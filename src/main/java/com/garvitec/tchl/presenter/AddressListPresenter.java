/*
 * Loads and deletes the current user's saved addresses through the company service, reporting to a
 * view that shows a loading indicator around each call. Both requests open the loading view before
 * sending. Each callback closes it as its first step, so the indicator is cleared on success and
 * on failure alike.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.CompanyDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.AddressListReq;
import com.garvitec.tchl.modle.req.DeleteAddressReq;
import com.garvitec.tchl.modle.resp.AddressListResp;
import com.garvitec.tchl.modle.resp.DeleteAddressResp;

import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListPresenter.View> {
    CompanyDao companyDao;

    public AddressListPresenter(View view) {
        super(view);
        companyDao = new CompanyDao(mServiceManager);
    }

    public void getAddressList() {
        iView.showLoadingView();
        AddressListReq addressListReq = new AddressListReq();
        AddressListReq.DataBean dataBean = new AddressListReq.DataBean();
        // The list is scoped by the cached user id, sent as businessid.
        dataBean.businessid = UserInfoCache.getCache().getUserId();
        addressListReq.data = dataBean;

        companyDao.addressList(addressListReq, new Delegate<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp addressListResp) {
                iView.dismisLoadingView();
                // The response's data list goes straight to the view without filtering or copying
                // here.
                iView.getAddressList(addressListResp.data);
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
                iView.showToast(retInfo);
            }
        });
    }

    public void delete(String id) {
        iView.showLoadingView();
        DeleteAddressReq deleteAddressReq = new DeleteAddressReq();
        DeleteAddressReq.DataBean dataBean = new DeleteAddressReq.DataBean();
        dataBean.id = id;
        deleteAddressReq.data = dataBean;
        // Success shows the server's own message and then calls deletSuc, so the view reloads or
        // trims its list from that callback. Failure only toasts retInfo and leaves the list
        // untouched.
        companyDao.deleteAddress(deleteAddressReq, new Delegate<DeleteAddressResp>() {
            @Override
            public void onSuccess(DeleteAddressResp deleteAddressResp) {
                iView.dismisLoadingView();
                iView.showToast(deleteAddressResp.getMsg());
                iView.deletSuc();
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
                iView.showToast(retInfo);
            }
        });
    }

    /**
     * Callbacks the view implements: one receives the loaded list, the other signals a completed
     * delete.
     */
    public interface View extends BaseIView {
        void getAddressList(List<AddressListResp.DataBean> list);

        void deletSuc();
    }
}

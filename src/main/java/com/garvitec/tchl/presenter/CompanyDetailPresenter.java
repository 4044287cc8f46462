/*
 * Requests the details of one business, with the auth flag and the cached user id. It shows
 * loading while it waits and passes the whole response to the view, or shows the error as a toast.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.CompanyDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.CompanyDetaiReq;
import com.garvitec.tchl.modle.resp.CompanyDetailResp;

public class CompanyDetailPresenter extends BasePresenter<CompanyDetailPresenter.View> {
    CompanyDao companyDao=new CompanyDao(mServiceManager);
    /**
     * businessid and isauth must be set through their setters before detail() runs; otherwise they
     * are sent as null.
     */
    String businessid;
    String isauth;
    public interface View extends  BaseIView{
        void detail(CompanyDetailResp data);
    }
    public CompanyDetailPresenter(View iView) {
        super(iView);
    }

    public void detail(){
        iView.showLoadingView();
        CompanyDetaiReq req=new CompanyDetaiReq();
        CompanyDetaiReq.DataBean dataBean=new CompanyDetaiReq.DataBean();
        dataBean.businessid=businessid;
        dataBean.is_auth=isauth;
        // The viewer's id comes from UserInfoCache, separate from the business being viewed.
        dataBean.userid= UserInfoCache.getCache().getUserId();
        req.data=dataBean;
        companyDao.detail(req, new Delegate<CompanyDetailResp>() {
            @Override
            public void onSuccess(CompanyDetailResp companyDetailResp) {
                iView.dismisLoadingView();
                // The whole response object is passed on, not only its data field.
                iView.detail(companyDetailResp);
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                // On failure detail is not called, so the view only sees the toast.
                iView.showToast(s);
            }
        });
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public String getIsauth() {
        return isauth;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }
}

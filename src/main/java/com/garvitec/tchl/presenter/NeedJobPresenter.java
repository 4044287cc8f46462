/*
 * Loads the position list for one business through CompanyDao as the refresh step of
 * BaseListPresenter. The request carries bussinessid and isAuth as they were last set through the
 * setters, so both should be set before a refresh runs. A successful response's data list goes
 * straight to View.jobList. A failure shows its message unless its code is 202.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.CompanyDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.modle.req.PositionReq;
import com.garvitec.tchl.modle.resp.PositionResp;

import java.util.List;

public class NeedJobPresenter extends BaseListPresenter<NeedJobPresenter.View> {
    CompanyDao companyDao = new CompanyDao(mServiceManager);
    String bussinessid;
    String isAuth;

    public NeedJobPresenter(View view) {
        super(view);

    }

    @Override
    protected void refreshData() {
        PositionReq req = new PositionReq();
        PositionReq.DataBean bean = new PositionReq.DataBean();
        // The fields are read when the refresh runs, not when the setters are called, so a later
        // setBussinessid affects only later refreshes.
        bean.businessid = this.bussinessid;
        bean.is_auth = this.isAuth;
        req.data = bean;
        companyDao.position(req, new Delegate<PositionResp>() {
            @Override
            public void onSuccess(PositionResp positionResp) {
                iView.jobList(positionResp.data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A 202 failure produces neither a toast nor any view callback.
                if (code != 202) {
                    iView.showToast(msg);
                }
            }
        });
    }

    @Override
    protected void loadMoreData() {

    }

    public String getBussinessid() {
        return bussinessid;
    }

    public void setBussinessid(String bussinessid) {
        this.bussinessid = bussinessid;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public interface View extends BaseIView {
        void jobList(List<PositionResp.DataBean> beanList);
    }
}

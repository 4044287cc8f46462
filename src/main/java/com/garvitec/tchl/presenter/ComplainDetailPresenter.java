/*
 * Loads one complaint by the id set beforehand and hands only the response's data field to the
 * view, showing a loading view while waiting and a toast on failure.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.req.ComplainDetailReq;
import com.garvitec.tchl.modle.resp.ComplainDetailResp;

public class ComplainDetailPresenter extends BasePresenter<ComplainDetailPresenter.View> {
    UserDao userDao=new UserDao(mServiceManager);
    /**
     * Must be set through setId before getDetail; it is sent unchanged, and null if never set.
     */
    String id;
    public interface View extends BaseIView {
        void getDetail(ComplainDetailResp.DataBean detail);
    }

    public ComplainDetailPresenter(View iView) {
        super(iView);
    }

    public void getDetail(){
        iView.showLoadingView();
        ComplainDetailReq req=new ComplainDetailReq();
        ComplainDetailReq.DataBean dataBean=new ComplainDetailReq.DataBean();
        dataBean.id=id;
        req.data=dataBean;
        userDao.complainDetail(req, new Delegate<ComplainDetailResp>() {
            @Override
            public void onSuccess(ComplainDetailResp detail) {
                iView.dismisLoadingView();
                // Only the data part of the response reaches the view.
                iView.getDetail(detail.data);
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                // Loading is dismissed before the error text is shown.
                iView.showToast(s);
            }
        });
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

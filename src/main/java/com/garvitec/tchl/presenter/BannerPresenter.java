/*
 * Fetches the detail of one banner item from the job service by its cid and hands the whole
 * response to the view. The view sets cid first, then calls getBanner.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.req.BannerDetailReq;
import com.garvitec.tchl.modle.resp.BannerDetailResp;

public class BannerPresenter extends BasePresenter<BannerPresenter.View> {
    JobDao jobDao;
    /**
     * Identifier of the banner to load; read only when getBanner builds its request.
     */
    String cid;

    public BannerPresenter(View view) {
        super(view);
        jobDao = new JobDao(mServiceManager);
    }

    public void getBanner() {
        iView.showLoadingView();
        BannerDetailReq bannerDetailReq = new BannerDetailReq();
        BannerDetailReq.DataBean dataBean = new BannerDetailReq.DataBean();
        // cid is read at call time, so setCid must come before getBanner.
        dataBean.cid = cid;
        bannerDetailReq.data = dataBean;

        jobDao.bannerDetail(bannerDetailReq, new Delegate<BannerDetailResp>() {
            @Override
            public void onSuccess(BannerDetailResp bannerDetailResp) {
                iView.dismisLoadingView();
                iView.getDetail(bannerDetailResp);
            }

            // Failure only clears the loading indicator. No message is shown and getDetail is not
            // called.
            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
            }
        });
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public interface View extends BaseIView {
        void getDetail(BannerDetailResp bannerDetailResp);
    }
}

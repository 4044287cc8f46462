/*
 * Fetches a single block of text from the user service and hands it to the view. The request
 * carries an empty data bean, so no field is filled in before the call.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.req.GuizeReq;
import com.garvitec.tchl.modle.resp.GuizeResp;

public class AboutPresenter extends BasePresenter<AboutPresenter.View> {
    UserDao userDao;

    public AboutPresenter(View view) {
        super(view);
        userDao = new UserDao(mServiceManager);
    }

    public void getContent() {
        GuizeReq guizeReq = new GuizeReq();
        GuizeReq.DataBean dataBean = new GuizeReq.DataBean();
        guizeReq.data = dataBean;
        // On success the text is read from data.content of the response and pushed to
        // refreshContentView. On failure only the server's retInfo is shown as a toast. No loading
        // indicator is opened or closed on either path.
        userDao.getAbout(guizeReq, new Delegate<GuizeResp>() {
            @Override
            public void onSuccess(GuizeResp guizeResp) {
                iView.refreshContentView(guizeResp.data.content);
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.showToast(retInfo);
            }
        });
    }

    public interface View extends BaseIView {
        public void refreshContentView(String content);
    }
}

/*
 * Loads the signed-in user's profile and uploads a new head image, both through UserDao and keyed
 * by the user id in UserInfoCache. getUserInfo reports either the profile or a toast, without a
 * loading view. upLoadIcon converts its argument with ImageUtils.Bitmap2StrByBase64 and sends the
 * resulting string as headimg. It dismisses its loading view in both outcomes before calling
 * uploadHeadSuc or showing the message.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.upload.UploadRequest;
import com.pridedor.sdmoney.common.http.upload.UploadResponse;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.garvitec.tchl.utils.ImageUtils;

public class ProfilePresenter extends BasePresenter<ProfilePresenter.View> {

    UserDao userDao = new UserDao(mServiceManager);

    public ProfilePresenter(View view) {
        super(view);
    }


    public void getUserInfo() {
        UserInfoReq req = new UserInfoReq();
        UserInfoReq.DataBean bean = new UserInfoReq.DataBean();
        bean.userid = UserInfoCache.getCache().getUserId();
        req.data = bean;
        userDao.getUserInfo(req, new Delegate<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                iView.userInfo(userInfoResp);
            }

            @Override
            public void onFailure(int code, String msg) {
                iView.showToast(msg);
            }
        });
    }

    public void upLoadIcon(String headImg) {
        iView.showLoadingView();
        UploadRequest request = new UploadRequest();
        UploadRequest.DataBean bean = new UploadRequest.DataBean();
        bean.userid = UserInfoCache.getCache().getUserId();
        // The conversion runs inside this call, after the loading view is shown and before the
        // request is issued.
        bean.headimg = ImageUtils.Bitmap2StrByBase64(headImg);
        request.data = bean;
        userDao.upload(request, new Delegate<UploadResponse>() {
            @Override
            public void onSuccess(UploadResponse response) {
                iView.dismisLoadingView();
                // The UploadResponse body is not passed on; the view learns only that the upload
                // succeeded.
                iView.uploadHeadSuc();

            }

            @Override
            public void onFailure(int code, String msg) {
                iView.dismisLoadingView();
                iView.showToast(msg);

            }
        });
    }


    public interface View extends BaseIView {
        void userInfo(UserInfoResp userInfoResp);

        void uploadHeadSuc();

    }
}

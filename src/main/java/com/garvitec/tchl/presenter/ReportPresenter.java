/*
 * Collects the fields of a complaint and submits them with the cached user id as one ComplainReq,
 * reporting success or the server's message back to the view. Only the description decides whether
 * the submit button is enabled; setDecribe and setBecause re-evaluate it on each change, while the
 * other setters only store their value.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.ComplainReq;

public class ReportPresenter extends BasePresenter<ReportPresenter.View> {

    public interface View extends BaseIView {
        void complainSuc();

        void enable(boolean enable);
    }

    public ReportPresenter(View iView) {
        super(iView);
    }

    public String pid;
    public String b_userid;
    public String decribe;
    public String because;
    public String[] img;
    public int type;

    UserDao userDao = new UserDao(mServiceManager);

    public void submit() {
        iView.showLoadingView();
        ComplainReq req = new ComplainReq();
        ComplainReq.DataBean dataBean = new ComplainReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.pid = pid;
        dataBean.b_userid = b_userid;
        dataBean.describe = decribe;
        dataBean.because = because;
        dataBean.type = type;
        // A null image list is replaced by an empty array that is also written back to the img
        // field, so the request never carries null images and later getImg calls return that empty
        // array.
        if (img != null) {
            dataBean.img = img;
        } else {
            img = new String[]{};
            dataBean.img = img;
        }
        req.data = dataBean;
        userDao.complain(req, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.complainSuc();
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });
    }

    /**
     * True for any non-empty description, whatever the reason, images or type hold.
     */
    public boolean enbleNext() {
        return !TextUtils.isEmpty(decribe);
    }

    public String getB_userid() {
        return b_userid;
    }

    public void setB_userid(String b_userid) {
        this.b_userid = b_userid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getBecause() {
        return because;
    }

    public void setBecause(String because) {
        this.because = because;
        iView.enable(enbleNext());
    }

    public String getDecribe() {
        return decribe;
    }

    public void setDecribe(String decribe) {
        this.decribe = decribe;
        iView.enable(enbleNext());
    }

    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

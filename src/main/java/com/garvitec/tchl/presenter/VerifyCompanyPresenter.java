/*
 * Gathers a business-verification form and submits it for the cached user. Every setter stores its
 * value and immediately pushes enableSubmit's result to the view, so the submit button tracks the
 * form field by field. submit copies the fields into one VerifyCompnayReq and reports either
 * success or the failure message back to the view. submit itself does not call enableSubmit, so
 * whether a partial form is sent depends on the view honouring enable.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.VerifyCompnayReq;

public class VerifyCompanyPresenter extends BasePresenter<VerifyCompanyPresenter.View> {

    public interface View extends BaseIView {
        void enable(boolean enable);

        void submitSuc();
    }

    public VerifyCompanyPresenter(View iView) {
        super(iView);
    }

    /**
     * The twelve fields checked by enableSubmit start as null and count as missing while null or
     * empty.
     */
    String place;// 地址
    String detail;
    String license;
    String num;
    String imgface;
    String imgside;
    String img;
    String tel;
    String introduction;
    String userid;
    String businessname;
    String name;
    String contacts;
    UserDao userDao = new UserDao(mServiceManager);

    /**
     * Returns true only when all twelve required fields are non-empty, checked in a fixed order
     * that returns at the first gap; userid is not among them. A form with everything but
     * introduction filled returns false at the last check.
     */
    public boolean enableSubmit() {
        if (TextUtils.isEmpty(businessname)) {
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (TextUtils.isEmpty(contacts)) {
            return false;
        }
        if (TextUtils.isEmpty(img)) {
            return false;
        }
        if (TextUtils.isEmpty(place)) {
            return false;
        }
        if (TextUtils.isEmpty(detail)) {
            return false;
        }
        if (TextUtils.isEmpty(license)) {
            return false;
        }
        if (TextUtils.isEmpty(num)) {
            return false;
        }
        if (TextUtils.isEmpty(imgface)) {
            return false;
        }
        if (TextUtils.isEmpty(imgside)) {
            return false;
        }
        if (TextUtils.isEmpty(tel)) {
            return false;
        }
        if (TextUtils.isEmpty(introduction)) {
            return false;
        }
        return true;
    }


    public void submit() {
        iView.showLoadingView();
        VerifyCompnayReq req = new VerifyCompnayReq();
        VerifyCompnayReq.DataBean dataBean = new VerifyCompnayReq.DataBean();
        // The user id sent comes from UserInfoCache, not from the userid field.
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.businessname = businessname;
        dataBean.name = name;
        dataBean.contacts = contacts;
        dataBean.tel = tel;
        dataBean.detail = detail;
        dataBean.img = img;
        dataBean.imgface = imgface;
        dataBean.imgside = imgside;
        dataBean.introduction = introduction;
        dataBean.place = place;
        dataBean.num = num;
        dataBean.license = license;
        req.data = dataBean;
        // Loading is shown before the call and hidden on both outcomes; success carries no data
        // the view needs.
        userDao.verifyCompanyBussiness(req, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.submitSuc();
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });
    }


    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
        iView.enable(enableSubmit());
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
        iView.enable(enableSubmit());
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
        iView.enable(enableSubmit());
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
        iView.enable(enableSubmit());
    }

    public String getImgface() {
        return imgface;
    }

    public void setImgface(String imgface) {
        this.imgface = imgface;
        iView.enable(enableSubmit());
    }

    public String getImgside() {
        return imgside;
    }

    public void setImgside(String imgside) {
        this.imgside = imgside;
        iView.enable(enableSubmit());
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
        iView.enable(enableSubmit());
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        iView.enable(enableSubmit());
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
        iView.enable(enableSubmit());
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
        iView.enable(enableSubmit());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        iView.enable(enableSubmit());
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
        iView.enable(enableSubmit());
    }

    public String getImg() {
        return img;
    }

    /**
     * Like each setter, it reports the new enable state, so filling the fields in any order
     * enables submit once the twelfth required one is set.
     */
    public void setImg(String img) {
        this.img = img;
        iView.enable(enableSubmit());
    }
}

/*
 * Holds the fields of a person-and-business verification form, re-checks after every setter
 * whether the form is complete, and sends it to the server. Each setter stores its value and then
 * pushes the result of enable() to the View through enableNext, so the screen's next button
 * follows the field state. submit() copies the fields into a VerifyPersonCompany request, takes
 * the user id from UserInfoCache, and calls UserDao. On both outcomes it first hides the loading
 * view, then either calls submitSuc or shows the server message as a toast.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.VerifyPersonCompany;

public class VerifyPersonCompanyPresenter extends BasePresenter<VerifyPersonCompanyPresenter.View> {

    public String name;
    public String sex;
    public String imgface;
    public String imgside;
    public String num;
    public String tel;
    public String introduction;
    public String businessname;
    public String place;
    public String detail;
    public String userid;

    public VerifyPersonCompanyPresenter(VerifyPersonCompanyPresenter.View view) {
        super(view);
    }

    /**
     * Field initializers run after super(view) returns, so this picks up whatever mServiceManager
     * the base constructor set; one UserDao serves every submit.
     */
    UserDao userDao = new UserDao(mServiceManager);

    /**
     * Does not itself check enable(); it shows the loading view before building the request.
     */
    public void submit() {
        iView.showLoadingView();
        VerifyPersonCompany verifyPersonCompany = new VerifyPersonCompany();
        VerifyPersonCompany.DataBean dataBean = new VerifyPersonCompany.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.businessname = businessname;
        dataBean.imgface = imgface;
        dataBean.imgside = imgside;
        dataBean.introduction = introduction;
        dataBean.name = name;
        dataBean.num = num;
        // Place and detail are joined with one space, so place "A" and detail "B" become "A B"; a
        // null part is appended as the text null.
        dataBean.place = place + " " + detail;
        dataBean.sex = sex;
        dataBean.tel = tel;
        verifyPersonCompany.data = dataBean;
        userDao.verifyCompanyPerson(verifyPersonCompany, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse model) {
                // Loading is dismissed on both paths before the view is told the outcome.
                iView.dismisLoadingView();
                iView.submitSuc();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                iView.dismisLoadingView();
                iView.showToast(message);
            }
        });
    }

    /**
     * True only when all ten form fields are non-null and non-empty; TextUtils.isEmpty treats null
     * and "" alike, while a string of spaces counts as filled.
     */
    public boolean enable() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(sex) && !TextUtils.isEmpty(imgface)
                && !TextUtils.isEmpty(imgside) && !TextUtils.isEmpty(num) && !TextUtils.isEmpty(tel)
                && !TextUtils.isEmpty(introduction) && !TextUtils.isEmpty(place) && !TextUtils.isEmpty(detail)
                && !TextUtils.isEmpty(businessname);
    }

    public String getName() {
        return name;
    }

    /**
     * Every setter follows the same pattern: store the value, then recompute enable() so the
     * button state matches the last edit.
     */
    public void setName(String name) {
        this.name = name;
        iView.enableNext(enable());
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        iView.enableNext(enable());
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
        iView.enableNext(enable());
    }

    public String getImgface() {
        return imgface;
    }

    public void setImgface(String imgface) {
        this.imgface = imgface;
        iView.enableNext(enable());
    }

    public String getImgside() {
        return imgside;
    }

    public void setImgside(String imgside) {
        this.imgside = imgside;
        iView.enableNext(enable());
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
        iView.enableNext(enable());
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        iView.enableNext(enable());
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
        iView.enableNext(enable());
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
        iView.enableNext(enable());
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
        iView.enableNext(enable());
    }

    /**
     * Implemented by the screen: enableNext receives the completeness flag after each setter, and
     * submitSuc follows a successful submit.
     */
    public interface View extends BaseIView {
        void enableNext(boolean enable);

        void submitSuc();
    }
}

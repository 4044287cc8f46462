/*
 * Backs an edit-profile form: nine string fields are set one at a time, and after each set the
 * View is told whether the form can be submitted. enableNext is true only when all nine fields are
 * non-empty. getUserInfo loads the current profile for the cached user id so the view can fill the
 * form. submit sends the nine values through UserDao.modifyProfileInfo, with place sent as
 * nativeplace and phone as telephone. Both requests show a loading view and dismiss it in either
 * callback.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.ModifyInfoReq;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.resp.ModifyInfoResp;
import com.garvitec.tchl.modle.resp.UserInfoResp;

public class ModifyInfoPresenter extends BasePresenter<ModifyInfoPresenter.View> {
    UserDao userDao = new UserDao(mServiceManager);
    /**
     * The nine form fields start null and change only through their setters; submit sends them as
     * they stand.
     */
    String name;
    String sex;
    String age;
    String place;
    String education;
    String school;
    String major;
    String phone;
    String email;

    public ModifyInfoPresenter(View view) {
        super(view);
    }

    public void setName(String name) {
        this.name = name;
        iView.enable(enableNext());
    }

    public void setSex(String sex) {
        this.sex = sex;
        iView.enable(enableNext());
    }

    public void setAge(String age) {
        this.age = age;
        iView.enable(enableNext());
    }

    public void setPlace(String place) {
        this.place = place;
        iView.enable(enableNext());
    }

    public void setEducation(String education) {
        this.education = education;
        iView.enable(enableNext());
    }

    public void setSchool(String school) {
        this.school = school;
        iView.enable(enableNext());
    }

    public void setMajor(String major) {
        this.major = major;
        iView.enable(enableNext());
    }

    public void setPhone(String phone) {
        this.phone = phone;
        iView.enable(enableNext());
    }

    public void setEmail(String email) {
        this.email = email;
        iView.enable(enableNext());
    }

    /**
     * Checks the fields in declaration order and returns at the first null or empty one. For
     * example, with every field set except email, it passes eight checks and returns false on the
     * last.
     */
    private boolean enableNext() {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (TextUtils.isEmpty(sex)) {
            return false;
        }
        if (TextUtils.isEmpty(age)) {
            return false;
        }
        if (TextUtils.isEmpty(place)) {
            return false;
        }
        if (TextUtils.isEmpty(education)) {
            return false;
        }
        if (TextUtils.isEmpty(school)) {
            return false;
        }
        if (TextUtils.isEmpty(major)) {
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return true;
    }

    /**
     * The response is handed to the view without filling these fields, so the form becomes
     * submittable only after the view passes the loaded values to the setters.
     */
    public void getUserInfo() {
        iView.showLoadingView();
        UserInfoReq req = new UserInfoReq();
        UserInfoReq.DataBean bean = new UserInfoReq.DataBean();
        bean.userid = UserInfoCache.getCache().getUserId();
        req.data = bean;
        userDao.getUserInfo(req, new Delegate<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                iView.dismisLoadingView();
                iView.userInfo(userInfoResp);
            }

            @Override
            public void onFailure(int code, String msg) {
                iView.dismisLoadingView();
                iView.showToast(msg);

            }
        });
    }

    /**
     * submit does no check of its own; it sends the current field values, whatever enableNext
     * would say.
     */
    public void submit() {
        iView.showLoadingView();
        ModifyInfoReq req = new ModifyInfoReq();
        ModifyInfoReq.DataBean bean = new ModifyInfoReq.DataBean();
        bean.userid = UserInfoCache.getCache().getUserId();
        bean.name = name;
        bean.sex = sex;
        bean.age = age;
        bean.nativeplace = place;
        bean.education = education;
        bean.school = school;
        bean.major = major;
        bean.telephone = phone;
        bean.email = email;
        req.data = bean;
        userDao.modifyProfileInfo(req, new Delegate<ModifyInfoResp>() {
            @Override
            public void onSuccess(ModifyInfoResp modifyInfoResp) {
                // On success a fixed success text is shown, then the loading view is dismissed and
                // submitSuc is called, in that order.
                iView.showToast("修改成功");
                iView.dismisLoadingView();
                iView.submitSuc();
            }

            @Override
            public void onFailure(int code, String msg) {
                iView.showToast(msg);
                iView.dismisLoadingView();
            }
        });

    }

    public interface View extends BaseIView {
        void userInfo(UserInfoResp userInfoResp);
        void enable(boolean enable);
        void submitSuc();

    }

    /**
     * age is the only field with a getter, so the view can read back the stored value.
     */
    public String getAge() {
        return age;
    }
}

/*
 * Collects a personal verification form (name, sex, ID number, school, major, student number,
 * phone and two images) and submits it through UserDao. The text setters store their value and
 * push enableNext() to the View via enable(boolean), while the image setters only store. submit()
 * maps the fields onto VerifyPersonReq's p_a_ fields, reading the user id from UserInfoCache.
 * After hiding the loading view it reports success through submitSuc, or failure as a toast.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.VerifyPersonReq;

public class VerifyPersonPresenter extends BasePresenter<VerifyPersonPresenter.View> {
    String name; //真实姓名
    String sex; //性别
    String id; //身份证
    String school; //学校
    String major; //专业
    String stuId; //学号
    String phone;
    String imgface;
    String imgside;

    public VerifyPersonPresenter(VerifyPersonPresenter.View view) {
        super(view);
    }

    /**
     * Created after super(view) has run, so it uses the base class's mServiceManager.
     */
    UserDao userDao = new UserDao(mServiceManager);


    public void setName(String name) {
        this.name = name;
        iView.enable(enableNext());
    }

    public void setSex(String sex) {
        this.sex = sex;
        iView.enable(enableNext());
    }

    public void setId(String id) {
        this.id = id;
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

    public void setStuId(String stuId) {
        this.stuId = stuId;
        iView.enable(enableNext());
    }

    public void setPhone(String phone) {
        this.phone = phone;
        iView.enable(enableNext());
    }

    /**
     * Requires six fields to be non-null and non-empty: name, sex, id, school, major and phone.
     * stuId and the two images do not affect the result, and setImgface and setImgside do not
     * trigger a refresh.
     */
    public boolean enableNext() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(sex)
                && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(school)
                && !TextUtils.isEmpty(major) && !TextUtils.isEmpty(phone);
    }

    public void submit() {
        iView.showLoadingView();
        VerifyPersonReq req = new VerifyPersonReq();
        VerifyPersonReq.DataBean dataBean = new VerifyPersonReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.p_a_tel = phone;
        dataBean.p_a_imgface = imgface;
        dataBean.p_a_imgside = imgside;
        dataBean.p_a_name = name;
        dataBean.p_a_major = major;
        // The ID number held in id is sent as p_a_num.
        dataBean.p_a_num = id;
        dataBean.p_a_school = school;
        dataBean.p_a_sex = sex;
        req.data = dataBean;
        userDao.requestVerifyPerson(req, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse model) {
                // Both callbacks hide the loading indicator first, matching showLoadingView at the
                // start of submit().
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

    public String getImgface() {
        return imgface;
    }

    public void setImgface(String imgface) {
        this.imgface = imgface;
    }

    public String getImgside() {
        return imgside;
    }

    public void setImgside(String imgside) {
        this.imgside = imgside;
    }

    public interface View extends BaseIView {
        void enable(boolean enable);

        void submitSuc();
    }
}

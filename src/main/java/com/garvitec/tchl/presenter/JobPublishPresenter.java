/*
 * Collects the fields of a new job posting from the view, fetches a bond amount once the inputs it
 * depends on are complete, and submits the posting with the user's payment password. The setters
 * for recruitnum, salary, startdate and enddate each call getBound when enableGetBound is true, so
 * the bond is fetched again on every later change to any of those four. submit copies the fields
 * into one request. A 205 failure calls noMoney, and other failures show a toast.
 */
package com.garvitec.tchl.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.utils.StringUitl;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.PositionBoundReq;
import com.garvitec.tchl.modle.req.PublishJobReq;
import com.garvitec.tchl.modle.resp.PositionBoundResp;
import com.garvitec.tchl.modle.resp.PublishJobResp;
import com.garvitec.tchl.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class JobPublishPresenter extends BasePresenter<JobPublishPresenter.View> {
    public interface View extends BaseIView {

        void publishSuc();

        void noMoney();
    }

    /**
     * These public fields mirror the request's fields, and submit copies them as they stand, so
     * any field never set is null in the request bean.
     */
    public String pname;
    public String startdate;
    public String enddate;
    public String starttime;
    public String endtime;
    public String workplace;
    public String latitude;
    public String longitude;
    public String salarytype;
    public String salary;
    public String pcate;
    public String pdescribe;
    /**
     * submit sends pimg; pimgPaths holds local image Uris and is read by neither submit nor
     * getBound.
     */
    public String[] pimg;
    public String psex;
    public String page;
    public String peducation;
    public String pother;
    public String recruitnum;
    public String laborcontract;
    public String attention;
    /**
     * setUserid stores this field, but submit takes the id from UserInfoCache instead.
     */
    public String userid;
    /**
     * city is not copied into the publish request.
     */
    public String city;
    /**
     * Set only by a successful getBound and holds the last bond text returned.
     */
    public String boundMoney;

    /**
     * setPimgPaths replaces this list's contents, not the reference, so a list obtained earlier
     * from getPimgPaths reflects later updates.
     */
    public List<Uri> pimgPaths = new ArrayList<>();

    JobDao jobDao;

    public JobPublishPresenter(View iView) {
        super(iView);
        jobDao = new JobDao(mServiceManager);
    }

    public void submit(String payPwd) {
        iView.showLoadingView();
        PublishJobReq req = new PublishJobReq();
        PublishJobReq.DataBean dataBean = new PublishJobReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        // The password goes through StringUitl.md5 before it is sent. starttime, endtime, latitude
        // and longitude are sent, but city and boundMoney are not.
        dataBean.pay_pwd = StringUitl.md5(payPwd);
        dataBean.pname = pname;
        dataBean.startdate = startdate;
        dataBean.enddate = enddate;
        dataBean.starttime = starttime;
        dataBean.endtime = endtime;
        dataBean.workplace = workplace;
        dataBean.latitude = latitude;
        dataBean.longitude = longitude;
        dataBean.salarytype = salarytype;
        dataBean.salary = salary;
        dataBean.pcate = pcate;
        dataBean.pdescribe = pdescribe;
        dataBean.pimg = pimg;
        dataBean.psex = psex;
        dataBean.page = page;
        dataBean.peducation = peducation;
        dataBean.pother = pother;
        dataBean.recruitnum = recruitnum;
        dataBean.attention = attention;
        dataBean.laborcontract = laborcontract;
        req.data = dataBean;
        jobDao.publishJob(req, new Delegate<PublishJobResp>() {
            @Override
            public void onSuccess(PublishJobResp publishJobResp) {
                iView.dismisLoadingView();
                iView.showToast(publishJobResp.getMsg());
                iView.publishSuc();
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                // Failure code 205 goes to noMoney instead of a toast; any other code shows the
                // server's message.
                switch (i) {
                    case 205:
                        iView.noMoney();
                        break;
                    default:
                        iView.showToast(s);
                        break;
                }
            }
        });
    }

    /**
     * Sends recruitnum, salary and the day count that CommonUtils.daysBetween derives from
     * startdate and enddate. No loading view is shown. Success stores data.bond without notifying
     * the view, so the screen learns the new amount only by calling getBoundMoney.
     */
    public void getBound() {
        PositionBoundReq req = new PositionBoundReq();
        PositionBoundReq.DataBean dataBean = new PositionBoundReq.DataBean();
        dataBean.recruitnum = recruitnum;
        dataBean.salary = salary;
        dataBean.days = CommonUtils.daysBetween(startdate, enddate);
        req.data = dataBean;
        jobDao.getBound(req, new Delegate<PositionBoundResp>() {
            @Override
            public void onSuccess(PositionBoundResp boundResp) {
                setBoundMoney(boundResp.data.bond);
            }

            @Override
            public void onFailure(int i, String s) {
                iView.showToast(s);
            }
        });
    }

    /**
     * True only when all four inputs are non-null and non-empty, since TextUtils.isEmpty treats
     * null as empty. Example: recruitnum "3", salary "100" and startdate set but enddate null
     * gives false, and no bond request is sent.
     */
    public boolean enableGetBound() {
        return !TextUtils.isEmpty(recruitnum) && !TextUtils.isEmpty(startdate) && !TextUtils.isEmpty(enddate) && !TextUtils.isEmpty(salary);
    }


    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public void setSalarytype(String salarytype) {
        this.salarytype = salarytype;
    }

    public void setSalary(String salary) {
        // Each bond-input setter stores the new value before the check, so the request it triggers
        // already carries that value.
        this.salary = salary;
        if (enableGetBound()) {
            getBound();
        }
    }

    public void setPcate(String pcate) {
        this.pcate = pcate;
    }

    public void setPimg(String[] pimg) {
        this.pimg = pimg;
    }

    public void setPdescribe(String pdescribe) {
        this.pdescribe = pdescribe;
    }

    public void setPsex(String psex) {
        this.psex = psex;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPeducation(String peducation) {
        this.peducation = peducation;
    }

    public void setPother(String pother) {
        this.pother = pother;
    }

    public void setRecruitnum(String recruitnum) {
        this.recruitnum = recruitnum;
        // Same store-then-check as setSalary.
        if (enableGetBound()) {
            getBound();
        }
    }

    public void setLaborcontract(String laborcontract) {
        this.laborcontract = laborcontract;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getPname() {
        return pname;
    }

    public String getWorkplace() {
        return workplace;
    }

    public String getSalarytype() {
        return salarytype;
    }

    public String getSalary() {
        return salary;
    }

    public String getPcate() {
        return pcate;
    }

    public String[] getPimg() {
        return pimg;
    }

    public String getPdescribe() {
        return pdescribe;
    }

    public String getPsex() {
        return psex;
    }

    public String getPage() {
        return page;
    }

    public String getPeducation() {
        return peducation;
    }

    public String getPother() {
        return pother;
    }

    public String getRecruitnum() {
        return recruitnum;
    }

    public String getLaborcontract() {
        return laborcontract;
    }

    public String getAttention() {
        return attention;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
        // Same store-then-check as setSalary.
        if (enableGetBound()) {
            getBound();
        }
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
        // Same store-then-check as setSalary.
        if (enableGetBound()) {
            getBound();
        }
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<Uri> getPimgPaths() {
        return pimgPaths;
    }

    public void setPimgPaths(List<Uri> pimgPaths) {
        // The existing list is cleared before the copy, so passing the list returned by
        // getPimgPaths leaves it empty, and passing null throws NullPointerException after the
        // clear.
        this.pimgPaths.clear();
        this.pimgPaths.addAll(pimgPaths);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBoundMoney(String boundMoney) {
        this.boundMoney = boundMoney;
    }

    public String getBoundMoney() {
        return boundMoney;
    }
}

/*
 * Drives the home screen's job feed. It builds job-list requests from filter fields the screen
 * sets (keyword, coordinates, sex, position and salary sort, city, list type) and reports the
 * results through the View callbacks. A refresh resets the page to 1 and asks for the banner
 * first. Both banner callbacks then start the job-list request, so the banner and the first page
 * load one after the other. Load-more raises the page and fetches only the list, and the list's
 * failure callback lowers the page again after a later page fails. The city list is fetched
 * separately, on demand.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.koalabear.widgets.normal.Banner;
import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.BannerReq;
import com.garvitec.tchl.modle.req.CityListReq;
import com.garvitec.tchl.modle.req.JobListReq;
import com.garvitec.tchl.modle.resp.BannerResp;
import com.garvitec.tchl.modle.resp.CityListResp;
import com.garvitec.tchl.modle.resp.JobListResp;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BaseListPresenter<HomePresenter.View> {

    public HomePresenter(View iView) {
        super(iView);
    }

    String keyword;
    //纬度
    String latitude;

    //经度
    String longitude;

    //职位类型》》》》》》》》》》
    int position_type;
    //薪资排序》》》》》》》》》》
    int salary_type;
    //性别》》》》》》》》》
    int sex;
    //当前城市 默认 北京
    String city = "北京";
    //业务类型，默认 8
    String listtype = "8";

    public int page = 1;

    /**
     * This initialiser runs after the super constructor, so it sees whatever mServiceManager the
     * base constructor left.
     */
    JobDao jobDao = new JobDao(mServiceManager);

    @Override
    protected void loadMoreData() {
        // Raises the page before the request so getJobList asks for the next one; for example,
        // page 2 becomes 3.
        this.page++;
        getJobList();
    }

    @Override
    protected void refreshData() {
        // Only the page is reset; the filters stay as set. The job list is requested from
        // getBanner's callbacks, not here.
        this.page = 1;
        getBanner();
    }

    /**
     * 获取首页城市列表
     */
    public void getCityList() {
        // The loading view is dismissed in both callbacks. The parent id sent is always "0".
        iView.showLoadingView();
        CityListReq cityListReq = new CityListReq();
        CityListReq.DataBean dataBean = new CityListReq.DataBean();
        dataBean.parentid = "0";
        cityListReq.data = dataBean;
        jobDao.getCityList(cityListReq, new Delegate<CityListResp>() {
            @Override
            public void onSuccess(CityListResp cityListResp) {
                iView.dismisLoadingView();
                iView.getCityList(cityListResp.data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                iView.dismisLoadingView();
                iView.showToast(errMsg);
            }
        });
    }

    /**
     * banner
     */

    public void getBanner() {
        BannerReq bannerReq = new BannerReq();
        bannerReq.data = new BannerReq.Databean();
        jobDao.banner(bannerReq, new Delegate<BannerResp>() {
            @Override
            public void onSuccess(BannerResp bannerResp) {
                // Copies each entry into a widget Banner and turns the cid into a String by
                // concatenation; for example, 12 becomes "12".
                List<Banner> list = new ArrayList<>();
                for (int i = 0; i < bannerResp.data.size(); i++) {
                    Banner banner = new Banner();
                    banner.cid = bannerResp.data.get(i).cid + "";
                    banner.cimg = bannerResp.data.get(i).cimg;
                    list.add(banner);
                }
                iView.getBanner(list);
                // Chained after the banner, so a refresh loads its first job page only once the
                // banner result is in.
                getJobList();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                iView.showToast(errMsg);
                iView.getBannerError();
                // A banner failure still loads the job list, so the feed does not wait on a
                // working banner.
                getJobList();
            }
        });
    }

    /**
     * 获取首页职位列表
     */
    public void getJobList() {
        JobListReq jobListReq = new JobListReq();

        JobListReq.DataBean dataBean = new JobListReq.DataBean();
        dataBean.listtype = this.listtype;
        dataBean.userid = UserInfoCache.getCache().getUserId();
        // The page goes out as text. A null keyword becomes an empty string, while the
        // coordinates, sex, sort types and city are sent as currently held, without defaults.
        dataBean.page = this.page + "";
        dataBean.keyword = this.keyword == null ? "" : this.keyword;
        dataBean.latitude = this.latitude;
        dataBean.longitude = this.longitude;
        dataBean.sex = this.sex;
        dataBean.address = this.city;

        dataBean.position_type = this.position_type;
        dataBean.salary_type = this.salary_type;
        jobListReq.data = dataBean;
        jobDao.jobList(jobListReq, new Delegate<JobListResp>() {
            @Override
            public void onSuccess(JobListResp jobListResp) {
                // page is read when the response arrives, not when the request was built. A value
                // of 1 replaces the list through getJobList, and any later page is appended
                // through loadMore.
                if (page == 1) {
                    iView.getJobList(jobListResp);
                } else {
                    iView.loadMore(jobListResp);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Code 202 passes the current page to noJobData and leaves it unchanged. With page
                // 3, the next load-more asks for page 4.
                if (errCode == 202) {
                    iView.noJobData(page);
                } else {
                    // A failed later page is asked for again on the next load-more.
                    if (page > 1) {
                        page--;
                    }
                    iView.showToast(errMsg);
                }
            }
        });
    }

    /**
     * Clears only the salary, position and sex filters and the page. Keyword, city, list type and
     * coordinates are kept, and no request is sent.
     */
    public void resetSort(){
        setSalary_type(0);
        setPosition_type(0);
        setSex(0);
        setPage(1);
    }



    public String getListtype() {
        return listtype;
    }

    /**
     * Stores the list type. With isRefresh true it also runs refreshData, which resets the page
     * and reloads the banner and then the list.
     */
    public void setListtype(boolean isRefresh, String listtype) {
        this.listtype = listtype;
        if (isRefresh) {
            refreshData();
        }

    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPosition_type() {
        return position_type;
    }

    public void setPosition_type(int position_type) {
        this.position_type = position_type;
    }

    public int getSalary_type() {
        return salary_type;
    }

    public void setSalary_type(int salary_type) {
        this.salary_type = salary_type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Callbacks fired from the network delegates. Both getBanner and getBannerError are followed
     * by a job-list load.
     */
    public interface View extends BaseIView {
        void getBanner (List<Banner> banners);
        void getBannerError();
        void getJobList (JobListResp jobListResp);
        void noJobData (int page);
        void loadMore (JobListResp jobListResp);
        void getCityList(List<CityListResp.DataBean> cityList);
    }
}

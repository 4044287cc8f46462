/*
 * Loads a paged job list for the cached user, filtered by listtype, keyword, city and coordinates
 * held in fields the view sets. refresh sends the current page, and loadMore advances the page
 * first. The reply goes to refreshSuc when page is 1 and to loadMoreSuc otherwise. Failure code
 * 202 calls noLoadMore and leaves page unchanged.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.JobListReq;
import com.garvitec.tchl.modle.resp.JobListResp;

import java.util.List;

public class JobListPresenter extends BasePresenter<JobListPresenter.View> {

    public interface View extends BaseIView {
        void refreshSuc(List<JobListResp.DataBean> result);

        void loadMoreSuc(List<JobListResp.DataBean> result);

        void noLoadMore();
    }

    String listtype;
    /**
     * A 1-based page number sent as text. refresh does not reset it, so refreshing from the first
     * page after a load-more needs setPage(1) first.
     */
    int page = 1;
    String keyword;
    String city;
    /**
     * Latitude and longitude are kept as strings and copied into the request without parsing.
     */
    String latitude;
    String longitude;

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

    JobDao jobDao = new JobDao(mServiceManager);

    public JobListPresenter(View iView) {
        super(iView);
    }

    /**
     * 加载当前页，第一页为刷新，其余为加载更多
     */
    public void refresh() {
        JobListReq req = new JobListReq();
        JobListReq.DataBean dataBean = new JobListReq.DataBean();
        dataBean.listtype = listtype;
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.page = page + "";
        // A null or empty keyword is sent as an empty string.
        if (!TextUtils.isEmpty(keyword)) {
            dataBean.keyword = keyword;
        } else {
            dataBean.keyword = "";
        }
        dataBean.address = city;
        dataBean.latitude = latitude;
        dataBean.longitude = longitude;

        // The sex, position type and salary type filters are always sent as 0.
        dataBean.sex = 0;
        dataBean.position_type = 0;
        dataBean.salary_type = 0;

        req.data = dataBean;

        jobDao.jobList(req, new Delegate<JobListResp>() {
            @Override
            public void onSuccess(JobListResp jobListResp) {
                // page is read when the reply arrives, not when the request is sent. A loadMore
                // made while a request is still out changes which callback receives that reply.
                if (page == 1) {
                    iView.refreshSuc(jobListResp.data);
                } else {
                    iView.loadMoreSuc(jobListResp.data);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                switch (i) {
                    // Code 202 leaves page advanced; for example, after 202 on page 3 the next
                    // loadMore sends page 4.
                    case 202:
                        iView.noLoadMore();
                        break;
                    default:
                        // A failed later page is asked for again on the next load-more.
                        if (page > 1) {
                            page--;
                        }
                        iView.showToast(s);
                        break;
                }
            }
        });

    }

    /**
     * Example: from page 1, loadMore sends page 2. If that fails with a code other than 202, page
     * drops back to 1 and the next loadMore sends page 2 again.
     */
    public void loadMore() {
        page++;
        refresh();
    }

    public String getListtype() {
        return listtype;
    }

    public void setListtype(String listtype) {
        this.listtype = listtype;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

/*
 * Fetches the comment list for the business id and auth flag set beforehand, as the refresh step
 * of BaseListPresenter, and hands the list to the view. Load-more does nothing.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.CompanyDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.modle.req.CommentReq;
import com.garvitec.tchl.modle.resp.CommentResp;

import java.util.List;

/****
 * 人才或公司评论
 */
public class CompanyCommentPresenter extends BaseListPresenter<CompanyCommentPresenter.View> {
   CompanyDao companyDao=new CompanyDao(mServiceManager);
   /**
    * Copied into the request as businessid and is_auth; both must be set before a refresh.
    */
   String bussinessid,isAuth;

    public CompanyCommentPresenter(View iView) {
        super(iView);
    }

    @Override
    protected void refreshData() {
        // No loading view is shown for this request.
        CommentReq req =new CommentReq();
        CommentReq.DataBean data=new CommentReq.DataBean();
        data.businessid=bussinessid;
        data.is_auth=isAuth;
        req.data=data;
        companyDao.comment(req, new Delegate<CommentResp>() {
            @Override
            public void onSuccess(CommentResp commentResp) {
                iView.comments(commentResp.data);
            }

            @Override
            public void onFailure(int i, String s) {
                // Failure code 202 produces no message; every other code shows its text as a
                // toast.
                if(i!=202){
                    iView.showToast(s);
                }
            }
        });
    }

    /**
     * Left empty, so a load-more triggers no request and the list holds one page.
     */
    @Override
    protected void loadMoreData() {

    }

    public String getBussinessid() {
        return bussinessid;
    }

    public void setBussinessid(String bussinessid) {
        this.bussinessid = bussinessid;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public interface View extends BaseIView{
        void comments(List<CommentResp.DataBean> comments);
    }

}

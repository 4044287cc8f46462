/*
 * Holds the comment fields set by the view and submits them with the cached user id in one
 * request. On success the server message goes to submitSuc; on failure the error is shown as a
 * toast.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.CommentSubmitReq;

public class CommentPresenter extends BasePresenter<CommentPresenter.View> {
    UserDao userDao=new UserDao(mServiceManager);
    /**
     * All values are strings and pass into the request unchanged, score included; any field whose
     * setter was not called is sent as null.
     */
    String comment,score,bpuserid,businessid,type,pid;

    public CommentPresenter(View iView) {
        super(iView);
    }

    public interface  View extends BaseIView{
        /***
         * 提交评论成功
         * @param msg 服务端返回信息
         */
        void submitSuc(String msg);

        /***
         * 是否可以点击下一步
         * @param isEnable
         */
        void enableNext(boolean isEnable);
    }
    /***
     * 提交评论
     */
    public void submit(){
        // Loading is shown before the request and dismissed in both callbacks.
        iView.showLoadingView();
        CommentSubmitReq commentSubmitReq=new CommentSubmitReq();
        CommentSubmitReq.DataBean dataBean=new CommentSubmitReq.DataBean();
        dataBean.userid=UserInfoCache.getCache().getUserId();
        dataBean.bpuserid=bpuserid;
        dataBean.businessid=businessid;
        dataBean.pid=pid;
        dataBean.type=type;
        dataBean.comment=comment;
        dataBean.score=score;
        commentSubmitReq.data=dataBean;
        userDao.comment(commentSubmitReq, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                // The view gets the server's own message rather than a fixed text.
                iView.submitSuc(httpResponse.getMsg());
            }

            @Override
            public void onFailure(int i, String s) {
                // On failure submitSuc is not called and the presenter's fields are left as they
                // were, so the same values can be submitted again.
                iView.showToast(s);
                iView.dismisLoadingView();
            }
        });
    }
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBpuserid() {
        return bpuserid;
    }

    public void setBpuserid(String bpuserid) {
        this.bpuserid = bpuserid;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}

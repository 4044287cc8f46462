/*
 * Saves one of four profile text sections for the cached user; type picks the section and
 * setDescription turns the submit button on or off by emptiness. Submit sends the text, or a
 * placeholder if it is empty, and reports the result.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.ModifyDescriptionReq;
import com.garvitec.tchl.modle.resp.ModifyDescriptionResp;

public class DescriptionPresenter extends BasePresenter<DescriptionPresenter.View> {
    UserDao userDao=new UserDao(mServiceManager);
    public interface View extends BaseIView {
        /***
         * 控制按钮是否可以点击
         * @param isEnable
         */
        void enable(boolean isEnable);

        /***
         * 提交成功
         */
        void submitSuc();
    }
    String description;
    /**
     * Selects the section key sent in submit; 0 by default.
     */
    int type;
    public DescriptionPresenter(View iView) {
        super(iView);
    }
    public void submit(){
        ModifyDescriptionReq req=new ModifyDescriptionReq();
        ModifyDescriptionReq.DataBean dataBean=new ModifyDescriptionReq.DataBean();
        dataBean.userid= UserInfoCache.getCache().getUserId();
        // A null or empty description is replaced by a fixed placeholder text, so content is never
        // sent empty.
        dataBean.content=TextUtils.isEmpty(this.description)?"无":this.description;
        // 1 maps to "describe", 2 to "work_live", 3 to "school_work", and every other value,
        // including the default 0, to "award".
        dataBean.type=type==1?"describe":type==2?"work_live":type==3?"school_work":"award";
        req.data=dataBean;
        userDao.modifyProfileDescription(req, new Delegate<ModifyDescriptionResp>() {
            @Override
            public void onSuccess(ModifyDescriptionResp modifyDescriptionResp) {
                // Success shows a fixed toast and then calls submitSuc.
                iView.showToast("修改成功");
                iView.dismisLoadingView();
                iView.submitSuc();
            }

            @Override
            public void onFailure(int i, String s) {
                iView.showToast(s);
                iView.dismisLoadingView();
            }
        });
    }
    public void setDescription(String description) {
        this.description = description;
        // The button is enabled only for non-null, non-empty text.
        if(TextUtils.isEmpty(description))
        iView.enable(false);
        else
            iView.enable(true);
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

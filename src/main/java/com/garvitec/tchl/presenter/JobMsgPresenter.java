/*
 * Plugs an empty View into BaseListPresenter with refresh and load-more hooks that do nothing, so
 * its own code sends no requests.
 */
package com.garvitec.tchl.presenter;

import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BaseListPresenter;

public class JobMsgPresenter extends BaseListPresenter<JobMsgPresenter.View> {
    public JobMsgPresenter(View iView) {
        super(iView);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadMoreData() {

    }

    public interface View extends BaseIView {

    }
}

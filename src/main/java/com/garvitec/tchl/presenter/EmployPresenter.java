package com.garvitec.tchl.presenter;

import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BaseListPresenter;

/**
 * Presenter of EmployFragment, which nothing creates and which shows no list, so nothing is loaded.
 */
public class EmployPresenter extends BaseListPresenter<EmployPresenter.View> {

    String state;

    public EmployPresenter(View view) {
        super(view);
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Both loaders are empty, so a refresh or load-more changes no state and calls no view.
     */
    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadMoreData() {

    }

    public interface View extends BaseIView {
    }
}

package com.garvitec.tchl.base;

import com.pridedor.sdmoney.common.Constants;

/**
 * Paged list: pageSize is the page number sent to the server, 1 for a refresh.
 */
public abstract class BaseListPresenter<V extends BaseIView> extends BasePresenter<V> {

    /**
     * Despite its name, this is a page number. Starting from PAGE, two loadMore calls make it PAGE
     * + 2.
     */
    protected int pageSize = Constants.api.PAGE;

    public BaseListPresenter(V view) {
        super(view);
    }

    public void refresh() {
        pageSize = Constants.api.PAGE;
        refreshData();
    }

    public void loadMore() {
        // Increases before the request and is not undone if the load fails.
        pageSize++;
        loadMoreData();
    }

    protected abstract void refreshData();

    protected abstract void loadMoreData();
}

/*
 * A presenter with an empty view interface and no methods of its own; it only hands the view to
 * BasePresenter.
 */
package com.garvitec.tchl.presenter;

import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;

public class ContractPresenter extends BasePresenter<ContractPresenter.View>{
    public interface View extends BaseIView{}
    public ContractPresenter(View iView) {
        super(iView);
    }
}

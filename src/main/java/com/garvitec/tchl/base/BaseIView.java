package com.garvitec.tchl.base;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseIView {
    void showToast(String msg);

    void showLoadingView();

    /**
     * The name is spelled this way here, and every implementing screen overrides it under this
     * exact name.
     */
    void dismisLoadingView();
}

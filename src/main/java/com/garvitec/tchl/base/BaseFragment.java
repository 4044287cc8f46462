package com.garvitec.tchl.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The first onCreateView runs: inflate getLayout(), bind, OnActCreate, initData, initView; a tab
 * host that re-attaches the fragment gets the same view back, so that runs once a fragment and
 * its views stay bound while it lives. Hosted by a BaseFragmentActivity, whose loading dialog it
 * shows.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private View mRoot;

    public abstract void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int getLayout();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set on every call, before the reuse check, so it always points at the current host
        // activity.
        mContext = getActivity();
        // A re-attached fragment returns the kept view and skips binding and all init steps.
        if (mRoot == null) {
            mRoot = inflater.inflate(getLayout(), container, false);
            // Binds before OnActCreate so subclasses can already use bound views there.
            ButterKnife.bind(this, mRoot);
            OnActCreate(inflater, container, savedInstanceState);
            initData();
            initView();
        }
        return mRoot;
    }

    /**
     * Casts the host. Any host that is not a BaseFragmentActivity throws ClassCastException here.
     */
    public void showLoading() {
        ((BaseFragmentActivity) mContext).showLoading();
    }

    public void dismissLoading() {
        ((BaseFragmentActivity) mContext).dismissLoading();
    }
}

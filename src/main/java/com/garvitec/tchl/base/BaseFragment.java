package com.garvitec.tchl.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreateView runs: inflate getLayout(), bind, OnActCreate, initData, initView. Hosted by a
 * BaseFragmentActivity, whose loading dialog it shows.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder mUnbinder;

    public abstract void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int getLayout();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View root = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, root);
        OnActCreate(inflater, container, savedInstanceState);
        initData();
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public void showLoading() {
        ((BaseFragmentActivity) mContext).showLoading();
    }

    public void dismissLoading() {
        ((BaseFragmentActivity) mContext).dismissLoading();
    }
}

/*
 * List fragment whose presenter is configured with a state string taken from the fragment's
 * arguments, on the shared recycler layout.
 */
package com.garvitec.tchl.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseListFragment;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.presenter.EmployPresenter;

public class EmployFragment extends BaseListFragment implements EmployPresenter.View {


    EmployPresenter presenter;


    @Override
    public void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }


    @Override
    public int getLayout() {
        return R.layout.view_recyclerview;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return null;
    }

    @Override
    public BaseListPresenter getPresenter() {
        // getArguments() is dereferenced directly, so arguments must be set before the base class
        // asks for the presenter; the "state" value is passed on after onResume is called on the
        // presenter.
        presenter = new EmployPresenter(this);
        presenter.onResume();
        presenter.setState(getArguments().getString("state"));
        return presenter;
    }


    @Override
    public void onItemClick(View view, int position) {

    }



    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void dismisLoadingView() {

    }
}

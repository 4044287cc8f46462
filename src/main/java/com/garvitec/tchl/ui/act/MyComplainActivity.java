/*
 * Shows the "my complaints" screen. It inflates activity_my_complain, has its header bound into
 * mViewHead, and sets the header title in initView. It loads no data and does nothing extra on
 * creation.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;

/**
 * 我的投诉
 */
public class MyComplainActivity extends BaseFragmentActivity {


    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;

    @Override
    public void initView() {
        mViewHead.setTitle("我的投诉");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_complain;
    }
}

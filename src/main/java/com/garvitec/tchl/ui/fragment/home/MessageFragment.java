/*
 * Builds a two-page pager in initData and attaches it in initView, so initData must run first or
 * setAdapter gets null; the TabLayout then mirrors the pager's pages.
 */
package com.garvitec.tchl.ui.fragment.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.ScrollViewpager;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragment;
import com.garvitec.tchl.ui.adapter.ViewPagerAdapter;
import com.garvitec.tchl.ui.fragment.JobMsgFragment;
import com.garvitec.tchl.ui.fragment.SystemMsgFragment;

/**
 * Message tab: system messages and job messages in a pager under their tabs.
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    ScrollViewpager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;

    ViewPagerAdapter mPagerAdapter;

    @Override
    public void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Uses the child fragment manager because the pages live inside this fragment.
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mPagerAdapter.addFragment(new SystemMsgFragment(), "系统消息");
        mPagerAdapter.addFragment(new JobMsgFragment(), "职位消息");
    }

    @Override
    protected void initView() {
        mViewPager.setAdapter(mPagerAdapter);
        // A limit equal to the page count keeps both pages alive, so neither list is rebuilt when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        // The tab labels come from the titles given to addFragment.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_message;
    }
}

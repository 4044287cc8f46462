/*
 * Shows the user's sign-ups as tabs, with one BaomingFragment for each title in the tab_baoming
 * string array. Each fragment gets a "type" argument built from its tab position. The tabs and the
 * view pager share one ViewPagerAdapter.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.ui.adapter.ViewPagerAdapter;
import com.garvitec.tchl.ui.fragment.BaomingFragment;

import java.util.ArrayList;
import java.util.List;

public class BaomingActivity extends BaseFragmentActivity {
  @BindView(R.id.header_layout)
  NormalHeaderView    mViewHead;
  @BindArray(R.array.tab_baoming)
  String[]      mTitle;
  @BindView(R.id.viewpager)
  ViewPager           mViewPager;
  @BindView(R.id.tablayout)
  TabLayout           mTabLayout;

  ViewPagerAdapter mPagerAdapter;
  List<Fragment>   mFragment = new ArrayList<>();

  @Override
  public void initView() {
    mViewHead.setTitle("我的报名");

    mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
    // mTitle must already be bound here; if the array were still null, reading its length would
    // throw.
    for (int i = 0; i < mTitle.length; i++) {
      BaomingFragment fragment = new BaomingFragment();
      Bundle b = new Bundle();
      // The type is one-based and passed as text: the first tab gets "1" and the third gets "3".
      b.putString("type", (i + 1) + "");
      fragment.setArguments(b);
      mPagerAdapter.addFragment(fragment, mTitle[i]);
    }
    mPagerAdapter.notifyDataSetChanged();
    mTabLayout.setTabsFromPagerAdapter(mPagerAdapter);

    mViewPager.setAdapter(mPagerAdapter);
    mViewPager.setOffscreenPageLimit(mFragment.size());
    // Links the tabs to the pager so that choosing a tab and swiping pages stay in step.
    mTabLayout.setupWithViewPager(mViewPager);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_baoming;
  }

  @Override
  public void onActCreate(Bundle savedInstanceState) {

  }

  @Override
  public void initData() {

  }
}

/*
 * Supplies the activity_bank_list layout to the base activity and does no data loading or view
 * setup of its own.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;

import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;

public class BankListActivity extends BaseFragmentActivity {
  @Override
  public void initData() {

  }

  @Override
  public void initView() {

  }

  @Override
  public int getLayout() {
    return R.layout.activity_bank_list;
  }

  @Override
  public void onActCreate(Bundle savedInstanceState) {

  }
}

/*
 * Wallet list screen that only supplies its layout, activity_wallet_list. Its creation, data and
 * view hooks from BaseFragmentActivity are left empty.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;

import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;

public class WalletListActivity extends BaseFragmentActivity {


    @Override
    public int getLayout() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }


}

/*
 * Displays the level text passed in the "level" extra and closes the screen when the back view is
 * tapped.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;

public class LevelActivity extends BaseFragmentActivity {

    @BindView(R.id.level_num)
    TextView mTvNum;

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_level;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // If the extra is missing, getStringExtra returns null, which TextView shows as empty
        // text.
        mTvNum.setText(getIntent().getStringExtra("level"));
    }

    @OnClick(R.id.level_back)
    void click(){
        finish();
    }
}

/*
 * Shows three verification entries (personal, personal business and company business), each styled
 * from its own status read from UserInfoCache in initView. Each status selects an icon, an enabled
 * state and a label for its entry. Only an enabled entry opens its verify screen through click().
 * No code here reads the statuses again after initView, so a later change in the cache is not
 * reflected by this code.
 */
package com.garvitec.tchl.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.UserInfoCache;

public class VerifyActivity extends BaseFragmentActivity {
  @BindView(R.id.header_layout)
  NormalHeaderView mViewHead;
  @BindView(R.id.verify_person)
  TextView mTvVerifyPerson;
  @BindView(R.id.verify_person_bussiness)
  TextView mTvVerifyPersonBuss;
  @BindView(R.id.verify_company_bussiness)
  TextView mTvVerifyCompanyBuss;

  @Override
  public void initView() {
    mViewHead.setTitle("实名认证");
    // Statuses 0 and 1 disable the entry so it cannot be tapped, and each shows its own icon and
    // label; status 2 enables it with the plain label. Any other value leaves the view as the
    // layout defines it.
    switch (UserInfoCache.getCache().getPersonAuth()) {
      case 0:
        mTvVerifyPerson.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dairenzheng, 0, 0);
        mTvVerifyPerson.setEnabled(false);
        mTvVerifyPerson.setText("个人认证（认证中）");
        break;
      case 1:
        mTvVerifyPerson.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_yirenzheng, 0, 0);
        mTvVerifyPerson.setEnabled(false);
        mTvVerifyPerson.setText("个人认证（已认证）");
        break;
      case 2:
        mTvVerifyPerson.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ty_renzheng, 0, 0);
        mTvVerifyPerson.setEnabled(true);
        mTvVerifyPerson.setText("个人认证");
        break;
    }
    // The same three-way mapping for the personal business entry, read from a separate status.
    switch (UserInfoCache.getCache().getPBusinessAuth()) {
      case 0:
        mTvVerifyPersonBuss.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dairenzheng, 0, 0);
        mTvVerifyPersonBuss.setEnabled(false);
        mTvVerifyPersonBuss.setText("个人商家认证（认证中）");
        break;
      case 1:
        mTvVerifyPersonBuss.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_yirenzheng, 0, 0);
        mTvVerifyPersonBuss.setEnabled(false);
        mTvVerifyPersonBuss.setText("个人商家认证（已认证）");
        break;
      case 2:
        mTvVerifyPersonBuss.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ty_renzheng, 0, 0);
        mTvVerifyPersonBuss.setEnabled(true);
        mTvVerifyPersonBuss.setText("个人商家认证");
        break;
    }
    // The same mapping again for the company business entry.
    switch (UserInfoCache.getCache().getCBusinessAuth()) {
      case 0:
        mTvVerifyCompanyBuss.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dairenzheng, 0, 0);
        mTvVerifyCompanyBuss.setEnabled(false);
        mTvVerifyCompanyBuss.setText("企业商家认证（认证中）");
        break;
      case 1:
        mTvVerifyCompanyBuss.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_yirenzheng, 0, 0);
        mTvVerifyCompanyBuss.setEnabled(false);
        mTvVerifyCompanyBuss.setText("企业商家认证（已认证）");
        break;
      case 2:
        mTvVerifyCompanyBuss.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ty_renzheng, 0, 0);
        mTvVerifyCompanyBuss.setEnabled(true);
        mTvVerifyCompanyBuss.setText("企业商家认证");
        break;
    }
  }

  @Override
  public void initData() {

  }

  @Override
  public int getLayout() {
    return R.layout.activity_verify;
  }

  @Override
  public void onActCreate(Bundle savedInstanceState) {

  }

  /**
   * One handler serves all three entries, bound by annotation. It switches on the view id to pick
   * the target screen, and it only fires for entries that initView left enabled.
   */
  @OnClick({R.id.verify_company_bussiness, R.id.verify_person, R.id.verify_person_bussiness})
  void click(View v) {
    switch (v.getId()) {
      case R.id.verify_company_bussiness:
        // Each entry starts a new screen without extras and without finishing this one.
        startActivity(new Intent(mContext, VerifyCompanyActivity.class));
        break;
      case R.id.verify_person:
        startActivity(new Intent(mContext, VerifyPersonActivity.class));
        break;
      case R.id.verify_person_bussiness:
        startActivity(new Intent(mContext, VerifyPersonCompanyActivity.class));
        break;
    }
  }
}

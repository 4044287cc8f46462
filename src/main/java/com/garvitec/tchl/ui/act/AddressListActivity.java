/*
 * Shows the user's saved work addresses in a list and lets them pick, edit, delete or add one.
 * AddressListPresenter loads the list each time the screen resumes and hands it back through
 * getAddressList, which refills mData. The item, edit and delete handlers all look up entries in
 * that same list by position. Picking an address posts an AddressEvent with the chosen entry on
 * the default EventBus and closes the screen, and a successful delete triggers a fresh load.
 */
package com.garvitec.tchl.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.AddressEvent;
import com.garvitec.tchl.modle.resp.AddressListResp;
import com.garvitec.tchl.presenter.AddressListPresenter;
import com.garvitec.tchl.ui.adapter.AddressAdapter;
import com.garvitec.tchl.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseFragmentActivity implements AddressListPresenter.View {
  @BindView(R.id.header_layout)
  NormalHeaderView mViewHead;
  @BindView(R.id.recyclerView)
  LRecyclerView    mRecyclerview;
  /**
   * Inflated in initView and given to the list as its empty view, so it appears while mData has no
   * entries.
   */
  View             mViewNone;

  /**
   * Wraps addressAdapter so the LRecyclerView can take an item click listener; it is created in
   * initData and attached in initView.
   */
  LRecyclerViewAdapter mAdapter;

  /**
   * Backs the adapter and serves every position-based lookup in the handlers; its contents are
   * replaced, but the list object itself is never reassigned.
   */
  List<AddressListResp.DataBean> mData = new ArrayList<>();

  AddressListPresenter presenter;
  AddressAdapter       addressAdapter;

  private NormalHeaderView.OnHeaderClickListener onHeaderClickListener = new NormalHeaderView.OnHeaderClickListener() {
    @Override
    public void onLeftClick() {
      finish();
    }

    @Override
    public void onRightClick() {
      // Opens the address form in add mode; the new entry shows up when onResume reloads the list
      // on return.
      IntentUtils.turnToAddressAct(mContext, AddressActivity.ADD);
    }
  };
  private OnItemClickListener onItemClickListener     = new OnItemClickListener() {
    @Override
    public void onItemClick(View view, int position) {
      AddressEvent addressEvent = new AddressEvent();
      // The tapped entry goes out through EventBus to whatever screen subscribes, and this screen
      // closes right after.
      addressEvent.data = mData.get(position);
      EventBus.getDefault().post(addressEvent);
      finish();
    }
  };
  private AddressAdapter.onClickListener onAddressClickListener
                                               = new AddressAdapter.onClickListener() {
    @Override
    public void onEdit(int position) {
      Intent it = new Intent(mContext, AddressActivity.class);
      // Hands the selected entry and EDIT mode to AddressActivity as the "data" and "type" extras.
      it.putExtra("data", mData.get(position));
      it.putExtra("type", AddressActivity.EDIT);
      startActivity(it);
    }

    @Override
    public void onChecked(int position, boolean isChecke) {

    }

    @Override
    public void onDelete(int position) {
      // The id is turned into text by concatenation, so id 42 becomes "42". The list is reloaded
      // in deletSuc once the presenter reports success.
      presenter.delete(mData.get(position).id+"");
    }
  };

  @Override
  public void initData() {
    presenter = new AddressListPresenter(this);
    addressAdapter = new AddressAdapter(mContext, mData);
    addressAdapter.setOnClickListener(onAddressClickListener);
    mAdapter = new LRecyclerViewAdapter(addressAdapter);
    presenter.onResume();
  }

  @Override
  public void initView() {
    mViewHead.setTitle("工作地址");
    mViewHead.setRightIcon(R.drawable.ty_tianjia);
    mViewHead.setHeaderClickListener(onHeaderClickListener);

    mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));

    mViewNone = LayoutInflater.from(mContext).inflate(R.layout.view_normal_no_data, null);

    // mAdapter is built in initData, so initData must have run before this line or the list gets a
    // null adapter.
    mRecyclerview.setAdapter(mAdapter);
    mRecyclerview.setEmptyView(mViewNone);
    // Pull-to-refresh and load-more are off because the whole list arrives in one getAddressList
    // call; reloading happens in onResume instead.
    mRecyclerview.setPullRefreshEnabled(false);
    mRecyclerview.setLoadMoreEnabled(false);

    mAdapter.setOnItemClickListener(onItemClickListener);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_address_list;
  }

  @Override
  public void onActCreate(Bundle savedInstanceState) {

  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.getAddressList();
  }

  @Override
  public void showToast(String msg) {
    ToastUtil.showMessage(mContext, msg);
  }

  @Override
  public void showLoadingView() {
    showLoading();
  }

  @Override
  public void dismisLoadingView() {
    dismissLoading();
  }

  @Override
  public void getAddressList(List<AddressListResp.DataBean> data) {
    // Refills mData in place, keeping the list object passed to AddressAdapter, then notifies that
    // adapter so the rows redraw.
    mData.clear();
    mData.addAll(data);
    addressAdapter.notifyDataSetChanged();
  }

  @Override
  public void deletSuc() {
    presenter.getAddressList();
  }
}

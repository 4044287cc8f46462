/*
 * Collects feedback text and pictures shown in a three-column grid, and submits them through the
 * presenter. initData creates the presenter and hooks the text watcher, so the bound views must
 * exist by then. Each edit is copied into the presenter, as is the adapter's image list whenever
 * another screen returns a result. The presenter toggles the submit button through enable and
 * closes the screen through submitSuc.
 */
package com.garvitec.tchl.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.presenter.FeedBackPresenter;

public class FeedBackActivity extends BaseFragmentActivity implements FeedBackPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.feedback_et)
    EditText mEt;
    @BindView(R.id.feedback_submit)
    Button mBtnSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    FeedBackPresenter presenter;
    String imagePath;

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
        presenter = new FeedBackPresenter(this);
        presenter.onResume();
        mEt.addTextChangedListener(textWatcher);
    }

    @Override
    public void initView() {
        mViewHead.setTitle("意见反馈");
        // Three columns per row for the picture thumbnails.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(picAdapter);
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
    public void enable(boolean value) {
        mBtnSubmit.setEnabled(value);
    }

    @Override
    public void submitSuc() {
        finish();
    }

    @OnClick(R.id.feedback_submit)
    void click(){
        presenter.submit();
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the presenter's text current, so submit sends what is on screen.
            presenter.setDescribe(s.toString());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (picAdapter.getImgPath() != null && picAdapter.getImgPath().size() > 0) {
            presenter.setImg(getImgArray());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter session begun with onResume in initData.
        presenter.onPause();
    }
}

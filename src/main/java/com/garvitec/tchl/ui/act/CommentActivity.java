/*
 * Collects a star rating and a comment and hands them to the presenter for submission. Four
 * identifiers from the intent extras are passed to the presenter in initData, and the rating
 * listener and text watcher keep the score and comment there as they change. On submit the
 * activity checks that the presenter holds a comment and that the rating bar is not zero, showing
 * a toast otherwise, and only then calls presenter.submit. On success the presenter's message is
 * shown and the activity finishes.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.input.ClearEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.presenter.CommentPresenter;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentActivity extends BaseFragmentActivity implements CommentPresenter.View {

    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.ratingbar)
    MaterialRatingBar mRatingBar;
    @BindView(R.id.ratingbar_score)
    TextView mTvScore;
    @BindView(R.id.comment_text)
    ClearEditText mEtComment;
    @BindView(R.id.comment_submit)
    Button mBtnSubmit;

    CommentPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.activity_comment;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        presenter = new CommentPresenter(this);
        presenter.onResume();
        // Expects the starting intent to carry extras; a key that is absent gives null to the
        // matching setter.
        Bundle extras = getIntent().getExtras();
        presenter.setBpuserid(extras.getString("bpuserid"));
        presenter.setPid(extras.getString("pid"));
        presenter.setType(extras.getString("type"));
        presenter.setBusinessid(extras.getString("businessid"));

    }

    @Override
    public void initView() {
        mViewHead.setTitle("评价");
        mEtComment.addTextChangedListener(commentWather);
        // The bar is made editable here so the user can set the score by touch.
        mRatingBar.setIsIndicator(false);
        mRatingBar.setOnRatingChangeListener(ratingChangeListener);
    }

    @OnClick(R.id.comment_submit)
    void click() {
        // The check reads the presenter's stored comment, which the watcher keeps equal to the
        // field text.
        if (TextUtils.isEmpty(presenter.getComment())) {
            showToast("请填写评论");
            return;
        }
        // A rating of exactly 0 counts as not set; any nonzero value passes.
        if (mRatingBar.getRating() == 0.0F) {
            showToast("请设置评分");
            return;
        }
        presenter.submit();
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
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the onResume in initData.
        presenter.onPause();
    }

    @Override
    public void enableNext(boolean enable) {
        // Called by the presenter; the button state follows its rules, separate from the checks in
        // click.
        mBtnSubmit.setEnabled(enable);
    }

    @Override
    public void submitSuc(String msg) {
        showToast(msg);
        finish();
    }

    MaterialRatingBar.OnRatingChangeListener ratingChangeListener = new MaterialRatingBar.OnRatingChangeListener() {
        @Override
        public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
            // The float becomes text by string concatenation, so a rating of 4 is shown and sent
            // as "4.0".
            mTvScore.setText(rating + "");
            presenter.setScore(rating + "");
        }
    };


    TextWatcher commentWather = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the field clears the presenter's comment too.
            presenter.setComment(s.toString());
        }
    };
}

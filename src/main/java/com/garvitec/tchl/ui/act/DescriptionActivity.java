/*
 * Edits one text section of a profile, chosen by the intent's int extra "type" (1 to 4), and
 * submits it through the presenter. initData creates the presenter, reads the type and hooks a
 * text watcher; initView relies on both to set the title and hint and to load the starting text
 * from the "data" extra. Every edit is copied into the presenter, which drives the submit button
 * through enable and closes the screen through submitSuc.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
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
import com.garvitec.tchl.presenter.DescriptionPresenter;

public class DescriptionActivity extends BaseFragmentActivity implements DescriptionPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.description_text)
    EditText mEtDescription;
    @BindView(R.id.description_submit)
    Button mBtnSubmit;
    DescriptionPresenter presenter;
    int type;
    String decription;
    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_description;
    }


    @Override
    public void initData() {
        presenter = new DescriptionPresenter(this);
        presenter.onResume();
        // A missing extra gives 0, which matches no case below and leaves the title and hint
        // empty.
        type = getIntent().getIntExtra("type",0);
        presenter.setType(type);
        mEtDescription.addTextChangedListener(textWatcher);

    }
    @OnClick(R.id.description_submit)
    void click(){
        presenter.submit();
    }
    @Override
    public void initView() {
        String title = "";
        String hint = "";
        switch (type){
            case 1:
                title = "自我描述";
                hint = "请输入自我描述";
                break;
            case 2:
                title = "工作经历";
                hint = "请输入工作经历";
                break;
            case 3:
                title = "校内任职";
                hint = "请输入校内任职情况";
                break;
            case 4:
                title = "获奖情况";
                hint = "请输入获奖情况";
                break;


        }
        mViewHead.setTitle(title);
        mEtDescription.setHint(hint);
        // The text round-trips through the presenter; setText then fires the watcher added in
        // initData, which stores the same text again.
        presenter.setDescription(getIntent().getStringExtra("data"));
        mEtDescription.setText(presenter.getDescription());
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

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the presenter's copy current, so submit sends what is on screen.
            presenter.setDescription(s.toString());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter session opened by onResume in initData.
        presenter.onPause();
    }
}

/*
 * Shows and edits a job's contract text. initView attaches the watcher before putting in the
 * "contract" extra, so the preset text already fills content and sets the save button's state.
 * When "isEditable" is false, the field is disabled and save is hidden. Saving posts a
 * PublishJobEvent carrying content, then closes the screen.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.Constants;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.PublishJobEvent;
import com.garvitec.tchl.presenter.ContractPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * A job's contract: read-only from the job detail ("isEditable" false), written while publishing,
 * where saving posts the text back with key JOB_CONTRACT.
 */
public class ContractActivity extends BaseFragmentActivity implements ContractPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.contract_text)
    EditText mEtContract;
    @BindView(R.id.contract_save)
    Button mBtnSave;
    ContractPresenter presenter;
    /**
     * Mirrors the field's text. The watcher updates it on every change, including the initial
     * setText.
     */
    String content;

    @Override
    public int getLayout() {
        return R.layout.activity_contract;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        presenter = new ContractPresenter(this);
        presenter.onResume();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("劳动合同");
        // Must come before setText so the preset text runs through afterTextChanged; otherwise
        // content would stay unset until the user typed.
        mEtContract.addTextChangedListener(textWatcher);
        mEtContract.setText(getIntent().getStringExtra("contract"));
        // The default is true, so a caller that omits the extra gets an editable screen.
        if (!getIntent().getBooleanExtra("isEditable", true)) {
            mEtContract.setEnabled(false);
            mBtnSave.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.contract_save)
    void click() {
        PublishJobEvent event = new PublishJobEvent();
        event.key = Constants.job.JOB_CONTRACT;
        event.content = content;
        // Posted before finish(). The publish screen's subscriber maps JOB_CONTRACT to the labour
        // contract and shows the text in its row.
        EventBus.getDefault().post(event);
        finish();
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
            content = s.toString();
            // An empty field disables save, so click() never posts empty text. A null "contract"
            // extra shows as empty, so save starts disabled.
            mBtnSave.setEnabled(!TextUtils.isEmpty(content));
        }
    };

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
        presenter.onPause();
    }
}

/*
 * Screen for reporting either a company or a person. initData creates the ReportPresenter, hands
 * it the id and user id from the launching intent, and reads which kind of report this is.
 * initView then fills the radio group with the matching reason list and gives the presenter its
 * type. The chosen reason, the description text and any returned images are pushed into the
 * presenter as they change. Submit asks the presenter to send, and the presenter answers through
 * the View methods to toggle the button, show progress, show toasts or finish.
 */
package com.garvitec.tchl.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.DisplayUtil;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.presenter.ReportPresenter;

public class ReportActivity extends BaseFragmentActivity implements ReportPresenter.View {
    public static final String REPORT = "report";
    /**
     * Defaults to company, but initData overwrites it with the intent's report extra.
     */
    String reportWho = "company";
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.report_rg)
    RadioGroup mRadioGroup;
    @BindArray(R.array.report_reasone_company)
    String[] arrayCompany;
    @BindArray(R.array.report_reasone_person)
    String[] arrayPerson;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.report_description)
    EditText mEtDescription;
    @BindView(R.id.report_submit)
    Button mBtnSubmit;
    ReportPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {
        // Lays the attached pictures out in a grid of three columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(picAdapter);
    }

    @Override
    public void initData() {
        presenter = new ReportPresenter(this);
        presenter.setPid(getIntent().getStringExtra("id"));
        presenter.setB_userid(getIntent().getStringExtra("user_id"));
        presenter.onResume();
        // initView relies on this value and on the presenter created above, so initData must run
        // before initView.
        reportWho = getIntent().getStringExtra(REPORT);
    }

    @Override
    public void initView() {
        mViewHead.setTitle("举报");
        // Only the exact string company selects type 1 and the company reasons; any other value
        // selects type 2 and the person reasons.
        if (reportWho.equals("company")) {
            presenter.setType(1);
            initRadioButton(arrayCompany);
        } else {
            presenter.setType(2);
            initRadioButton(arrayPerson);
        }
        mRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // Each button's id is its array index, so checking id 0 selects the first reason. The
        // listener is attached just before this call, so the default reason also reaches the
        // presenter.
        mRadioGroup.check(0);
    }

    /**
     * Builds one radio button per reason, in array order. Each button is full width and 45dp high
     * with 15dp side margins. Its default circle is hidden, and a selector drawable on the end
     * side acts as the check mark.
     */
    private void initRadioButton(String[] names) {
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setChecked(false);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(mContext, 45));
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = DisplayUtil.dip2px(mContext, 15.0f);
            params.rightMargin = DisplayUtil.dip2px(mContext, 15.0f);
            params.topMargin = 1;
            button.setPadding(0, 0, 5, 0);
            // The array index becomes the view id; check(0) and the change listener both depend on
            // this.
            button.setId(i);
            button.setLayoutParams(params);
            button.setText(names[i]);
            button.setTextSize(16);
            button.setTextColor(getResources().getColor(R.color.font_color_dark));
            button.setButtonDrawable(android.R.color.transparent);
            button.setGravity(Gravity.CENTER_VERTICAL);
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_rbtn_recharge, 0);
            button.setBackgroundColor(getResources().getColor(R.color.background_color_white));
            mRadioGroup.addView(button);
        }
    }

    @OnTextChanged(value = R.id.report_description, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Sends the full current text after every edit, so the presenter always holds the latest
        // description.
        presenter.setDecribe(s.toString());
    }

    @OnClick(R.id.report_submit)
    void click() {
        presenter.submit();
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showMessage(mContext, content);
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
        // Pairs with the onResume call in initData, so the presenter is resumed and paused once
        // over the activity's life.
        presenter.onPause();
    }

    @Override
    public void enable(boolean enable) {
        mBtnSubmit.setEnabled(enable);
    }

    @Override
    public void complainSuc() {
        showToast("已提交，请耐心等待审核");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returning result, whatever its request or result code. Images reach the
        // presenter only when the adapter holds at least one path.
        if (picAdapter.getImgPath() != null && picAdapter.getImgPath().size() > 0) {
            presenter.setImg(getImgArray());
        }
    }

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Finds the checked button by its id, which is its index in the reason array, and
            // sends its label as the reason.
            RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
            presenter.setBecause(rb.getText().toString());
        }
    };
}

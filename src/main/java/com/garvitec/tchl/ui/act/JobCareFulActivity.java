/*
 * Prefills the field from the "content" extra and keeps the latest text in content through a
 * watcher. The watcher also enables save only for non-empty text. A false "isEditable" extra turns
 * the screen read-only.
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
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.PublishJobEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Editor for a job's notes; saving posts the text back through EventBus with key JOB_ATTENTION and
 * closes the screen.
 */
public class JobCareFulActivity extends BaseFragmentActivity {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.job_care_ful)
    EditText mEtCareful;
    @BindView(R.id.job_care_ful_save)
    Button mBtnSave;
    /**
     * Null until the watcher first fires; holds the text that click sends.
     */
    String content;
    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_job_care_ful;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mViewHead.setTitle("注意事项");
        // The watcher is added before setText so the prefilled text passes through
        // afterTextChanged, setting content and the save button. In the reverse order, content
        // would stay null until the user typed.
        mEtCareful.addTextChangedListener(textWatcher);
        mEtCareful.setText(getIntent().getStringExtra("content"));
        // Opened from a job's detail: the notes are only shown.
        if (!getIntent().getBooleanExtra("isEditable", true)) {
            mEtCareful.setEnabled(false);
            mBtnSave.setVisibility(View.GONE);
        }

    }
    @OnClick(R.id.job_care_ful_save)
    void click(){
        PublishJobEvent event = new PublishJobEvent();
        // JOB_ATTENTION tells the event receivers which job field this content belongs to.
        event.key = Constants.job.JOB_ATTENTION;
        event.content = content;
        EventBus.getDefault().post(event);
        // Finishes right after posting; receivers get the content through the event, not through
        // an activity result.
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
            // Empty text, including a cleared field, disables save, so an empty note cannot be
            // saved by tapping.
            if (!TextUtils.isEmpty(content)){
                mBtnSave.setEnabled(true);
            }else{
                mBtnSave.setEnabled(false);
            }
        }
    };
}

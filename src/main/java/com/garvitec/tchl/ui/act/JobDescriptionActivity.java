/*
 * Lets the user edit a job description, shown with a three-column image grid, and hands the result
 * back over EventBus as a PublishJobEvent keyed JOB_DESC when Save is pressed, then closes. The
 * starting text and image paths come from the "content" and "imgPath" intent extras. A TextWatcher
 * copies the text into content on every edit and enables Save only while it is non-empty. A
 * main-thread subscriber to PublishJobEvent can also reload the text and images.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobDescriptionActivity extends BaseFragmentActivity {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    //描述的输入框
    @BindView(R.id.job_description)
    EditText mEtDescription;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.job_description_save)
    Button mBtnSave;
    /**
     * Mirror of the description field, written only by afterTextChanged; it is what Save sends.
     */
    String content;

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_job_description;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mViewHead.setTitle("职位描述");

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(picAdapter);
        // The watcher is attached before setText so the prefilled text also sets content and the
        // Save state; in the reverse order content would stay null until the user typed.
        mEtDescription.addTextChangedListener(textWatcher);
        mEtDescription.setText(getIntent().getStringExtra("content"));

        // Raw, unchecked cast of the extra; a missing extra gives null and is skipped, and the
        // paths are appended to any current selection.
        List paths = (List) getIntent().getSerializableExtra("imgPath");
        if (null != paths && paths.size() > 0) {
            selectImg.addAll(paths);
            picAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.job_description_save})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.job_description_save:
                PublishJobEvent eventBean = new PublishJobEvent();
                // JOB_DESC marks this event as the job description result for whoever receives
                // PublishJobEvent.
                eventBean.key = Constants.job.JOB_DESC;
                eventBean.content = content;
                // Images are attached only when at least one is selected; otherwise img and
                // imgUris keep PublishJobEvent's own values.
                if (getImgUris().size() > 0) {
                    eventBean.img = getImgArray();
                    eventBean.imgUris = getImgUris();

                }
                // The event is posted before finish so subscribers get the result while this
                // activity is closing.
                EventBus.getDefault().post(eventBean);
                finish();
                break;
        }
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

            // TextUtils.isEmpty treats both null and "" as empty, so clearing every character
            // disables Save and typing one character enables it.
            if (!TextUtils.isEmpty(content)) {
                mBtnSave.setEnabled(true);
            } else {
                mBtnSave.setEnabled(false);
            }
        }
    };

    /**
     * Runs on the main thread because it writes to views. The text is always replaced, but the
     * image selection is replaced only when the event carries at least one URI, so an event
     * without images keeps the current grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBeanEvent(PublishJobEvent event) {
        mEtDescription.setText(event.content);
        if (null != event.imgUris && event.imgUris.size() > 0) {
            selectImg.clear();
            selectImg.addAll(event.imgUris);
            picAdapter.notifyDataSetChanged();

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}

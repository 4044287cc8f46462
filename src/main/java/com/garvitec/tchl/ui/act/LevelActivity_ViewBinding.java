package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvitec.tchl.R;

public class LevelActivity_ViewBinding implements Unbinder {
    private LevelActivity target;
    private View levelBackView;

    @UiThread
    public LevelActivity_ViewBinding(LevelActivity levelActivity) {
        this(levelActivity, levelActivity.getWindow().getDecorView());
    }

    @UiThread
    public LevelActivity_ViewBinding(final LevelActivity levelActivity, View view) {
        this.target = levelActivity;
        levelActivity.mTvNum = (TextView) Utils.findRequiredViewAsType(view, R.id.level_num, "field 'mTvNum'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.level_back, "method 'click'");
        this.levelBackView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                levelActivity.click();
            }
        });
    }

    @CallSuper
    public void unbind() {
        LevelActivity levelActivity = this.target;
        if (levelActivity != null) {
            this.target = null;
            levelActivity.mTvNum = null;
            this.levelBackView.setOnClickListener(null);
            this.levelBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Toolbar whose left label, main title, right label and background live in child views that the
 * inflated layout supplies under the ids looked up in onFinishInflate. Each setter writes straight
 * to one of those cached views, so calls made before inflation finishes, or with a layout lacking
 * an id, meet a null field. Text setters also make their view visible; colour, drawable and
 * listener setters do not.
 */
package com.garvitec.tchl.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvitec.tchl.R;

public class CustomToolBar extends Toolbar {
    private RelativeLayout mLlBg;
    private TextView mTvLeftTitle;
    private TextView mTvTitle;
    private TextView mTvRightTitle;

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once after the children are inflated; the casts require these ids to be a
        // RelativeLayout and TextViews.
        mLlBg = (RelativeLayout) findViewById(R.id.toolbar_rl);
        mTvLeftTitle = (TextView) findViewById(R.id.txt_left_title);
        mTvTitle = (TextView) findViewById(R.id.txt_main_title);
        mTvRightTitle = (TextView) findViewById(R.id.txt_right_title);
    }

    //主标题，以及颜色
    public void setMainTitle(String title) {
        // The Toolbar's own title becomes a single space, so it shows no visible text beside
        // mTvTitle.
        setTitle(" ");
        mTvTitle.setVisibility(VISIBLE);
        mTvTitle.setText(title);
    }

    public void setMainTitleColor(@ColorInt int color) {
        mTvTitle.setTextColor(color);
    }

    //左上方文字，以及颜色、文字左边图标
    public void setLeftTitleText(String text) {
        mTvLeftTitle.setVisibility(VISIBLE);
        mTvLeftTitle.setText(text);
    }

    public void setLeftTitleColor(@ColorInt int color) {
        mTvLeftTitle.setTextColor(color);
    }

    public void setLeftTitleDrawable(@DrawableRes int drawableId) {
        Drawable dra = ContextCompat.getDrawable(getContext(), drawableId);
        // setCompoundDrawables draws the drawable within its own bounds, so bounds are set from
        // its minimum size first; with zero bounds it would not show.
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        mTvLeftTitle.setCompoundDrawables(dra, null, null, null);
    }

    public void setLeftTitleClickListener(OnClickListener listener) {
        mTvLeftTitle.setOnClickListener(listener);
    }

    /**
     * Replaces any listener set through setLeftTitleClickListener, since a view keeps one click
     * listener; tapping the left label then finishes the given activity.
     */
    public void setLeftBack(final Activity activity) {
        mTvLeftTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    //右上方文字，以及颜色、文字右边图标
    public void setRightTitleText(String text) {
        mTvRightTitle.setVisibility(VISIBLE);
        mTvRightTitle.setText(text);
    }

    public void setRightTitleColor(@ColorInt int color) {
        mTvRightTitle.setTextColor(color);
    }

    public void setRightTitleDrawable(@DrawableRes int drawableId) {
        Drawable dra = ContextCompat.getDrawable(getContext(), drawableId);
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        // The drawable goes in the end slot, right of the text, after the same bounds setup as the
        // left icon.
        mTvRightTitle.setCompoundDrawables(null, null, dra, null);
    }

    public void setRightTitleClickListener(OnClickListener listener) {
        mTvRightTitle.setOnClickListener(listener);
    }

    //背景颜色
    public void setTitleBgColor(@ColorInt int color) {
        mLlBg.setBackgroundColor(color);
    }
}

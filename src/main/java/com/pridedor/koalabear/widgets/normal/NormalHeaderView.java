/*
 * Title bar view that inflates view_common_header_normal into itself as a vertical LinearLayout.
 * The left image button and left text both route to clickLeft. The right text button, right icon
 * layout and right icon all route to clickRight. Without a listener, a left click calls
 * onBackPressed on the Context cast to Activity and a right click does nothing. The setters change
 * text, colour, icons and visibility, and most of the text and icon setters also make their view
 * visible.
 */
package com.pridedor.koalabear.widgets.normal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridedor.koalabear.widgets.R;

/**
 * 描述:公共 HeaderView
 */
public class NormalHeaderView extends LinearLayout {
    View rootView;// 根视图
    TextView tvTitle;
    TextView leftTitle;

    ImageView btnLeft;
    TextView btnRight;
    RelativeLayout rightIconLayout;
    ImageView rightIcon;
    TextView rightTitle;
    View lineView; // 分割线
    Context mContext;

    OnHeaderClickListener headerClickListener;

    /**
     * The only constructor, the one used when the view is inflated from XML.
     */
    public NormalHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        initialize(context);
    }

    private void initialize(Context context) {
        // 关联布局
        rootView = LayoutInflater.from(context).inflate(
                R.layout.view_common_header_normal, null);

        tvTitle = (TextView) rootView.findViewById(R.id.header_title);
        btnLeft = (ImageView) rootView.findViewById(R.id.header_left_btn);
        btnLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                clickLeft();
            }
        });
        leftTitle = (TextView) rootView.findViewById(R.id.header_left_text);
        leftTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLeft();
            }
        });
        btnRight = (TextView) rootView.findViewById(R.id.header_right_btn);
        rightIconLayout = (RelativeLayout) rootView.findViewById(R.id.header_right_icon_layout);
        // The right text button, the icon layout and the icon itself all trigger the same
        // clickRight.
        btnRight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                clickRight();
            }
        });
        rightIconLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRight();
            }
        });
        rightIcon = (ImageView) rootView.findViewById(R.id.header_right_icon);
        rightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRight();
            }
        });
        rightTitle = (TextView) rootView.findViewById(R.id.header_right_title);
        lineView = rootView.findViewById(R.id.header_bottom_line);
        this.addView(rootView);
    }

    /**
     * 左侧按钮事件
     */
    private void clickLeft() {
        // A listener replaces the default back action entirely; onBackPressed is not called as
        // well.
        if (headerClickListener != null) {
            headerClickListener.onLeftClick();
        } else {
            // onBackPressed exists from API 5; mContext must be an Activity, or the cast throws
            // ClassCastException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
                ((Activity) mContext).onBackPressed();
            }
        }
    }

    /**
     * 右侧按钮点击事件
     */
    private void clickRight() {
        // Without a listener a right click has no effect.
        if (headerClickListener != null) {
            headerClickListener.onRightClick();
        }
    }

    /**
     * 设置标题
     *
     * @param str
     */
    public void setTitle(String str) {
        // Both null and empty clear the title.
        if (TextUtils.isEmpty(str)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(str);
        }
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    /**
     * 设置标题颜色
     *
     * @param colorInt
     */
    public void setTitleColor(int colorInt) {
        tvTitle.setTextColor(colorInt);
    }

    /**
     * 设置标题
     *
     * @param resId
     */
    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    /**
     * 设置左侧按钮是否显示
     *
     * @param flag
     */
    public void setLeftVisiable(boolean flag) {
        // GONE removes the button from layout, so it takes up no space.
        btnLeft.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置右侧按钮显示文字
     *
     * @param str
     */
    public void setRightText(String str) {
        // Setting the text also shows the button, so no separate setRightVisiable(true) is needed.
        btnRight.setText(str);
        btnRight.setVisibility(VISIBLE);
    }

    /**
     * Getting the view also makes it visible, even if the caller only reads it.
     */
    public TextView getRightTextView() {
        btnRight.setVisibility(VISIBLE);
        return btnRight;
    }

    /**
     * 设置右侧按钮显示文字
     *
     * @param resId
     */
    public void setRightText(int resId) {
        btnRight.setText(resId);
        btnRight.setVisibility(VISIBLE);
    }

    /**
     * 设置右侧按钮显示文字颜色
     *
     * @param colorInt
     */
    public void setRightTextColor(int colorInt) {
        btnRight.setTextColor(colorInt);
    }

    /**
     * 设置右侧按钮是否显示
     *
     * @param flag
     */
    public void setRightVisiable(boolean flag) {
        btnRight.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the icon is made visible; rightIconLayout keeps its current visibility.
     */
    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(VISIBLE);
    }

    public void setRightTitle(String str) {
        rightTitle.setText(str);
        rightTitle.setVisibility(VISIBLE);
    }

    public void setRightTitle(int resId) {
        rightTitle.setText(resId);
        rightTitle.setVisibility(VISIBLE);
    }

    public void setLeftIcon(int resId) {
        btnLeft.setImageResource(resId);
        btnLeft.setVisibility(VISIBLE);
    }

    /**
     * @param lStr        显示文字
     * @param liconResid, 文字左边显示的图标
     */
    public void setLeftTitle(String lStr, int liconResid) {
        leftTitle.setVisibility(VISIBLE);
        leftTitle.setText(lStr);
        // The colour from this fixed hex string overrides any earlier setLeftTitleColor; call that
        // method afterwards to change it.
        leftTitle.setTextColor(Color.parseColor("#e8b521"));
        // Puts the icon at the start side of the text and none elsewhere (0 means no drawable);
        // this method needs API 17.
        leftTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(liconResid, 0, 0, 0);
        // Hides the image button so the text with its icon takes its place.
        btnLeft.setVisibility(GONE);
    }

    public void setLeftTitleVisible(boolean isShow) {
        // Shows or hides btnLeft; leftTitle's visibility is left unchanged.
        if (isShow) {
            btnLeft.setVisibility(VISIBLE);
        } else {
            btnLeft.setVisibility(GONE);
        }
    }

    public void setLeftTitleColor(int color) {
        leftTitle.setTextColor(color);
    }

    /**
     * 设置分割线
     *
     * @param visibility
     */
    public void setLineVisible(int visibility) {
        // Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
        lineView.setVisibility(visibility);
    }

    /**
     * 设置头部颜色
     *
     * @param color
     */
    public void setBackColor(int color) {
        // Child 0 is rootView, added in the constructor before any XML children, so this colours
        // the same view as setBackgroundColor.
        this.getChildAt(0).setBackgroundColor(color);
    }

    public void setHeaderClickListener(OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours the inflated rootView instead of this layout, so this layout's own background
        // never changes through this call.
        rootView.setBackgroundColor(color);
    }

    /**
     * Overrides the default left-back and right no-op behaviour for all left and right views at
     * once.
     */
    public interface OnHeaderClickListener {
        public void onLeftClick();

        public void onRightClick();
    } // End : OnHeaderClickListener
}

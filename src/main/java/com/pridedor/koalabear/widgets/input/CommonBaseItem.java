/*
 * A vertical LinearLayout base for form rows. The constructor reads label, content, icon, size,
 * color and divider settings from XML attributes into protected fields. onFinishInflate then
 * optionally pads the row and resizes its first child, and adds thin divider views above and below
 * the inflated children. The current mode picks which of four margin values the dividers and
 * getLineWidth use.
 */
package com.pridedor.koalabear.widgets.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.pridedor.koalabear.widgets.R;

public class CommonBaseItem extends LinearLayout {

	protected static final int VENTI_MODE = 0;
	protected static final int GRANDE_MODE = 1;
	protected static final int TALL_MODE = 2;
	protected static final int SHORT_MODE = 3;
	protected static final int GRAVITY_LEFT = 0;
	protected static final int GRAVITY_CENTER = 1;
	protected static final int GRAVITY_RIGHT = 2;

	/**
	 * Defaults to 0, VENTI_MODE. Neither it nor the four margins below is assigned in this class,
	 * so they stay 0 unless a subclass sets them.
	 */
	protected int mCurrentMode;
	protected int mLabelWidth;
	protected int mLabelColor;
	protected int mLabelSize;
	protected int mDefaultTextSize;
	protected int mDefaultTextColor;
	protected int mDefaultHitColor;
	protected int mContentColor;
	protected int mContentHintColor;
	protected int mContentSize;
	protected int mContentHeight;
	protected int mLineBackground;
	protected float mLineSize = 0.5f;
	protected int mHorizontalPadding;

	protected int mMarginVenti;
	protected int mMarginGrande;
	protected int mMarginTall;
	protected int mMarginShort;
	protected Drawable mContentIcon;
	protected Drawable mLableIcon;
	protected String mLabel;
	protected String mContent;
	private boolean mShowTopLine;
	private boolean mShowBottomLine;
	protected boolean mIsWidthMatchParent;
	protected int mBackground;
	protected Drawable mRightIcon;
	private View mBottomLine;
	private View mTopLine;

	public CommonBaseItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(attrs);
	}

	/**
	 * Used when the lineColors attribute is absent.
	 */
	private static final int DEFAULT_LINE_BACKGROUND = R.color.stroke_color_grey;

	public void initAttrs(AttributeSet attrs) {
		// Resource defaults are loaded first because the styled attributes below fall back to
		// them. The label width from resources is replaced when the labelWidth attribute is
		// present.
		mDefaultTextSize = getResources().getDimensionPixelSize(R.dimen.base_text_size_16);
		mDefaultTextColor = getResources().getColor(android.R.color.background_dark);
		mDefaultHitColor = getResources().getColor(R.color.font_hit_text_hit);
		mHorizontalPadding = getResources().getDimensionPixelSize(R.dimen.baseCommonItemHorizontalPadding);
		mContentHeight = getResources().getDimensionPixelSize(R.dimen.baseCommonItemHeight);
		mLabelWidth = getResources().getDimensionPixelSize(R.dimen.baseLeftLabelWidth);

		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommonBaseItem_);

		mShowTopLine = ta.getBoolean(R.styleable.CommonBaseItem__topLine, false);
		mShowBottomLine = ta.getBoolean(R.styleable.CommonBaseItem__bottomLine, false);
		mLineBackground = ta.getResourceId(R.styleable.CommonBaseItem__lineColors, DEFAULT_LINE_BACKGROUND);
		mLabel = ta.getString(R.styleable.CommonBaseItem__label);
		mContent = ta.getString(R.styleable.CommonBaseItem__content);
		mRightIcon = ta.getDrawable(R.styleable.CommonBaseItem__rightIcon);
		mLableIcon = ta.getDrawable(R.styleable.CommonBaseItem__labelIcon);
		mContentIcon = ta.getDrawable(R.styleable.CommonBaseItem__contentIcon);
		mLabelSize = ta.getDimensionPixelSize(R.styleable.CommonBaseItem__labelSize, mDefaultTextSize);
		mContentSize = ta.getDimensionPixelSize(R.styleable.CommonBaseItem__contentSize, mDefaultTextSize);
		mContentColor = ta.getColor(R.styleable.CommonBaseItem__contentColor, mDefaultTextColor);
		mLabelColor = ta.getColor(R.styleable.CommonBaseItem__labelColor, mDefaultTextColor);
		mLabelWidth = ta.getDimensionPixelSize(R.styleable.CommonBaseItem__labelWidth, mLabelWidth);
		// mBackground is still 0 here, so a missing background attribute leaves it 0.
		mBackground = ta.getResourceId(R.styleable.CommonBaseItem__background, mBackground);

		// The TypedArray must be recycled after use, and every value needed has already been
		// copied into fields.
		ta.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.setOrientation(VERTICAL);
		// False unless a subclass sets it. When true, the row gets side padding and the first
		// inflated child, which must exist, gets full width and the standard item height.
		if (mIsWidthMatchParent) {
			setPadding(mHorizontalPadding, 0, mHorizontalPadding, 0);
			getChildAt(0).setLayoutParams(
					new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mContentHeight));
		}
		// Converts 0.5 dp to pixels. On a density-2 screen this gives 1.0; the int casts below
		// truncate, so density 3 gives 1.5 and then 1 px.
		mLineSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mLineSize, getResources()
				.getDisplayMetrics());
		if (mShowTopLine) {
			LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mLineSize);
			mTopLine = new View(getContext());
			setMargins(topParams);
			mTopLine.setLayoutParams(topParams);
			mTopLine.setPadding(mHorizontalPadding, 0, mHorizontalPadding, 0);
			mTopLine.setBackgroundResource(mLineBackground);

			// Index 0 puts the top line before the children inflated from XML.
			this.addView(mTopLine, 0);
		}

		if (mShowBottomLine) {
			LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mLineSize);
			mBottomLine = new View(getContext());
			setMargins(bottomParams);
			mBottomLine.setPadding(mHorizontalPadding, 0, mHorizontalPadding, 0);
			mBottomLine.setLayoutParams(bottomParams);
			mBottomLine.setBackgroundResource(mLineBackground);
			// Appended after all children, so it sits last.
			this.addView(mBottomLine);
		}
	}

	/**
	 * Returns the full width minus the current mode's margin on both sides, for example width 1080
	 * and margin 30 give 1020. A result of 0 yields MATCH_PARENT instead. This happens before
	 * layout when width and margins are 0, or for a mode outside 0 to 3.
	 */
	protected int getLineWidth() {
		int lineWidth = 0;
		switch (mCurrentMode) {
		case VENTI_MODE:
			lineWidth = getWidth() - 2 * mMarginVenti;
			break;
		case GRANDE_MODE:
			lineWidth = getWidth() - 2 * mMarginGrande;
			break;
		case TALL_MODE:
			lineWidth = getWidth() - 2 * mMarginTall;
			break;
		case SHORT_MODE:
			lineWidth = getWidth() - 2 * mMarginShort;
			break;
		}

		return lineWidth == 0 ? LayoutParams.MATCH_PARENT : lineWidth;
	}

	/**
	 * A mode outside 0 to 3 leaves the margins as they were.
	 */
	protected void setMargins(LayoutParams params) {
		switch (mCurrentMode) {
		case VENTI_MODE:
			params.setMargins(mMarginVenti, 0, mMarginVenti, 0);
			break;
		case GRANDE_MODE:
			params.setMargins(mMarginGrande, 0, mMarginGrande, 0);
			break;
		case TALL_MODE:
			params.setMargins(mMarginTall, 0, mMarginTall, 0);
			break;
		case SHORT_MODE:
			params.setMargins(mMarginShort, 0, mMarginShort, 0);
			break;
		}
	}

	/**
	 * Switches the background to transparent rather than changing visibility, so the divider keeps
	 * its height. Does nothing if the topLine attribute was false and no line was created.
	 */
	public void setTopLineVisibility(boolean visivility) {
		if (mTopLine != null) {
			if (visivility) {
				mTopLine.setBackgroundResource(mLineBackground);
			} else {
				mTopLine.setBackgroundResource(R.color.transparent);
			}
		}
	}

	public void setBottomLineVisibility(boolean visivility) {
		if (mBottomLine != null) {
			if (visivility) {
				mBottomLine.setBackgroundResource(mLineBackground);
			} else {
				mBottomLine.setBackgroundResource(R.color.transparent);
			}
		}
	}
	
	public void setmContentColor(int color) {
		// Only stores the value; nothing in this class redraws with it.
		this.mContentColor = color;
	}
}

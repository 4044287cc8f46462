/*
 * An EditText with a clear icon on the right that shows only while the field has focus and holds
 * text. The right compound drawable set in XML is stored at construction and then removed. Focus
 * and text-change callbacks, both handled by the view itself, put it back or take it off. A
 * release in the right padding area clears the text and notifies an optional listener, and an
 * optional observer hears when text appears or empties.
 */
package com.pridedor.koalabear.widgets.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClearEditText extends PowerEditText implements TextWatcher,
		View.OnFocusChangeListener {

	public interface TextObsever {
		public void onTextInput();

		public void onNoText();
	}

	public interface OnClearBtnClick {

		public void onClearClick();
	}

	TextObsever textObsever;
	OnClearBtnClick onClearBtnClick;

	public void setOnClearBtnClick(OnClearBtnClick onClearBtnClick) {
		this.onClearBtnClick = onClearBtnClick;
	}

	private Drawable right;
	private boolean hasFocus = false;

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWedgits(attrs);
	}

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	private void initWedgits(AttributeSet attrs) {
		try {
			// Index 2 is the right drawable. It must be read before initDatas clears all compound
			// drawables.
			right = getCompoundDrawables()[2];
			initDatas();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initDatas() {
		try {
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			addListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addTextObsever(TextObsever textObsever) {
		this.textObsever = textObsever;
	}

	private void addListeners() {
		try {
			setOnFocusChangeListener(this);
			addTextChangedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Changes made without focus, such as setText from code, leave the icon as it is.
		if (hasFocus) {
			if (TextUtils.isEmpty(s)) {
				setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				if (textObsever != null)
					textObsever.onNoText();
			} else {
				// With no stored icon, this falls back to whatever right drawable is currently
				// set.
				if (right == null) {
					right = getCompoundDrawables()[2];
				}
				setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
				setCompoundDrawablePadding(15);
				if (textObsever != null)
					textObsever.onTextInput();
			}
		}
	}

	/**
	 * 不显示清除按钮
	 */
	public void setClearUnEnable() {
		// Only drops the stored icon; it does not remove one already on screen.
		right = null;
	}

	private int xUp = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// The clear icon shows only while the field has focus.
				if (right != null && hasFocus) {
					xUp = (int) event.getX();
					// getX is relative to the view, so this tests whether the release lands in the
					// right padding, which holds the icon. With width 600 and right padding 60, an
					// x of 550 gives 50, which is inside the area.
					if (getWidth() - xUp <= getCompoundPaddingRight()) {
						if (!TextUtils.isEmpty(getText().toString())) {
							setText("");
							if (onClearBtnClick != null)
								onClearBtnClick.onClearClick();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always passes the event on, so normal cursor and focus handling still run after a clear.
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean focus) {
		try {
			hasFocus = focus;
			if (focus) {
				if (!TextUtils.isEmpty(getText().toString())) {
					setCompoundDrawablesWithIntrinsicBounds(null, null, right,
							null);
				} else
					setCompoundDrawablesWithIntrinsicBounds(null, null, null,
							null);
			} else
				setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

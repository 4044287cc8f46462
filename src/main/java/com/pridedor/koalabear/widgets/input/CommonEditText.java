/*
 * Extends the clear-button field with paste checking. When the context menu pastes, the clipboard
 * text is read and tested character by character against a pattern chosen by the custom input
 * type. The next afterTextChanged restores the text from before the change if a character fails or
 * a set length limit would be exceeded. This class checks only pastes; typed input is not tested.
 */
package com.pridedor.koalabear.widgets.input;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.pridedor.koalabear.widgets.utils.ToastUtil;

import java.util.regex.Pattern;

public class CommonEditText extends ClearEditText implements
		TextWatcher {
	private boolean isFromPaste;
	private String mBeforeText;
	private String mPasteStr;
	/**
	 * -1 matches no case in initLimit, so an unset type keeps the accept-anything pattern.
	 */
	private int mInputType = -1;
	private int mLenthLimit;

	public final static int INPUT_TEXT = 0;
	public final static int INPUT_PASSWORD = 1;

	public final static int INPUT_NUMBER = 2;// 数字
	public final static int INPUT_PHONE = 3;// 电话
	public final static int INPUT_IDCARD = 4;// 身份证
	public final static int INPUT_EMAIL = 5;// 邮箱
	public final static int INPUT_BANK_CARD = 6;//银行卡号
	public final static int INPUT_NAME = 7;//真实姓名
	public final static int INPUT_CODE = 8;
	public final static int INPUT_NUMBER_DECIMAL = 9;
	public final static int INPUT_MONEY_INT = 10;

	public CommonEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(this);
		setCursorVisible(true);
	}

	String regex;
	boolean isFormat;

	private void initLimit() {
		// 默认
		regex = "([\\s\\S]*)";
		// The default pattern accepts any character, because isFormat tests one character at a
		// time. Fixed-limit cases overwrite any limit given through setmLenthLimit, while
		// INPUT_TEXT keeps a set limit and otherwise uses 20.
		switch (mInputType) {
		case INPUT_BANK_CARD:
			regex = "[0-9]";
			mLenthLimit = 23;
			break;
		case INPUT_IDCARD:
			regex = "[0-9xX]";
			mLenthLimit = 18;
			break;
		case INPUT_EMAIL:
			regex = "[a-zA-Z0-9@\\.]";
			break;
		case INPUT_NAME:
			regex = "[\u4e00-\u9fa5]";
			mLenthLimit = 20;
			break;
		case INPUT_PHONE:
			regex = "[0-9]";
			mLenthLimit = 11;
			break;
		case INPUT_CODE:
			regex = "[a-zA-Z0-9]";
			break;
		case INPUT_TEXT:
			if (mLenthLimit == 0)
				mLenthLimit = 20;
			break;
		case INPUT_NUMBER:
			regex = "[0-9]";
			break;
		case INPUT_MONEY_INT:
			regex = "[0-9]";
			break;
		case INPUT_NUMBER_DECIMAL: //数字和小数点
			regex = "[0-9\\.]";
			break;
		}
	}

	public boolean onTextContextMenuItem(int id) {
		if (id == android.R.id.paste) {
			// 监听到是粘贴事件
			isFromPaste = true;
			mPasteStr = getClip();
			// The pattern is chosen and the clip checked before super performs the paste, so
			// afterTextChanged can read the result.
			initLimit();
			isFormat = isFormat(mPasteStr, regex);
		}

		boolean handled = super.onTextContextMenuItem(id);
		// A paste that left the text as it was never reached afterTextChanged.
		isFromPaste = false;
		return handled;
	}

	public void setCustomInputType(int inputType) {
		mInputType = inputType;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Keeps the text as it was before each change. During a paste, this is what a rejected
		// paste is rolled back to.
		mBeforeText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		super.onTextChanged(s, start, before, count);
	}

	public void setmLenthLimit(int mLenthLimit) {
		this.mLenthLimit = mLenthLimit;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (isFromPaste) {
			// Cleared before setText, because setText fires afterTextChanged again and must not
			// repeat the check.
			isFromPaste = false;
			// 判断粘贴文本是否合法
			// 判断粘贴内容长度是否超限
			// A limit of 0 means none was set for this input type.
			if (!isFormat
					|| mLenthLimit > 0 && mBeforeText.length() + mPasteStr.length() > mLenthLimit) {
				// Example: phone type with limit 11, previous text "1234" and clip "56789012" give
				// 12 characters, over 11, so the old text is restored.
				setText(mBeforeText);
				ToastUtil.showMessage(getContext(), "粘贴内容有误");
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private String getClip() {
		ClipboardManager cmb = (ClipboardManager) getContext()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Only the first item of a plain-text clip is used. Anything else gives an empty string,
		// which isFormat rejects.
		if (cmb.hasPrimaryClip()
				&& (cmb.getPrimaryClipDescription()
						.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
			ClipData clip = cmb.getPrimaryClip();
			ClipData.Item item = clip.getItemAt(0);
			if (!TextUtils.isEmpty(item.getText())) {
				return item.getText().toString();
			}
			return "";
		} else {
			return "";
		}
	}

	/**
	 * 判断字符串的每个字符是否都匹配给定正则，空字符串返回false
	 */
	public static boolean isFormat(String str, String regex) {
		boolean isMatch = true;
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		char[] chars = str.toCharArray();
		for (char c : chars) {
			// Each character is matched alone, so "12a" against [0-9] fails at 'a' and returns
			// false.
			isMatch = Pattern.compile(regex).matcher(String.valueOf(c))
					.matches();
			if (!isMatch) {
				return false;
			}
		}
		return isMatch;
	}
}

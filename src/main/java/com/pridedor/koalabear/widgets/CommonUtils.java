/*
 * Static helpers that mask a phone number, check whether the keyguard is blocking input, format
 * amounts, and do reverse lookups on a string-to-string HashMap.
 */
package com.pridedor.koalabear.widgets;

import android.app.KeyguardManager;
import android.content.Context;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

public class CommonUtils {

	public static String getAsteriskPhone(String mobile) {
		StringBuffer maskedPhone = new StringBuffer(mobile);
		// Replaces indices 3 to 6 with four asterisks, so "12345678901" becomes "123****8901". The
		// input needs at least 3 characters or replace throws.
		maskedPhone.replace(3, 7, "****");
		return maskedPhone.toString();
	}

	/**
	 * 判断屏幕是否已解锁
	 */
	public static boolean isDelockOn(Context context) {
		KeyguardManager km = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		return !km.inKeyguardRestrictedInputMode();
	}
	
	/**
	 * 格式化输出BigDecimal
	 */
	public static String getDecimalFormatString(BigDecimal num) {
		// Groups thousands and always shows two decimals: 1234567.5 gives "1,234,567.50" and zero
		// gives "0.00".
		DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00");
		return df.format(num);
	}
	
	public static String getKey(HashMap<String, String> map, String value) {
		String key = null;
		// Map,HashMap并没有实现Iteratable接口.不能用于增强for循环.
		for (String candidate : map.keySet()) {
			// There is no break, so when several keys hold the value, the last one in iteration
			// order wins. The result is null if none matches.
			if (map.get(candidate).equals(value)) {
				key = candidate;
			}
		}
		return key;
	}	
	/**
	 * HashMap转换成String[]
	 */
	public static String[] getMapStr(HashMap<String, String> map) {
		String[] strs = new String[map.size()];
		return map.values().toArray(strs);
	}
}

/*
 * Shows a date picker dialog over the Activity with the given title and the app's line and text
 * colors; nothing is returned to the caller.
 */
package com.garvitec.tchl.utils;

import android.app.Activity;

import cn.addapp.pickers.picker.DatePicker;

import com.garvitec.tchl.R;

/**
 * 说 明：工具类
 */
public class PickUtils {

    public static void showTimeSelect(Activity activity, String title){
        DatePicker picker = new DatePicker(activity);
        picker.setTitleText(title);
        // Turning looping off stops each wheel from wrapping past its last value back to its
        // first.
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setLineColor(activity.getResources().getColor(R.color.line_color_grey));
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.font_color_orange_2));
        picker.setSelectedTextColor(activity.getResources().getColor(R.color.font_color_orange_2));
        picker.setUnSelectedTextColor(activity.getResources().getColor(R.color.font_color_dark));
        picker.show();
    }
}

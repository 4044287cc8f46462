/*
 * Resets one RadioGroup's buttons: every child gets the default background and dark text, the
 * button with the given id is unchecked and made clickable, and its text turns red. The group's
 * listener is detached during this, so these changes do not reach it.
 */
package com.garvitec.tchl.utils;

import android.content.Context;
import android.support.annotation.IdRes;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garvitec.tchl.R;

/**
 * 说 明：重置RadioGroup中各RadioButton的样式，并将指定按钮文字标红
 */
public class RadioButtonRestoreUtils {

    public static void restoredRadioButton(@IdRes int id, RadioGroup rgInfo, RadioGroup.OnCheckedChangeListener listener, Context context) {
        // Detaching first keeps setChecked(false) below from notifying the listener.
        rgInfo.setOnCheckedChangeListener(null);
        RadioButton radioButton = (RadioButton) rgInfo.findViewById(id);
        if (radioButton != null) {
            radioButton.setClickable(true);
            radioButton.setChecked(false);
            for (int i = 0, count = rgInfo.getChildCount(); i < count; i++) {
                // The cast assumes every child of the group is a RadioButton; any other child view
                // throws ClassCastException.
                RadioButton rb = (RadioButton) rgInfo.getChildAt(i);
                rb.setBackgroundResource(R.drawable.selector_rbtn_recharge);
                rb.setTextColor(context.getResources().getColor(R.color.font_color_dark));
            }
            // Set after the loop, so the loop's dark reset does not overwrite the red.
            radioButton.setTextColor(context.getResources().getColor(R.color.font_color_red));
        }
        // The listener is put back whether or not the id was found.
        rgInfo.setOnCheckedChangeListener(listener);
    }

}

/*
 * Numeric wheel adapter that marks one position: getItem stores the requested index before
 * delegating, and configureTextView compares that stored index with current to choose the
 * highlight color, always setting a fixed size and sans-serif face.
 */
package com.pridedor.koalabear.widgets.wheelview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridedor.koalabear.widgets.R;
import com.pridedor.koalabear.widgets.utils.DisplayUtil;

public class DateNumericAdapter extends NumericWheelAdapter {
    int currentValue;
    int currentItem;
    
    public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
        super(context, minValue, maxValue);
        this.currentValue = current;
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        // This compares positions, not displayed numbers, so current must be given as the index
        // the wheel passes to getItem.
        if (currentItem == currentValue) {
            view.setTextColor(context.getResources().getColor(R.color.font_color_orange_2));
        }
        view.setTextSize(DisplayUtil.getDimenXmlDef(context, R.dimen.base_text_size_20));
        view.setTypeface(Typeface.SANS_SERIF);
    }


    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        currentItem = index;
        return super.getItem(index, cachedView, parent);
    }
}

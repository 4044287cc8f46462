/*
 * Wheel adapter over a string array that highlights one entry: getItem stores the index being
 * built, and configureTextView colors the text when that stored index equals the index given at
 * construction, always applying a fixed size and sans-serif face.
 */
package com.pridedor.koalabear.widgets.wheelview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridedor.koalabear.widgets.R;
import com.pridedor.koalabear.widgets.utils.DisplayUtil;

public class DateArrayAdapter extends ArrayWheelAdapter<String> {
    int currentValue;
    int currentItem;

    public DateArrayAdapter(Context context, String[] items, int current) {
        super(context, items);
        currentValue = current;
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        // currentValue is compared with an item index, not the item text, so current must be the
        // array position of the entry to highlight.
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

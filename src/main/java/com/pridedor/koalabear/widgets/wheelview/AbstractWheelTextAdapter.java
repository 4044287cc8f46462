/*
 * Base for wheel adapters that show a subclass's item text as a centered, single-line TextView.
 * getItem checks the index against getItemsCount and reuses the cached view when it is a TextView.
 * It then sets the text and applies the fixed styling on every call.
 */
package com.pridedor.koalabear.widgets.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are one-line TextViews showing getItemText.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract CharSequence getItemText(int index);

    /**
     * Runs after setText on each getItem, so a reused view gets these settings again; a subclass
     * can override it to restyle rows.
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(0xFF585858);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // Returns null for an out-of-range index, and WheelView skips null rows, so the rows above
        // the first item and below the last are left blank.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A cached view of any other type is not reused, and a new TextView is created instead.
        TextView view = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
        view.setText(getItemText(index));
        configureTextView(view);
        return view;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        // Returns no filler view, so no separate view is made for empty slots.
        return null;
    }

    /**
     * The items are fixed at construction, so there is nothing to observe.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}

/*
 * Contract a wheel view uses to ask for its item count, get a new or reused view for each index or
 * for empty slots, and register observers of data changes.
 */
package com.pridedor.koalabear.widgets.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    public int getItemsCount();

    public View getItem(final int index, final View cachedView, final ViewGroup parent);

    public View getEmptyItem(final View cachedView, final ViewGroup parent);

    public void registerDataSetObserver(DataSetObserver observer);

    public void unregisterDataSetObserver(DataSetObserver observer);
    
}

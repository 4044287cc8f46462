// Stand-in for the cn.addapp pickers library: one-column picker.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends WheelPicker {

    private final T[] items;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, T[] items) {
        super(activity);
        this.items = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void makeColumns(LinearLayout row) {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(String.valueOf(item));
        }
        wheel = addWheel(row, null);
        selectedIndex = fill(wheel, names, selectedIndex);
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheel.getValue();
        if (listener != null && items.length > 0) {
            listener.onItemPicked(selectedIndex, items[selectedIndex]);
        }
    }
}

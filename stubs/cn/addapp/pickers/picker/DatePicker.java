// Stand-in for the cn.addapp pickers library: year / month / day picker.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/** Months are 1-based; the picked values are a 4-digit year and a zero-padded month and day. */
public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int[] start = {1970, 1, 1};
    private int[] end = {2050, 12, 31};
    private int[] selected;
    private final int[] lowest = new int[3];
    private final NumberPicker[] wheels = new NumberPicker[3];
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public String getSelectedYear() {
        return String.format(Locale.US, "%04d", selected[0]);
    }

    public String getSelectedMonth() {
        return String.format(Locale.US, "%02d", selected[1]);
    }

    /**
     * Each column here is a platform NumberPicker with a text label beside it, whereas the
     * cn.addapp pickers library draws its own wheel views.
     */
    @Override
    protected void makeColumns(LinearLayout row) {
        String[] labels = {"年", "月", "日"};
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                read();
                reload();
            }
        };
        for (int i = 0; i < 3; i++) {
            wheels[i] = addWheel(row, labels[i]);
            wheels[i].setOnValueChangedListener(change);
        }
        reload();
    }

    private void read() {
        for (int i = 0; i < 3; i++) {
            selected[i] = lowest[i] + wheels[i].getValue();
        }
    }

    /** Each column runs over the values the range allows after the columns before it. */
    private void reload() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 3; i++) {
            int max = i == 0 ? end[0] : i == 1 ? 12
                    : new GregorianCalendar(selected[0], selected[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            int lo = atStart ? start[i] : 1;
            int hi = Math.max(lo, atEnd ? Math.min(end[i], max) : max);
            selected[i] = Math.max(lo, Math.min(hi, selected[i]));
            atStart &= selected[i] == start[i];
            atEnd &= selected[i] == end[i];
            lowest[i] = lo;
            List<String> values = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                values.add(String.format(Locale.US, i == 0 ? "%04d" : "%02d", v));
            }
            fill(wheels[i], values, selected[i] - lo);
        }
    }

    @Override
    protected void onSubmit() {
        read();
        if (listener != null) {
            listener.onDatePicked(getSelectedYear(), getSelectedMonth(), String.format(Locale.US, "%02d", selected[2]));
        }
    }
}

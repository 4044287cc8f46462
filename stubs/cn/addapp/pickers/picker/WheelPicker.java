// Stand-in for the cn.addapp pickers library: base of the pickers, a dialog with Cancel / title / Confirm and one wheel per column.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import cn.addapp.pickers.common.LineConfig;

/**
 * The look setters only exist so callers compile; the dialog uses the platform's look. The
 * confirmed choice is handed on from the dialog's positive button.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    protected boolean canLoop = true;
    private CharSequence titleText;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Adds this picker's wheels to the row. */
    protected abstract void makeColumns(LinearLayout row);

    /** Hands the current choice to the listener. */
    protected abstract void onSubmit();

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        makeColumns(row);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .create();
        dialog.show();
    }

    protected NumberPicker addWheel(LinearLayout row, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null) {
            TextView text = new TextView(activity);
            text.setText(label);
            row.addView(text);
        }
        return wheel;
    }

    /** Shows the items (one blank row if there are none) and returns the selected index kept in range. */
    protected int fill(NumberPicker wheel, List<String> items, int selected) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        int index = Math.max(0, Math.min(selected, values.length - 1));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(index);
        wheel.setWrapSelectorWheel(canLoop);
        return index;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    // Look settings: accepted, the platform dialog look is used.
    public void setTitleTextColor(int color) {
    }
    public void setTitleTextSize(int size) {
    }
    public void setTopBackgroundColor(int color) {
    }
    public void setTopHeight(int height) {
    }
    public void setTopLineColor(int color) {
    }
    public void setTopLineHeight(int height) {
    }
    public void setTopPadding(int padding) {
    }
    public void setCancelTextColor(int color) {
    }
    public void setCancelTextSize(int size) {
    }
    public void setSubmitTextColor(int color) {
    }
    public void setSubmitTextSize(int size) {
    }
    public void setSelectedTextColor(int color) {
    }
    public void setUnSelectedTextColor(int color) {
    }
    public void setLineColor(int color) {
    }
    public void setLineConfig(LineConfig config) {
    }
    public void setWheelModeEnable(boolean enable) {
    }
    public void setWeightEnable(boolean enable) {
    }
    public void setItemWidth(int width) {
    }
    public void setBackgroundColor(int color) {
    }
}

// Stand-in for the cn.addapp pickers library: two or three linked columns.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;

/** An empty column shows one blank row and hands on ""; with isOnlyTwo the third is null. */
public class LinkagePicker extends WheelPicker {

    public interface DataProvider {
        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        /** Not asked when isOnlyTwo is true. */
        List<String> provideThirdData(int firstIndex, int secondIndex);

        boolean isOnlyTwo();
    }

    private final DataProvider provider;
    private int firstIndex, secondIndex, thirdIndex;
    private String firstLabel, secondLabel;
    private List<String> firstData, secondData, thirdData;
    private NumberPicker second, third;
    private OnMoreItemPickListener<String> listener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex, int thirdIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener<String> listener) {
        this.listener = listener;
    }

    @Override
    protected void makeColumns(LinearLayout row) {
        NumberPicker first = addWheel(row, firstLabel);
        second = addWheel(row, secondLabel);
        third = provider.isOnlyTwo() ? null : addWheel(row, null);
        firstData = provider.provideFirstData();
        firstIndex = fill(first, firstData, firstIndex);
        reloadSecond();
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                firstIndex = newVal;
                secondIndex = 0;
                thirdIndex = 0;
                reloadSecond();
            }
        });
        second.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                secondIndex = newVal;
                thirdIndex = 0;
                reloadThird();
            }
        });
        if (third != null) {
            third.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    thirdIndex = newVal;
                }
            });
        }
    }

    private void reloadSecond() {
        secondData = isEmpty(firstData) ? null : provider.provideSecondData(firstIndex);
        secondIndex = fill(second, secondData, secondIndex);
        reloadThird();
    }

    private void reloadThird() {
        if (third != null) {
            thirdData = isEmpty(secondData) ? null : provider.provideThirdData(firstIndex, secondIndex);
            thirdIndex = fill(third, thirdData, thirdIndex);
        }
    }

    private static boolean isEmpty(List<String> list) {
        return list == null || list.isEmpty();
    }

    private static String pick(List<String> list, int index) {
        return list == null || index >= list.size() ? "" : list.get(index);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onItemPicked(pick(firstData, firstIndex), pick(secondData, secondIndex),
                    third == null ? null : pick(thirdData, thirdIndex));
        }
    }
}

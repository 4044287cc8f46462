/*
 * A single-wheel selector built on BaseSelectorDialog. Its builder forces one wheel and installs
 * the adapter after the base build. It then fills the four action slots so wheel events reach an
 * optional onWheelChangeListener, with indexes turned into item text. Every accessor works on the
 * container's first child, and the text lookups return null unless the adapter is an
 * AbstractWheelTextAdapter.
 */
package com.pridedor.koalabear.widgets.pick;

import android.content.Context;

import com.pridedor.koalabear.widgets.R;
import com.pridedor.koalabear.widgets.wheelview.AbstractWheelTextAdapter;
import com.pridedor.koalabear.widgets.wheelview.WheelView;
import com.pridedor.koalabear.widgets.wheelview.WheelViewAdapter;

/**
 * 单选器Dialog
 *
 */

public class SelectorDialog extends BaseSelectorDialog {


    /**
     * 当滚动时提供更多的回调接口
     */
    public interface onWheelChangeListener {
        /**
         * Receives both indexes and the item texts they map to; a text is null when the adapter
         * has no text lookup.
         */
        void onChanged(WheelView wheel, int oldItem, int newItem, CharSequence oldValue, CharSequence newValue);

        void onItemClicked(WheelView wheel, int itemIndex, CharSequence value);

        void onScrollingStarted(WheelView wheel);

        void onScrollingFinished(WheelView wheel);
    }

    public SelectorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Supplies the value passed to the done and cancel callbacks: the text at the wheel's current
     * index, or null for an adapter that is not an AbstractWheelTextAdapter.
     */
    protected CharSequence getCurrentItemValue() {
        WheelView view = (WheelView) mWheelViewContainer.getChildAt(0);
        WheelViewAdapter adapter = view.getViewAdapter();
        int currentItem = view.getCurrentItem();
        if (adapter instanceof AbstractWheelTextAdapter) {
            return ((AbstractWheelTextAdapter) adapter).getItemText(currentItem);
        }

        return null;
    }

    /**
     * 获取滚轮操作后的当前轮子选中项的位置
     *
     * @return int
     */
    public int getCurrentItem() {
        WheelView view = (WheelView) mWheelViewContainer.getChildAt(0);
        return view.getCurrentItem();
    }

    /**
     * 数据内容传入Dialog
     *
     * @param adapter
     */
    public void setAdapter(WheelViewAdapter adapter) {
        // Replaces the adapter set by the builder; works only after build has added the wheel.
        WheelView view = (WheelView) mWheelViewContainer.getChildAt(0);
        view.setViewAdapter(adapter);
    }

    /**
     * 设置滚轮默认第一次显示的选项
     *
     * @param currentItem
     */
    public void setCurrentItem(int currentItem) {
        WheelView view = (WheelView) mWheelViewContainer.getChildAt(0);
        view.setCurrentItem(currentItem);
    }

    // 重置滚轮
    public void reset() {
        WheelView view = (WheelView) mWheelViewContainer.getChildAt(0);
        view.reset();
    }

    /**
     * Looks up the text for any index, not just the current one, so the change and click actions
     * can name both the old and the new items.
     */
    protected CharSequence getSelectedItemValue(int currentItem) {
        WheelView view = (WheelView) mWheelViewContainer.getChildAt(0);
        WheelViewAdapter adapter = view.getViewAdapter();
        if (adapter instanceof AbstractWheelTextAdapter) {
            return ((AbstractWheelTextAdapter) adapter).getItemText(currentItem);
        }

        return null;
    }


    public static class Builder extends BaseSelectorDialog.Builder {

        private WheelViewAdapter adapter;
        private SelectorDialog.onWheelChangeListener onWheelChangeListener;


        public Builder(Context context) {
            super(context);
            // The dialog is created here because the base build dereferences it.
            dialog = new SelectorDialog(context, R.style.dialog_style);
        }

        public SelectorDialog.Builder setAdapter(WheelViewAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * 设置轮子滚动时的回调方法
         *
         * @param onWheelChangeListener
         */
        public SelectorDialog.Builder setOnWheelChangeListener(SelectorDialog.onWheelChangeListener onWheelChangeListener) {
            this.onWheelChangeListener = onWheelChangeListener;
            return this;
        }


        public BaseSelectorDialog build() {
            // 设置轮子个数为1
            setWheelNumber(1);
            // The wheel exists only after the base build, so the adapter can be set only
            // afterwards.
            super.build();
            // 设置adapter
            WheelView view = (WheelView) dialog.mWheelViewContainer.getChildAt(0);
            view.setViewAdapter(adapter);

            // 提供基类WheelChangeListener监听方法后的回调方法
            dialog.changingRunnable = new OnWheelViewAction() {
                @Override
                public void run(WheelView wheelView, int oldValue, int newValue, int itemIndex) {
                    // For a move from item 2 to item 5, the listener gets 2, 5 and the texts at
                    // those two indexes.
                    CharSequence oldItem = ((SelectorDialog) dialog).getSelectedItemValue(oldValue);
                    CharSequence newItem = ((SelectorDialog) dialog).getSelectedItemValue(newValue);
                    if (onWheelChangeListener != null)
                        onWheelChangeListener.onChanged(wheelView, oldValue, newValue, oldItem, newItem);
                }
            };

            // 提供基类WheelClickListener监听方法后的回调方法
            dialog.clickingRunnable = new OnWheelViewAction() {
                @Override
                public void run(WheelView wheelView, int oldValue, int newValue, int itemIndex) {
                    // The click action receives -1 for both values, so only itemIndex is mapped to
                    // text.
                    CharSequence value = ((SelectorDialog) dialog).getSelectedItemValue(itemIndex);
                    if (onWheelChangeListener != null)
                        onWheelChangeListener.onItemClicked(wheelView, itemIndex, value);
                }
            };

            dialog.scrollStartRunnable = new OnWheelViewAction() {
                @Override
                public void run(WheelView wheelView, int oldValue, int newValue, int itemIndex) {
                    if (onWheelChangeListener != null) {
                        onWheelChangeListener.onScrollingStarted(wheelView);
                    }
                }
            };

            dialog.scrollEndRunnable = new OnWheelViewAction() {
                @Override
                public void run(WheelView wheelView, int oldValue, int newValue, int itemIndex) {
                    if (onWheelChangeListener != null) {
                        onWheelChangeListener.onScrollingFinished(wheelView);
                    }
                }
            };
            // Returned as BaseSelectorDialog, so callers need a cast to use the SelectorDialog
            // accessors.
            return dialog;
        }
    }

}

/*
 * Shows a dialog pinned to the bottom of the screen at full width, with done and cancel buttons,
 * an optional title and one or more wheels side by side. A subclass builder creates the dialog,
 * then Builder.build sets the layout, wires the buttons and adds the wheels. Every wheel reports
 * changes, clicks, scroll start and scroll end to listeners shared in the builder, which forward
 * each event to one of the dialog's four action fields when it is set. Subclasses supply the
 * selected text through getCurrentItemValue and the reset behaviour.
 */
package com.pridedor.koalabear.widgets.pick;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridedor.koalabear.widgets.R;
import com.pridedor.koalabear.widgets.wheelview.WheelView;

/**
 * 滚轮基类dialog
 *
 */

public abstract class BaseSelectorDialog extends Dialog {
    /**
     * The builder's wheel listeners read these action slots when an event fires, so they may be
     * assigned after build; a null slot turns that event into a no-op.
     */
    public OnWheelViewAction changingRunnable;

    public OnWheelViewAction clickingRunnable;

    public OnWheelViewAction scrollStartRunnable;

    public OnWheelViewAction scrollEndRunnable;

    /**
     * build fills this with the layout's wheel container; wheels are its children in creation
     * order, so child 0 is the first wheel.
     */
    public LinearLayout mWheelViewContainer;

    /**
     * 代表spinner的item选中，点击，滚动开始和结束时触发的回调方法
     */
    public interface OnWheelViewAction {
        /**
         * Arguments an event does not supply arrive as -1: changes pass itemIndex -1, clicks pass
         * -1 for both values, and scroll start and end pass -1 for all three.
         */
        void run(WheelView wheelView, int oldValue, int newValue, int itemIndex);
    }

    /**
     * 选择器点击接口，提供点击完成和取消两个点击时间
     */
    public interface OnSelectorButtonClickListener {
        void onDone(View v, CharSequence data);

        void onCancel(View v, CharSequence data);
    }

    public BaseSelectorDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Sets the content first, then pins the window to the bottom edge at full width and content
     * height.
     */
    private void initDialog(int layout) {
        setContentView(layout);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * 父类建造者，用于创建BaseSelectorDialog的子类
     */
    public static class Builder {
        protected Context context;
        protected String title;
        // 轮子个数
        protected int number = 1;

        protected OnSelectorButtonClickListener onSelectDialogClickListener;
        /**
         * Never assigned here; a subclass builder must set it before build, because build and
         * every listener dereference it.
         */
        protected BaseSelectorDialog dialog;

        /**
         * One instance is shared by every wheel the builder adds, so the action receives the wheel
         * that moved as its first argument.
         */
        protected WheelView.OnWheelChangedListener changingListener = new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (dialog.changingRunnable != null)
                    dialog.changingRunnable.run(wheel, oldValue, newValue, -1);
            }
        };

        protected WheelView.OnWheelClickedListener clickingListener = new WheelView.OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                if (dialog.clickingRunnable != null)
                    dialog.clickingRunnable.run(wheel, -1, -1, itemIndex);
            }
        };

        protected WheelView.OnWheelScrollListener scrollingListener = new WheelView.OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                if (dialog.scrollStartRunnable != null) {
                    dialog.scrollStartRunnable.run(wheel, -1, -1, -1);
                }
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (dialog.scrollEndRunnable != null) {
                    dialog.scrollEndRunnable.run(wheel, -1, -1, -1);
                }
            }
        };

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置轮子个数
         *
         * @param number
         */
        public Builder setWheelNumber(int number) {
            this.number = number;
            return this;
        }

        /**
         * 设置取消和完成按钮之间的标题
         *
         * @param title
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Unlike setTitle, writes to the title view at once and returns nothing, so it relies on
         * build having already set the content; an empty title is stored but leaves the shown text
         * unchanged.
         */
        public void setTitlel(String title){
            this.title = title;
            if(!TextUtils.isEmpty(title))
                ((TextView)dialog.findViewById(R.id.selector_title)).setText(title);
        }

        public Builder setOnSelectDialogClickListener(OnSelectorButtonClickListener onSelectDialogClickListener) {
            this.onSelectDialogClickListener = onSelectDialogClickListener;
            return this;
        }

        /**
         * Call after the subclass has created the dialog; initDialog must run before the
         * findViewById lookups below can find the buttons.
         */
        public BaseSelectorDialog build() {
            // 设置dialog界面
            dialog.initDialog(R.layout.widget_selector_dialog);
            // 添加完成按钮点击动作
            dialog.findViewById(R.id.selector_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the value passed is
                    // read after dismissal.
                    dialog.dismiss();
                    if (onSelectDialogClickListener != null)
                        onSelectDialogClickListener.onDone(v, dialog.getCurrentItemValue());
                }
            });
            // 添加取消按钮点击动作
            dialog.findViewById(R.id.selector_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onSelectDialogClickListener != null)
                        onSelectDialogClickListener.onCancel(v, dialog.getCurrentItemValue());
                }
            });

            // 设置标题
            if (!TextUtils.isEmpty(title)) {
                ((TextView) dialog.findViewById(R.id.selector_title)).setText(title);
            }
            // 添加轮子到dialog上
            dialog.mWheelViewContainer = (LinearLayout) dialog.findViewById(R.id.wheel_selector_container);
            // Each wheel gets zero width and weight 1, so the wheels split the container evenly;
            // with number 3 each takes a third. A number of zero or less adds no wheel.
            for (int i = 0; i < number; i++) {
                WheelView view = new WheelView(context);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                view.setLayoutParams(params);
                view.addChangingListener(changingListener);
                view.addClickingListener(clickingListener);
                view.addScrollingListener(scrollingListener);

                dialog.mWheelViewContainer.addView(view);
            }

            return dialog;
        }
    }

    // 需要重置轮子的具体实现时调用
    public abstract void reset();

    // 获取当前轮子的值，用于完成和取消的回调
    protected abstract CharSequence getCurrentItemValue();
}

/*
 * Builds a menu dialog pinned to the bottom of the screen, made of stacked, centred, clickable
 * text rows. Each add method creates its row at once and appends it, together with its click
 * listener, to two parallel lists, so a row and its listener share an index. build inflates the
 * menu container and adds the rows in the order they were added. It gives each row a click handler
 * that cancels the dialog and then runs the matching listener if that listener is non-null.
 */
package com.pridedor.koalabear.widgets.pick;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridedor.koalabear.widgets.R;
import com.pridedor.koalabear.widgets.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单Dialog
 */

public class MenuDialog extends Dialog {

    public MenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * Parallel to onClickListeners: every add method appends to both, keeping index i of one
         * tied to index i of the other.
         */
        private List<View> views = new ArrayList<>();
        private List<View.OnClickListener> onClickListeners = new ArrayList<>();
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 添加单个菜单
         *
         * @param label    名称
         * @param color    颜色
         * @param listener 对应点击事件
         */
        public Builder addSingleView(CharSequence label, int color, View.OnClickListener listener) {
            // The row gets a top margin; addSingleViewNoMargin builds the same row without it.
            TextView textView = createTextView(label, color, true);
            views.add(textView);
            onClickListeners.add(listener);

            return this;
        }

        /**
         * 添加单个菜单
         *
         * @param label    名称
         * @param color    颜色
         * @param listener 对应点击事件
         */
        public Builder addSingleViewNoMargin(CharSequence label, int color, View.OnClickListener listener) {
            TextView textView = createTextView(label, color, false);
            views.add(textView);
            onClickListeners.add(listener);

            return this;
        }

        /**
         * 添加多个菜单
         *
         * @param labels    名称
         * @param color     颜色
         * @param listeners 对应点击事件
         */
        public Builder addSingleViews(CharSequence[] labels, int color, View.OnClickListener[] listeners) {
            // Walks labels and takes the listener at the same position, so listeners must be at
            // least as long as labels or an ArrayIndexOutOfBoundsException is thrown. With two
            // labels and three listeners, only the first two listeners are used.
            int i = 0;
            for (CharSequence label : labels) {
                addSingleView(label, color, listeners[i++]);
            }

            return this;
        }


        /**
         * 添加弹框基本View，如确定，取消, 多个基本View时调用该方法
         *
         * @param label    名称
         * @param color    颜色
         * @param listener 对应点击事件
         */
        public Builder addTopView(CharSequence label, int color, View.OnClickListener listener) {
            // Uses the top row style, which has the smaller text size and no background drawable,
            // with the top margin.
            TextView textView = createTopTextView(label, color, true);
            views.add(textView);
            onClickListeners.add(listener);

            return this;
        }


        /**
         * 添加弹框基本View，如确定，取消, 多个基本View时调用该方法
         *
         * @param label    名称
         * @param color    颜色
         * @param listener 对应点击事件
         */
        public Builder addMiddleView(CharSequence label, int color, View.OnClickListener listener) {
            // Same row as addSingleViewNoMargin; addBottomView below builds the margined form, the
            // same row as addSingleView.
            TextView textView = createTextView(label, color, false);
            views.add(textView);
            onClickListeners.add(listener);
            return this;
        }

        /**
         * 添加弹框基本View，如确定，取消
         *
         * @param label    名称
         * @param color    颜色
         * @param listener 对应点击事件
         */
        public Builder addBottomView(CharSequence label, int color, View.OnClickListener listener) {
            TextView textView = createTextView(label, color, true);
            views.add(textView);
            onClickListeners.add(listener);
            return this;
        }


        /**
         * 创建底部TextView
         *
         * @param label      名称
         * @param color      颜色
         * @param needMargin 是否需要有间隙
         */
        private TextView createTextView(CharSequence label, int color, boolean needMargin) {
            // Width fills the parent and height comes from the shared item-height dimension; when
            // needMargin is true, a top margin leaves a gap above the row.
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.baseCommonItemHeight));
            if (needMargin) {
                params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.menudialog_textview_margin_top), 0, 0);
            }
            textView.setLayoutParams(params);
            textView.setText(label);
            textView.setTextSize(DisplayUtil.getDimenXmlDef(context, R.dimen.base_text_size_17));
            textView.setTextColor(color);
            textView.setClickable(true);
            textView.setGravity(Gravity.CENTER);
            // Only rows from this method get this background; rows from createTopTextView keep the
            // default.
            textView.setBackgroundResource(R.drawable.confirm_button_background);

            return textView;
        }

        /**
         * 创建底部top TextView
         *
         * @param label      名称
         * @param color      颜色
         * @param needMargin 是否需要有间隙
         */
        private TextView createTopTextView(CharSequence label, int color, boolean needMargin) {
            // Differs from createTextView only in using the size-16 text dimension and in setting
            // no background.
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.baseCommonItemHeight));
            if (needMargin) {
                params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.menudialog_textview_margin_top), 0, 0);
            }
            textView.setLayoutParams(params);
            textView.setText(label);
            textView.setTextSize(DisplayUtil.getDimenXmlDef(context, R.dimen.base_text_size_16));
            textView.setTextColor(color);
            textView.setClickable(true);
            textView.setGravity(Gravity.CENTER);

            return textView;
        }


        public MenuDialog build() {
            final MenuDialog dialog = new MenuDialog(context, R.style.AppDialogTheme);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Bottom gravity, full width and content height are applied to the window before the
            // container is inflated with no parent, so the layout root's own params are not used.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LayoutInflater inflater = LayoutInflater.from(context);
            final LinearLayout container = (LinearLayout) inflater.inflate(R.layout.dialog_menu, null);
            dialog.setContentView(container);

            int index = 0;
            final int onClickListenersLength = onClickListeners.size();

            for (View view : views) {
                final int finalIndex = index;
                // Each handler captures its own copy of the index, because the loop counter keeps
                // changing after the handler is made.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling first means a row always closes the menu, even when its
                        // listener is null.
                        dialog.cancel();

                        if (finalIndex < onClickListenersLength && onClickListeners.get(finalIndex) != null) {
                            onClickListeners.get(finalIndex).onClick(v);
                        }
                    }
                });
                container.addView(view);
                index++;
            }

            return dialog;
        }
    }
}

/*
 * Lays out the group's radio buttons in wrapping rows rather than one line. onMeasure measures
 * every child, adds its margins, and starts a new row whenever the running row width plus
 * horizontal padding would pass the width spec size. It reports the widest row and the sum of row
 * heights, each plus padding, unless that dimension is EXACTLY. onLayout repeats the same wrap
 * test against the width it was given and places each child row by row. Both methods cast each
 * child's layout params to MarginLayoutParams.
 */
package com.garvitec.tchl.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 自定义流布局的RadioGroup
 */
public class CustomRadioGroup extends RadioGroup {
    private static final String TAG = "CustomRadioButton";

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The spec size is the wrap limit whatever the mode, so an UNSPECIFIED width spec with
        // size 0 puts every child on its own row.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);


        /**
         * 如果是warp_content情况下，记录宽和高 wrap_content指定为宽和高
         */
        int width = 0;
        int height = 0;

        /**
         * 记录每一行的宽度，width不断取最大宽度
         */
        int lineWidth = 0;
        /**
         * 每一行的高度，累加至height
         */
        int lineHeight = 0;

        int childCount = getChildCount();
        // Children must be measured before the loop reads getMeasuredWidth and getMeasuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            MarginLayoutParams margin = (MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth() + margin.leftMargin
                    + margin.rightMargin;
            int childHeight = child.getMeasuredHeight() + margin.topMargin
                    + margin.bottomMargin;

            // 换行
            if (lineWidth + childWidth + getPaddingLeft() + getPaddingRight() > sizeWidth) {
                // Wrap: the current row is folded into width and height, and a new row opens
                // holding only this child. Example: limit 300, padding 10+10, children 120 wide:
                // 0+120+20 and 120+120+20 fit, but 240+120+20=380 wraps, so the first row is 240
                // wide.
                width = Math.max(lineWidth, width);
                lineWidth = childWidth;

                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // 到达最后一行
            if (i == childCount - 1) {
                // The last row is never closed by a wrap, so it is added here; with no children
                // this never runs and only padding is reported.
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }

        }

        width = width + getPaddingLeft() + getPaddingRight();
        height = height + getPaddingTop() + getPaddingBottom();

        // EXACTLY keeps the parent's size; AT_MOST and UNSPECIFIED both take the computed content
        // size, which is not clamped to an AT_MOST limit.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth
                : width, (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight
                : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cl = 0;
        int ct = 0;
        int cr = 0;
        int cb = 0;
        // Rows are recomputed from the final width r - l, not reused from onMeasure.
        int width = r - l;
        int childCount = getChildCount();
        MarginLayoutParams marginLayoutParams;
        cl = getPaddingLeft();
        // cr is the x just past the previous child's right margin, ct the top of the current row,
        // and lineCount the tallest margin-inclusive child height in that row.
        cr = getPaddingLeft();
        ct = getPaddingTop();
        int lineCount = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            boolean isNewLine = false;
            // A child whose margin box would pass the width minus right padding starts a new row:
            // ct moves down by the finished row's height, and this child's height starts the new
            // row's height.
            if (cr + marginLayoutParams.leftMargin + child.getMeasuredWidth() + marginLayoutParams.rightMargin + getPaddingRight() > width) {
                isNewLine = true;
                cl = getPaddingLeft();
                ct += lineCount;
                cr = cl;
                lineCount = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin + getChildAt(i).getMeasuredHeight();
            } else {
                lineCount = Math.max(lineCount, marginLayoutParams.topMargin + marginLayoutParams.bottomMargin + child.getMeasuredHeight());
            }
            // The child is placed after its left margin, except the first child of a wrapped row,
            // which starts at the left padding; cr then advances by the same amount so the next
            // child follows directly.
            cr += marginLayoutParams.leftMargin;
            cl = cr;
            if (isNewLine) {
                cl = cr - marginLayoutParams.leftMargin;
            }
            // Every child's top is the row top plus its own top margin, so children in a row share
            // the row top rather than a baseline.
            cb = ct + marginLayoutParams.topMargin;
            child.layout(cl, cb, cl + child.getMeasuredWidth(), cb + child.getMeasuredHeight());
            cr += (child.getMeasuredWidth() + marginLayoutParams.rightMargin);
            if (isNewLine) {
                cr -= marginLayoutParams.leftMargin;
            }

        }
    }

}

/*
 * The Builder collects a layout id, a size and a listener; create inflates the layout, lets the
 * listener wire up the children, then builds the window. The window is focusable, is dismissed by
 * touches outside it, and measures its content up front so getHeight works before it is shown.
 */
package com.pridedor.koalabear.widgets.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout; the caller wires the inflated view through ViewInterface.
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(View view, int width, int height) {
        super(view, width, height, true);
        // A non-null background combined with outside touch is what lets taps outside the popup
        // close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Measuring now makes getMeasuredHeight valid before show, which getHeight below depends
        // on.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * The measured height of the content, not the layout value (which may be MATCH_PARENT).
     */
    @Override
    public int getHeight() {
        return getContentView().getMeasuredHeight();
    }

    public static class Builder {
        private Context context;
        private int layoutResId;
        private int width;
        private int height;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            // Width and height default to 0 when this is not called.
            this.height = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            if (listener != null) {
                // Runs before the window exists, on the freshly inflated view; layoutResId lets
                // one listener serve several layouts.
                listener.getChildView(view, layoutResId);
            }
            return new CommonPopupWindow(view, width, height);
        }
    }
}

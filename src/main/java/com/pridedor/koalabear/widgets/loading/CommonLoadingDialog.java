/*
 * Builds a Dialog that shows a Wave spinner inflated from dialog_common_loading. Builder keeps
 * only a Context, and each build call creates and sets up a new dialog without showing it, so the
 * caller must call show(). build(String) puts text in the loading_tips view and build() leaves
 * that view as the layout has it. Both use loading_dialog_style and ignore touches outside.
 * build(int) takes the caller's theme, lets an outside touch cancel the dialog, and sets its own
 * window attributes and fullscreen flag.
 */
package com.pridedor.koalabear.widgets.loading;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pridedor.koalabear.widgets.R;
import com.pridedor.koalabear.widgets.spinkit.SpinKitView;
import com.pridedor.koalabear.widgets.spinkit.style.Wave;

/**
 * Holds no state of its own beyond Dialog; every view and window setting is applied by Builder
 * before the dialog is returned.
 */
public class CommonLoadingDialog extends Dialog {
    public CommonLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public CommonLoadingDialog(Context context) {
        super(context);
    }

    /**
     * 构建加载对话框
     */
    public static class Builder {
        /**
         * Assigned only by build(String), so it refers to the tip TextView of the last dialog
         * built that way; the other two build methods leave it as it was.
         */
        private TextView tips;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建加载对话框
         *
         * @return
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public CommonLoadingDialog build(String tipsString) {
            // The built-in loading_dialog_style theme; build(int) is the variant that lets the
            // caller pick the theme.
            CommonLoadingDialog dialog = new CommonLoadingDialog(context, R.style.loading_dialog_style);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so the layout's root layout_ attributes are ignored until
            // setContentView attaches it to the dialog window.
            View layout = inflater.inflate(R.layout.dialog_common_loading, null);
            SpinKitView kitView = (SpinKitView) layout.findViewById(R.id.spin_kit);
            tips = (TextView) layout.findViewById(R.id.loading_tips);
            tips.setText(tipsString);
            // A new Wave per dialog, so dialogs built from one Builder never share a drawable.
            kitView.setIndeterminateDrawable(new Wave());
            // Outside touches are ignored, but the back key can still cancel, since setCancelable
            // keeps its Dialog default.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * 创建加载对话框
         *
         * @return
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public CommonLoadingDialog build() {
            // Same steps as build(String) minus the tip text, so loading_tips shows whatever text
            // the layout itself gives it.
            CommonLoadingDialog dialog = new CommonLoadingDialog(context, R.style.loading_dialog_style);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_common_loading, null);
            SpinKitView kitView = (SpinKitView) layout.findViewById(R.id.spin_kit);
            kitView.setIndeterminateDrawable(new Wave());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);

            return dialog;
        }

        /**
         * 创建透明加载对话框
         *
         * @return
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public CommonLoadingDialog build(int themeResId) {
            // The caller's theme replaces loading_dialog_style here.
            CommonLoadingDialog dialog = new CommonLoadingDialog(context, themeResId);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_common_loading, null);

            SpinKitView kitView = (SpinKitView) layout.findViewById(R.id.spin_kit);
            kitView.setIndeterminateDrawable(new Wave());
            // The opposite of the other two builds: a touch outside this dialog cancels it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Set explicitly to an ordinary application window, whatever the constructor argument
            // put there.
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            lp.format = PixelFormat.RGBA_8888;
            // FLAG_NOT_FOCUSABLE stops the dialog taking key input, FLAG_NOT_TOUCH_MODAL passes
            // touches outside it to the windows behind, and FLAG_WATCH_OUTSIDE_TOUCH still tells
            // the dialog of them, so they cancel it.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams
                    .FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            lp.gravity = Gravity.CENTER;
            lp.alpha = 1.0f;
            // Width and height are raw pixels, not dp, so the window's on-screen size changes with
            // screen density.
            lp.width = 100;
            lp.height = 100;
            lp.dimAmount = 1.0f;
            // Applied before setFlags below, which adds the fullscreen flag on top of the flags
            // set here.
            window.setAttributes(lp);
            // Sets FLAG_FULLSCREEN and clears FLAG_FORCE_NOT_FULLSCREEN.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                    .FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            // Returned unshown; the caller decides when to call show() and dismiss().
            return dialog;
        }

    }
}

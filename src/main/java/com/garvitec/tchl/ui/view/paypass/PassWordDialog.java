/*
 * Builds its own view from dialog_pay_pass in the constructor and wires cancel and confirm there;
 * setTitle and setCompleteListener only fill in what confirm uses, so they may be called any time
 * before confirm is pressed.
 */
package com.garvitec.tchl.ui.view.paypass;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pridedor.sdmoney.common.utils.DensityUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.ui.view.paypass.impl.DialogCompleteListener;

/**
 * Asks for the numeric pay password; 确定 hands the typed text to the listener and dismisses.
 * Setters return this for chaining, as TipsDialog's do.
 */
public class PassWordDialog extends Dialog {

    TextView titleView;
    EditText passView;
    DialogCompleteListener completeListener;

    public PassWordDialog(@NonNull Context context) {
        super(context, R.style.dialog_tips);
        // Inflated with no parent, so the size comes from the layout params passed to
        // setContentView below.
        View view = getLayoutInflater().inflate(R.layout.dialog_pay_pass, null);
        titleView = (TextView) view.findViewById(R.id.dialog_pay_pass_title);
        passView = (EditText) view.findViewById(R.id.dialog_pay_pass_input);
        view.findViewById(R.id.dialog_pay_pass_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.dialog_pay_pass_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = passView.getText().toString();
                // Nothing typed yet: the dialog stays open.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The dialog is dismissed before the listener runs, and only non-empty text
                // reaches the listener; a single space counts as input.
                dismiss();
                if (completeListener != null) {
                    completeListener.dialogCompleteListener(text);
                }
            }
        });
        // The width is the screen width minus 30dp: on a 1080px screen at density 3 that is 1080 -
        // 90 = 990px.
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 30), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public PassWordDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public PassWordDialog setCompleteListener(DialogCompleteListener listener) {
        // null is allowed; confirm then only dismisses the dialog.
        completeListener = listener;
        return this;
    }
}

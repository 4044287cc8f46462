/*
 * Confirmation dialog with an optional title, a message and up to two action buttons. The
 * constructor inflates the layout, caches its views and gives the left and right buttons default
 * cancel and confirm labels that only dismiss, so a bare dialog works without setup. The title,
 * message and action methods return the dialog for chaining, and the mode methods then choose
 * which buttons and divider show and their backgrounds. A listener passed to an action replaces
 * the default dismiss, so that listener must dismiss the dialog itself if needed.
 */
package com.garvitec.tchl.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridedor.sdmoney.common.utils.DensityUtil;
import com.garvitec.tchl.R;

public class TipsDialog extends Dialog {

    TextView titleView;
    LinearLayout titleLayout;
    TextView messageView;
    LinearLayout messageLayout;
    TextView leftAction;
    TextView rightAction;
    View lineView;


    public TipsDialog(@NonNull Context context) {
        super(context, R.style.dialog_tips);
        View view = getLayoutInflater().inflate(R.layout.dialog_tips, null);
        titleView = (TextView) view.findViewById(R.id.dialog_tips_title);
        titleLayout = (LinearLayout) view.findViewById(R.id.dialog_tips_title_layout);
        messageView = (TextView) view.findViewById(R.id.dialog_tips_message);
        messageLayout = (LinearLayout) view.findViewById(R.id.dialog_tips_message_layout);
        leftAction = (TextView) view.findViewById(R.id.dialog_tips_left);
        // Default action; a later leftAction call with non-null text replaces both label and
        // handler.
        leftAction(context.getResources().getString(R.string.app_cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        lineView = view.findViewById(R.id.dialog_tips_vline);
        rightAction = (TextView) view.findViewById(R.id.dialog_tips_right);
        rightAction(context.getResources().getString(R.string.app_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        // Width is fixed here as DensityUtil.getScreenWidth less dip2px(context, 30), computed
        // once at construction; height wraps the content.
        setContentView(view, new ViewGroup.LayoutParams(getDialogWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    private int getDialogWidth(@NonNull Context context) {
        return DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 30);
    }

    /**
     * Back-key cancel and outside-touch cancel are switched together.
     */
    public void setCancle(boolean cancle) {
        setCancelable(cancle);
        setCanceledOnTouchOutside(cancle);
    }

    public TipsDialog title(String title) {
        // A null title hides the whole title row; an empty string still shows it.
        if (title == null) {
            titleLayout.setVisibility(View.GONE);
            return this;
        }
        titleView.setText(title);
        titleLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public TipsDialog message(String message) {
        if (message == null) {
            messageLayout.setVisibility(View.GONE);
            return this;
        }
        messageView.setText(message);
        messageLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public TipsDialog messageHtml(String message) {
        if (message == null) {
            messageLayout.setVisibility(View.GONE);
            return this;
        }
        // Html.fromHtml treats a raw newline as ordinary whitespace, so each one becomes a <br />
        // first to keep the line breaks.
        message = message.replace("\n", "<br />");
        messageView.setText(Html.fromHtml(message));
        messageLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public void setMessageLayoutClickListener(View.OnClickListener listener) {
        messageLayout.setOnClickListener(listener);
    }

    public TipsDialog leftAction(String leftAction, final DialogInterface.OnClickListener listener) {
        // Null text leaves the current label and listener untouched, so the default cancel action
        // stays in place.
        if (leftAction == null) {
            return this;
        }
        this.leftAction.setText(leftAction);
        this.leftAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the button doing nothing, not even dismissing; the left
                // button reports which = 0.
                if (null != listener) {
                    listener.onClick(TipsDialog.this, 0);
                }
            }
        });
        return this;
    }

    public TipsDialog rightAction(String rightAction, final DialogInterface.OnClickListener listener) {
        if (rightAction == null) {
            return this;
        }
        this.rightAction.setText(rightAction);
        this.rightAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The right button reports which = 1, so one listener can tell the two buttons
                    // apart.
                    listener.onClick(TipsDialog.this, 1);
                }
            }
        });
        return this;
    }

    /**
     * Null or empty text falls back to the built-in label; only the two buttons' visibility
     * changes here, and the listener receives which = 0.
     */
    public void setSingleButton(String text, final DialogInterface.OnClickListener listener) {
        leftAction.setVisibility(View.VISIBLE);
        leftAction.setText(TextUtils.isEmpty(text) ? "好的" : text);
        rightAction.setVisibility(View.GONE);
        leftAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onClick(TipsDialog.this, 0);
                }
            }
        });
    }

    public void setSingleActionMode(boolean isCenter) {
        // true keeps the left button, false the right; either way the divider is hidden and the
        // kept button gets the single-button background.
        if (isCenter) {
            leftAction.setVisibility(View.VISIBLE);
            leftAction.setBackgroundResource(R.drawable.selector_dialog_action_center);
            lineView.setVisibility(View.GONE);
            rightAction.setVisibility(View.GONE);
        } else {
            leftAction.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            rightAction.setVisibility(View.VISIBLE);
            rightAction.setBackgroundResource(R.drawable.selector_dialog_action_center);
        }
    }

    /**
     * Restores both buttons, the divider and the left and right backgrounds after a single-action
     * mode.
     */
    public void setDoubleActionMode() {
        leftAction.setVisibility(View.VISIBLE);
        leftAction.setBackgroundResource(R.drawable.selector_dialog_action_left);
        lineView.setVisibility(View.VISIBLE);
        rightAction.setVisibility(View.VISIBLE);
        rightAction.setBackgroundResource(R.drawable.selector_dialog_action_right);
    }

}

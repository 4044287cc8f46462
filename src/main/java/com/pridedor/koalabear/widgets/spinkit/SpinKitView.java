package com.pridedor.koalabear.widgets.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate ProgressBar; the caller sets the drawable (e.g. style.Wave), which ProgressBar
 * animates through its level.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indeterminate mode is what makes ProgressBar keep cycling the drawable's level, so the
        // animation never stops.
        setIndeterminate(true);
    }
}

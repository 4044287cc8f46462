/*
 * A FragmentTabHost that adds nothing; its one constructor lets layouts inflate it with
 * attributes.
 */
package com.pridedor.koalabear.widgets.normal;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

public class AppFragmentTabHost extends FragmentTabHost {

    public AppFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

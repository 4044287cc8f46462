/*
 * Converts dimensions for widget code, and hands dp-to-pixel rounding to DensityUtil.
 */
package com.pridedor.koalabear.widgets.utils;

import android.content.Context;

import com.pridedor.sdmoney.common.utils.DensityUtil;

public class DisplayUtil {

    /**
     * A dimension resource in sp, ready for TextView.setTextSize.
     */
    public static float getDimenXmlDef(Context context, int dimenId) {
        // getDimension returns pixels, and dividing by scaledDensity gives sp again; e.g. 32 px at
        // scaledDensity 2 is 16 sp.
        return context.getResources().getDimension(dimenId) / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}

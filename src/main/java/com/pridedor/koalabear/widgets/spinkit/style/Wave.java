/*
 * Draws five white bars whose heights follow a sine wave shifted a tenth of a cycle per bar, so
 * the peak moves from left to right as the level grows. The drawable does not animate itself: a
 * level change only invalidates it, and the next draw reads the level as a phase from 0 to 1.
 */
package com.pridedor.koalabear.widgets.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Five bars rising and falling one after another; the phase is the drawable's level, which an
 * indeterminate ProgressBar advances.
 */
public class Wave extends Drawable {

    private static final int BARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Wave() {
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Five bars and four gaps of the same width share the width in nine slots, so a 90 px wide
        // bounds gives 10 px bars at x 0, 20, 40, 60 and 80.
        float barWidth = bounds.width() / (BARS * 2f - 1);
        // Drawable levels run 0..10000, so phase runs 0..1.
        float phase = getLevel() / 10000f;
        for (int i = 0; i < BARS; i++) {
            // The +1 keeps the left side positive, so % yields 0..1; e.g. phase 0.05 and bar 3
            // give 1.05 - 0.3 = 0.75.
            float t = (phase + 1 - i * 0.1f) % 1f;
            // The bar is 40% of the height at t 0 and the full height at t 0.5.
            float height = bounds.height() * (0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * t)));
            float left = bounds.left + i * 2 * barWidth;
            float top = bounds.exactCenterY() - height / 2;
            canvas.drawRect(left, top, left + barWidth, top + height, paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

package com.pridedor.sdmoney.common.utils;

/**
 * A second onClick within two seconds of the first counts as a double click.
 */
public abstract class DoubleClickEvent {

    private static final long INTERVAL = 2000;
    private long lastClick;

    public abstract void onSingleClick();

    public abstract void onDoubleClick();

    public void onClick() {
        long now = System.currentTimeMillis();
        // lastClick starts at 0, so the first click is always a single click.
        if (now - lastClick < INTERVAL) {
            // Reset, so a third quick click starts a new pair instead of counting as another
            // double.
            lastClick = 0;
            onDoubleClick();
        } else {
            lastClick = now;
            onSingleClick();
        }
    }
}

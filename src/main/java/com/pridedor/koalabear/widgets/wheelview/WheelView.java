/*
 * Draws a vertical picker of adapter items around a fixed middle band and turns drags and taps
 * into changes of the current item. Touch moves go to scrollBy, which adds up a pixel offset.
 * Every full item height the drag carries past a half item becomes a step of currentItem through
 * setCurrentItem, which notifies the change listeners. When the finger lifts, the offset goes back
 * to zero. Drawing asks the adapter for items currentItem-3 to currentItem+3, keeps one cached
 * view per slot, and shifts each view by its row plus the current offset. Without an adapter, only
 * the two band lines are drawn.
 */
package com.pridedor.koalabear.widgets.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical wheel showing VISIBLE_ITEMS adapter items with the current one in the middle band.
 * Dragging moves it item by item; a tap selects the tapped item.
 */
public class WheelView extends View {

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    public interface OnWheelClickedListener {
        void onItemClicked(WheelView wheel, int itemIndex);
    }

    public interface OnWheelScrollListener {
        void onScrollingStarted(WheelView wheel);

        void onScrollingFinished(WheelView wheel);
    }

    /**
     * Sets the requested height in rows; drawing adds one row above and one below, so partly shown
     * rows appear while dragging.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /**
     * Starts at 40 dp and only grows, in onMeasure, to fit the natural height of the first item.
     */
    private int itemHeight;
    /**
     * The drag in pixels that has not yet turned into item steps. scrollBy keeps it within half an
     * itemHeight either way, and it is reset to 0 on release, reset or a new adapter.
     */
    private float scrollOffset;
    private float lastY;
    /**
     * downY decides whether the move has passed touchSlop, and lastY gives the change since the
     * previous move event.
     */
    private float downY;
    private boolean scrolling;
    private final int touchSlop;
    private final Paint linePaint = new Paint();
    /**
     * One slot per drawn row; row offset i uses index i + 3.
     */
    private final View[] cachedViews = new View[VISIBLE_ITEMS + 2];

    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        // A move shorter than this many pixels from the down point still counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        linePaint.setColor(0xFFDDDDDD);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Emptied so that rows made by the old adapter are not handed to the new one as cached
        // views.
        Arrays.fill(cachedViews, null);
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamped into range: with 10 items, 15 becomes 9 and -2 becomes 0. Listeners are told
        // only when the item really changes, but the view redraws either way.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    /**
     * Back to the first item.
     */
    public void reset() {
        // Zeroed before setCurrentItem, so the redraw it requests shows item 0 centered with no
        // drag offset left over.
        scrollOffset = 0;
        setCurrentItem(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures only item 0, without constraints; the other items do not affect itemHeight.
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            View item = viewAdapter.getItem(0, null, null);
            item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            itemHeight = Math.max(itemHeight, item.getMeasuredHeight());
        }
        // Asks for five rows of height, e.g. 5 × 120 px = 600 px, within what the parent allows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Top edge of the middle band; e.g. a height of 600 and an itemHeight of 120 give 240.
        float centerTop = (getHeight() - itemHeight) / 2f;
        if (viewAdapter != null) {
            int half = VISIBLE_ITEMS / 2 + 1;
            for (int i = -half; i <= half; i++) {
                View view = viewAdapter.getItem(currentItem + i, cachedViews[i + half], null);
                if (view == null) {
                    continue;
                }
                cachedViews[i + half] = view;
                // The item views are not children of this view, so they are measured and laid out
                // here at full width and one row high before each draw.
                view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                view.layout(0, 0, getWidth(), itemHeight);
                canvas.save();
                // Row i is drawn i rows from the band and shifted by the drag; with centerTop 240,
                // itemHeight 120 and offset 30, row -1 lands at 150.
                canvas.translate(0, centerTop + i * itemHeight + scrollOffset);
                view.draw(canvas);
                canvas.restore();
            }
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false when disabled or empty, so the touch is left to other views.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                scrolling = false;
                // Keeps a scrolling parent from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Scrolling starts only after the finger has moved more than touchSlop from the
                // down point; a smaller move ends as a tap.
                if (!scrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (scrolling) {
                    // Passes the change since the last event, not since the down event, because
                    // scrollBy keeps its own running offset.
                    scrollBy(event.getY() - lastY);
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    // Drops any partial offset, so the current item jumps back into the band with
                    // no fling or animation.
                    scrollOffset = 0;
                    invalidate();
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Counts rows from the center: with a height of 600 and an itemHeight of 120,
                    // a tap at y 430 gives round(130 / 120) = 1, the item below the current one.
                    int index = currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    // Taps on the blank rows beyond either end are ignored.
                    if (index >= 0 && index < viewAdapter.getItemsCount()) {
                        // Change listeners run before click listeners; tapping the current item
                        // fires only the click.
                        setCurrentItem(index);
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Moves the content by dy pixels, stepping the current item each half item height.
     */
    private void scrollBy(float dy) {
        scrollOffset += dy;
        int target = currentItem;
        // A drag down of more than half a row moves back one item and takes one row off the
        // offset; e.g. with itemHeight 100, an offset of 170 steps back twice and ends at -30.
        while (scrollOffset > itemHeight / 2f && target > 0) {
            target--;
            scrollOffset -= itemHeight;
        }
        // A drag up works the same way in the other direction, toward the last item.
        while (scrollOffset < -itemHeight / 2f && target < viewAdapter.getItemsCount() - 1) {
            target++;
            scrollOffset += itemHeight;
        }
        // At either end the loops stop early, so this clamp keeps the offset within half a row and
        // the content cannot be dragged further past the end.
        scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
        // Called once per move, so a jump of several items reaches the listeners as a single
        // change.
        setCurrentItem(target);
    }
}

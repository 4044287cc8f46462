package com.pridedor.koalabear.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollViewpager extends ViewPager {

	private boolean scrollble = true;

	public ScrollViewpager(Context context) {
		super(context);
	}

	public ScrollViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * When scrolling is disabled, touches are not taken from the pages either, so a drag that
	 * starts on a clickable page view does not move the pager.
	 */
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollble && super.onInterceptTouchEvent(event);
	}

	/**
	 * When scrolling is disabled, touches are consumed here, so the pager never starts a drag.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (scrollble)
			return super.onTouchEvent(event);
		else
			return true; // 返回true以消费事件，禁止滑动
	}

	public boolean isScrollble() {
		return scrollble;
	}

	public void setScrollble(boolean scrollble) {
		this.scrollble = scrollble;
	}

}

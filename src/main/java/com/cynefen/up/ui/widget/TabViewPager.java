/*
 * ViewPager whose swipe paging can be turned off: when disabled, touch events are neither
 * intercepted nor handled, so drags stay with child views and the pager does not move.
 */
package com.cynefen.up.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class TabViewPager extends ViewPager {

    /**
     * Starts true, so the pager behaves as a normal ViewPager until setPagingEnable(false) is
     * called.
     */
    private boolean pagingEnabled = true;

    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture with the children instead of the pager.
        return pagingEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled ? super.onTouchEvent(ev) : false;
    }

    public final void setPagingEnable(boolean enable) {
        this.pagingEnabled = enable;
    }
}

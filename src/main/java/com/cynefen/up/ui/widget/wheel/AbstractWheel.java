/*
 * A vertical LinearLayout showing the selected item with one row on each side, rebuilt from fresh
 * adapter views whenever the selection, adapter or cyclic flag changes. setCurrentItem clamps or
 * wraps the index before rebuilding. Touches drive the selection: a drag moves it one item per row
 * height, and a short tap on a side row moves it to that row. Every move goes through scroll,
 * which calls each listener's start before the change and finish after it.
 */
package com.cynefen.up.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.cynefen.up.ui.widget.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items with one selected index: it shows the items before and after the selected one,
 * and a drag by one item's height (or a tap on a neighbour) moves the selection by one.
 */
public abstract class AbstractWheel extends LinearLayout {
    private static final int VISIBLE_NEIGHBOURS = 1;
    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private float lastY;
    private float downY;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        // Re-applies the current index so it is clamped or wrapped against the new adapter's count
        // and the rows are rebuilt.
        setCurrentItem(currentItem);
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects index, kept within the items (wrapped round when cyclic). */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count > 0) {
            // Double modulo keeps negatives in range: with 5 items, -1 % 5 is -1, plus 5 is 4.
            // Without items the index is stored unchanged until an adapter gives a count.
            index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        }
        currentItem = index;
        rebuild();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Moves the selection by items, telling the scrolling listeners. */
    public void scroll(int items) {
        // Iterating a copy lets a callback add listeners without a
        // ConcurrentModificationException.
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
        setCurrentItem(currentItem + items);
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    private void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        for (int offset = -VISIBLE_NEIGHBOURS; offset <= VISIBLE_NEIGHBOURS; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // Past either end of a non-cyclic wheel, an invisible copy of the selected row
                // keeps its space, so the selection stays in the middle row.
                addView(adapter.getItem(currentItem, this));
                getChildAt(getChildCount() - 1).setVisibility(INVISIBLE);
                continue;
            }
            addView(adapter.getItem(index, this));
            getChildAt(getChildCount() - 1).setAlpha(offset == 0 ? 1f : 0.4f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At least 1, so the divisions below never divide by zero before layout.
        int itemHeight = getChildCount() > 0 ? Math.max(1, getChildAt(0).getHeight()) : 1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up gives positive steps. The cast truncates: 100 px over 40 px rows
                // gives 2.
                int steps = (int) ((lastY - event.getY()) / itemHeight);
                if (steps != 0) {
                    // Only the used 80 px comes off lastY, so the remaining 20 px counts toward
                    // the next step.
                    lastY -= steps * itemHeight;
                    scroll(steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < itemHeight / 4f && getChildCount() > 0) {
                    // Under a quarter row of movement counts as a tap; y / height minus 1 maps
                    // rows 0, 1 and 2 to offsets -1, 0 and +1.
                    int tapped = (int) (event.getY() / itemHeight) - VISIBLE_NEIGHBOURS;
                    if (tapped != 0) {
                        scroll(tapped);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}

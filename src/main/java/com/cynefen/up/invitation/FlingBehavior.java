/*
 * Adjusts how an AppBarLayout reacts to nested flings. Each pre-scroll records whether the last
 * movement was downward, and each fling's vertical velocity is flipped when its sign disagrees
 * with that direction. For an upward fling from a RecyclerView, the fling counts as consumed only
 * when the first visible row is beyond FLING_DEPTH, so the app bar reacts when the list is near
 * its top.
 */
package com.cynefen.up.invitation;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Boosts user swipe up/down actions on the AppBarLayout:
 * the fling follows the direction of the last nested scroll.
 */
public final class FlingBehavior extends AppBarLayout.Behavior {
    private boolean isScrollingDown;

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public FlingBehavior() {

    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // A velocity of 500 after an upward pre-scroll (dy of -10) becomes -500, and -500 after a
        // downward pre-scroll becomes 500.
        if(velocityY>0&&!isScrollingDown||velocityY<0&&isScrollingDown) velocityY=-velocityY;
        if(target instanceof RecyclerView&&velocityY<0){
            RecyclerView mRecyclerView = (RecyclerView)target;
            final View firstChild = mRecyclerView.getChildAt(0);
            //boost user swipe up action if the depth of first child not exceed {#FLING_DEPTH}
            consumed = (mRecyclerView.getChildAdapterPosition(firstChild))>FLING_DEPTH;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Set after the superclass call, so the next fling uses the direction of this most recent
        // pre-scroll.
        isScrollingDown = dy > 0;
    }

    public static final class Companion {
        private final int getFlingDepth() {
            return FlingBehavior.FLING_DEPTH;
        }

        private Companion() {
        }

    }
    private static final int FLING_DEPTH = 3;
    public static final Companion Companion = new Companion();
}

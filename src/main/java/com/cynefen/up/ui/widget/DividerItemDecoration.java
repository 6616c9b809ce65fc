/*
 * Draws a horizontal divider drawable over the bottom edge of RecyclerView children, inset from
 * the left by a dp amount. Sizes are converted from dp to pixels when constructed. Drawing happens
 * in onDrawOver, which walks the visible children and draws only under those that have a following
 * child, so the last visible row gets none. getItemOffsets adds no space; it only replaces a zero
 * height with the drawable's intrinsic height, so the divider overlaps the bottom of each row
 * rather than sitting between rows.
 */
package com.cynefen.up.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int dividerHeight = -1;
    private int insetLeft;

    public DividerItemDecoration(Context context, int drawableRes, float dimenHeight, float dimenInsetLeft) {
        this.divider = context.getResources().getDrawable(drawableRes);
        // applyDimension converts dp to pixels, e.g. 1 dp at density 3 gives 3 px; the int cast
        // truncates, so 0.5 dp at density 1 becomes 0, which getItemOffsets later replaces with
        // the drawable's intrinsic height.
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimenHeight, context.getResources().getDisplayMetrics());
        this.insetLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimenInsetLeft, context.getResources().getDisplayMetrics());
    }

    // dimenInsetLeft falls back to 0 when bit 8 of the defaults mask is set
    public DividerItemDecoration(Context context, int drawableRes, float dimenHeight, float dimenInsetLeft, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, drawableRes, dimenHeight, (defaultsMask & 8) != 0 ? 0.0f : dimenInsetLeft);
    }

    private final RecyclerView.ViewHolder findViewHolder(View view, RecyclerView parent) {
        return view == null ? null : parent.getChildViewHolder(view);
    }

    /**
     * Only next decides the result: true when a child follows current; previous and the holder
     * looked up for current do not affect it.
     */
    private final boolean shouldDrawDivider(View previous, View next, View current, RecyclerView parent) {
        RecyclerView.ViewHolder currentHolder = findViewHolder(current, parent);
        return findViewHolder(next, parent) != null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only children at layout position 1 or later trigger this, and a negative height is left
        // as it is.
        if ((this.divider != null) && parent.getChildLayoutPosition(view) >= 1 && this.dividerHeight >= 0) {
            if (this.dividerHeight == 0) {
                Drawable drawable = this.divider;
                this.dividerHeight = drawable.getIntrinsicHeight();
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // With no drawable or a height of zero or less, nothing is drawn beyond the base onDraw.
        if (this.divider == null) {
            super.onDraw(canvas, parent, state);
        } else if (this.dividerHeight <= 0) {
            super.onDraw(canvas, parent, state);
        } else {
            // The divider spans the parent's padded width, shifted right by the left inset.
            int left = parent.getPaddingLeft() + this.insetLeft;
            int right = parent.getWidth() - parent.getPaddingRight();
            // Holds the index of the last child; with no children it is -1 and the loop is
            // skipped.
            int childCount = parent.getChildCount() - 1;
            int i = 0;
            if (childCount >= 0) {
                while (true) {
                    View current = parent.getChildAt(i);
                    View previous = i > 0 ? parent.getChildAt(i - 1) : null;
                    View next = i < parent.getChildCount() + -1 ? parent.getChildAt(i + 1) : null;
                    if (shouldDrawDivider(previous, next, current, parent)) {
                        Drawable drawable = this.divider;
                        // The bounds end at the child's bottom edge, so the divider covers the
                        // last dividerHeight pixels of the row itself; bottom 200 with height 2
                        // gives a top of 198.
                        drawable.setBounds(left, current.getBottom() - this.dividerHeight, right, current.getBottom());
                        Drawable drawable2 = this.divider;
                        drawable2.draw(canvas);
                    }
                    if (i == childCount) {
                        return;
                    }
                    i++;
                }
            }
        }
    }
}

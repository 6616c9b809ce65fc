/*
 * Draws a divider over a RecyclerView only between two adjacent visible rows that are both field
 * or label rows, inset on the left by R.dimen.md_horizontal_margin plus the parent's padding. The
 * height is converted from dp at construction. getItemOffsets adds no space of its own and only
 * fills a zero height from the drawable's intrinsic height. onDrawOver pairs each visible child
 * with the next one and paints over the bottom dividerHeight pixels of the child, so the line
 * covers the child's content.
 */
package com.cynefen.up.form;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.cynefen.up.R;

public final class MarginDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Height in pixels; 0 is replaced by the drawable's intrinsic height in getItemOffsets, and a
     * value at or below 0 at draw time means nothing is drawn.
     */
    private int dividerHeight = -1;
    private int horizontalMargin;

    public MarginDividerDecoration(Context context, int drawableId, float dpForDivider) {
        super();
        this.divider = context.getResources().getDrawable(drawableId);
        this.horizontalMargin = context.getResources().getDimensionPixelOffset(R.dimen.md_horizontal_margin);
        // The cast truncates: 1 dp at density 2.0 gives 2 px, but 0.4 dp at density 2.0 gives 0.8
        // and so 0, which then falls back to the intrinsic height.
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpForDivider, context.getResources().getDisplayMetrics());
    }

    private RecyclerView.ViewHolder findViewHolder(View view, RecyclerView recyclerView) {
        if (view == null) {
            // A missing neighbour gives a null holder, and instanceof on null is false.
            return null;
        } else {
            return recyclerView.getChildViewHolder(view);
        }
    }

    private boolean isSpecialHolder(RecyclerView.ViewHolder holder) {
        // Field rows and label rows both count as field items.
        return holder instanceof FormFieldViewHolder || holder instanceof LabelViewHolder;
    }

    // A divider goes only between two consecutive field items.
    private boolean shouldDrawDivider(View preView, View nextView, View currentView, RecyclerView parent) {
        final RecyclerView.ViewHolder currentHolder = findViewHolder(currentView, parent);
        final RecyclerView.ViewHolder nextHolder = findViewHolder(nextView, parent);
        // The previous view is not used; the last visible child has no next holder and so never
        // gets a divider.
        final boolean isBetweenFields = nextHolder != null && isSpecialHolder(currentHolder) && isSpecialHolder(nextHolder);
        return isBetweenFields;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (divider != null) {
            // Only rows at layout position 1 or higher can fill the height, so a list with only
            // its first row never does.
            if (parent.getChildLayoutPosition(view) >= 1) {
                if (dividerHeight >= 0) {
                    if (dividerHeight == 0) {
                        dividerHeight = divider.getIntrinsicHeight();
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, final RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDraw(c, parent, state);
            return;
        }

        // Covers a height still 0 because getItemOffsets has not filled it, and an intrinsic
        // height of -1, which Drawable returns when it has none.
        if (dividerHeight <= 0) {
            super.onDraw(c, parent, state);
            return;
        }

        // The left edge adds the margin; the right edge stops at the parent's right padding.
        int paddingLeft = parent.getPaddingLeft() + horizontalMargin;
        int paddingRight = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final View previousChild = i > 0 ? parent.getChildAt(i - 1) : null;
            // For the last visible child nextChild is null, so no divider is drawn below it.
            final View nextChild = i < parent.getChildCount() - 1 ? parent.getChildAt(i + 1) : null;
            if (shouldDrawDivider(previousChild, nextChild, child, parent)) {
                // The bounds end at the child's bottom: a bottom of 300 with height 2 covers 298
                // to 300.
                divider.setBounds(paddingLeft, child.getBottom() - dividerHeight, paddingRight, child.getBottom());
                divider.draw(c);
            }
        }
    }

}

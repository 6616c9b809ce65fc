/*
 * Draws a divider over a RecyclerView between two consecutive rows whose holders are both
 * FormInstanceViewHolder. The constructor converts the height from dp to pixels and takes the left
 * inset from a large-gap dimension. onDrawOver checks each visible child against the one after it
 * and paints the divider across the upper child's bottom edge.
 */
package com.cynefen.up.form2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.cynefen.up.R;

/**
 * 简单分割线
 */

public final class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    public SimpleDividerDecoration(Context context, int dividerRes, float height) {
        super();
        this.divider = context.getResources().getDrawable(dividerRes);
        this.margin = context.getResources().getDimensionPixelOffset(R.dimen.md_large_gap);
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                context.getResources().getDisplayMetrics());
    }

    private Drawable divider;

    private int dividerHeight = -1;

    private int margin;

    private RecyclerView.ViewHolder getViewHolder(View view, RecyclerView recyclerView) {
        return view == null ? null : recyclerView.getChildViewHolder(view);
    }

    private boolean isDividerTarget(RecyclerView.ViewHolder holder) {
        return holder instanceof FormInstanceViewHolder;
    }

    private boolean shouldDrawDivider(View previous, View next, View child, RecyclerView parent) {
        RecyclerView.ViewHolder childHolder = getViewHolder(child, parent);
        RecyclerView.ViewHolder nextHolder = getViewHolder(next, parent);
        // An instance followed by another instance gets a divider; an instance followed by a
        // header gets none, and so does the last visible child, which has no next view.
        boolean result = (nextHolder != null && isDividerTarget(childHolder) && isDividerTarget(nextHolder));
        return result;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The offset rect is left as the superclass set it, so the line overlaps the bottom of the
        // row; this method only swaps a zero height for the drawable's intrinsic height, and never
        // for position 0.
        if (divider == null || parent.getChildLayoutPosition(view) < 1) {
            return;
        }

        // fall back to the drawable's own height when no height was given
        if (dividerHeight == 0) {
            dividerHeight = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDraw(c, parent, state);
            return;
        }

        // Drawing is skipped while the height is not positive, such as when a small dp height
        // truncated to 0 and no offsets pass has filled it in yet.
        if (dividerHeight <= 0) {
            super.onDraw(c, parent, state);
            return;
        }

        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i <= childCount - 1; i++) {
            View child = parent.getChildAt(i);
            View previous = (i > 0) ? parent.getChildAt(i - 1) : null;
            View next = (i < parent.getChildCount() - 1) ? parent.getChildAt(i + 1) : null;
            if (shouldDrawDivider(previous, next, child, parent)) {
                // The bounds span the padded width, less the left margin, over the bottom
                // dividerHeight pixels of the child.
                divider.setBounds(left, child.getBottom() - dividerHeight, right, child.getBottom());
                divider.draw(c);
            }
        }
    }
}

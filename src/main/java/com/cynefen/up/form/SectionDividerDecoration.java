/*
 * Draws section dividers over a RecyclerView. A line goes below every regular row, below the last
 * row of a run of field or label rows, and below the last visible row, but never below a
 * DeleteFormViewHolder row. The height is converted from dp at construction, and getItemOffsets
 * only fills a zero height from the drawable's intrinsic height. onDrawOver pairs each visible
 * child with the next one and paints full width inside the parent padding over the bottom
 * dividerHeight pixels of the child. For label, field, regular and delete rows in that order,
 * lines go below the field row and the regular row only.
 */
package com.cynefen.up.form;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class SectionDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Height in pixels; 0 is replaced by the drawable's intrinsic height in getItemOffsets, and a
     * value at or below 0 at draw time means nothing is drawn.
     */
    private int dividerHeight = -1;

    public SectionDividerDecoration(Context context, int drawableId, float dpForDivider) {
        super();
        this.divider = context.getResources().getDrawable(drawableId);
        // The cast truncates: 0.4 dp at density 2.0 gives 0.8 and so 0, which then falls back to
        // the intrinsic height.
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

    private boolean isFooterHolder(RecyclerView.ViewHolder holder) {
        // Rows of this type never get a divider below them.
        return holder instanceof DeleteFormViewHolder;
    }

    private boolean isSpecialHolder(RecyclerView.ViewHolder holder) {
        return holder instanceof FormFieldViewHolder || holder instanceof LabelViewHolder;
    }

    // A divider goes below regular items, at the end of a run of field items and below the last item.
    private boolean shouldDrawDivider(View preView, View nextView, View currentView, RecyclerView parent) {
        final RecyclerView.ViewHolder currentHolder = findViewHolder(currentView, parent);
        final RecyclerView.ViewHolder nextHolder = findViewHolder(nextView, parent);
        // A regular row is neither a field or label row nor a footer row.
        final boolean isRegularItem = !isSpecialHolder(currentHolder) && !isFooterHolder(currentHolder);
        // A field or label row followed by any other row, including a footer row, closes its
        // section.
        final boolean isSectionEnd = nextHolder != null && isSpecialHolder(currentHolder) && !isSpecialHolder(nextHolder);
        // The last visible child counts, not the last adapter item, so a row cut off at the screen
        // edge also gets a line.
        boolean isLastItem = nextHolder == null && !isFooterHolder(currentHolder);
        return isRegularItem || isSectionEnd || isLastItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (divider != null) {
            // Only rows at layout position 1 or higher can fill the height.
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

        // No horizontal margin here: the line spans the parent's width inside its padding.
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final View previousChild = i > 0 ? parent.getChildAt(i - 1) : null;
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

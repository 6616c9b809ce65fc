/*
 * Draws divider lines over a RecyclerView where one section meets another. A section header is a
 * FormClassViewHolder or an ExpandableFormViewHolder, and an item is a FormInstanceViewHolder. The
 * constructor loads the drawable and a left margin from resources and converts the given height
 * from dp to pixels. onDrawOver walks the visible children and paints the divider across the
 * bottom edge of the upper child for each header–header, header–item or item–header pair.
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
 * 组间分割线
 */

public final class GroupDividerDecoration extends RecyclerView.ItemDecoration {

    public GroupDividerDecoration(Context context, int dividerRes, float height) {
        super();
        this.divider = context.getResources().getDrawable(dividerRes);
        this.margin = context.getResources().getDimensionPixelOffset(R.dimen.md_horizontal_margin);
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                context.getResources().getDisplayMetrics());
    }

    private Drawable divider;

    private int dividerHeight = -1;

    private int margin;

    private RecyclerView.ViewHolder getViewHolder(View view, RecyclerView recyclerView) {
        return view == null ? null : recyclerView.getChildViewHolder(view);
    }

    private boolean isSectionHeader(RecyclerView.ViewHolder holder) {
        return (holder instanceof FormClassViewHolder) || (holder instanceof ExpandableFormViewHolder);
    }

    private boolean isSectionItem(RecyclerView.ViewHolder holder) {
        return (holder instanceof FormInstanceViewHolder);
    }

    /**
     * The last visible child has no next view, so it never gets a divider; an item followed by
     * another item gets none either.
     */
    private boolean shouldDrawDivider(View previous, View next, View child, RecyclerView parent) {
        boolean result;
        RecyclerView.ViewHolder childHolder = getViewHolder(child, parent);
        RecyclerView.ViewHolder nextHolder = getViewHolder(next, parent);
        boolean p1 = (nextHolder != null) && isSectionHeader(childHolder) && isSectionHeader(nextHolder);
        boolean p2 = (nextHolder != null) && isSectionHeader(childHolder) && isSectionItem(nextHolder);
        boolean p3 = (nextHolder != null) && isSectionItem(childHolder) && isSectionHeader(nextHolder);
        result = p1 || p2 || p3;
        return result;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // outRect is left as the superclass set it, so dividers overlap the bottom of the rows
        // instead of taking extra space; position 0 is skipped.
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

        // A height of zero or less means nothing can be drawn, for example when the dp conversion
        // truncated to 0 and getItemOffsets has not yet replaced it with the drawable's intrinsic
        // height.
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
                // The divider fills the bottom dividerHeight pixels inside the child, from the
                // left padding plus margin to the right padding; a child bottom at 300 with height
                // 2 gives a vertical range of 298 to 300.
                divider.setBounds(left, child.getBottom() - dividerHeight, right, child.getBottom());
                divider.draw(c);
            }
        }
    }
}

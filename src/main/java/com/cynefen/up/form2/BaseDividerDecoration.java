/*
 * Draws the section-edge lines after the rows, so they lie on top of them. For each pair of
 * neighbouring visible children it checks whether each one is a FormHeaderViewHolder. Where that
 * changes, it draws the divider inside the bottom edge of the upper child.
 */
package com.cynefen.up.form2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Full-width divider at the edges of the sections: under a header row and under the last row
 * before the next header.
 */
public class BaseDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int dividerHeight;

    public BaseDividerDecoration(Context context, int dividerRes, float height) {
        this.divider = context.getResources().getDrawable(dividerRes);
        // The height comes in dp and is turned into pixels, never less than 1 so the line stays
        // visible. For example, 0.5dp at density 1.0 truncates to 0 and becomes 1.
        this.dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                context.getResources().getDisplayMetrics()));
    }

    private static boolean isHeader(RecyclerView.ViewHolder holder) {
        return holder instanceof FormHeaderViewHolder;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops one short of the last child, since each step also looks at the next one; a single
        // child draws nothing.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            RecyclerView.ViewHolder next = parent.getChildViewHolder(parent.getChildAt(i + 1));
            if (isHeader(holder) != isHeader(next)) {
                divider.setBounds(parent.getPaddingLeft(), child.getBottom() - dividerHeight, right, child.getBottom());
                divider.draw(c);
            }
        }
    }
}

/*
 * Adds the same empty space on all four sides of every RecyclerView item, sized in dp and
 * converted to pixels once at construction.
 */
package com.cynefen.up.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 统一间距
 */
public final class UniformSpaceDecoration extends RecyclerView.ItemDecoration {
    private final Drawable transparentDivider = (Drawable) new ColorDrawable(0);
    private int dividerSize;

    public UniformSpaceDecoration(Context context, int pixels) {
        this(context, (AttributeSet) null);
        // The value is treated as dp despite the parameter name: 8 at density 2 becomes 16 px.
        this.dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) pixels, context.getResources().getDisplayMetrics());
    }

    public UniformSpaceDecoration(Context context, AttributeSet attrs) {
        // Reads and recycles the theme's listDivider attribute without keeping anything; used
        // alone, this constructor leaves dividerSize at 0, so items get no space.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.listDivider});
        styledAttributes.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item pads all sides, so two neighbours are separated by twice dividerSize while the
        // list edges get it once; 16 px gives 32 px between rows.
        outRect.set(this.dividerSize, this.dividerSize, this.dividerSize, this.dividerSize);
    }
}

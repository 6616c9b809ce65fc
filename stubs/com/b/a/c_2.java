// Stand-in for ExpandableRecyclerView's ParentViewHolder under its short name com.b.a.c_2: extends
// the served com.bignerdranch.expandablerecyclerview.ParentViewHolder (3.0.0-RC1);
// c = shouldItemViewClickToggleExpansion.
package com.b.a;

import android.view.View;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

public class c_2<P extends com.b.a.a.b_2<C>, C> extends ParentViewHolder<P, C> {

    public c_2(View itemView) {
        super(itemView);
    }

    public boolean c() {
        return super.shouldItemViewClickToggleExpansion();
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return c();
    }
}

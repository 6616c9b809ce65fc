// Stand-in for ExpandableRecyclerView's ChildViewHolder under its short name com.b.a.a_2: extends
// the served com.bignerdranch.expandablerecyclerview.ChildViewHolder (3.0.0-RC1).
package com.b.a;

import android.view.View;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

public class a_2<C> extends ChildViewHolder<C> {

    public a_2(View itemView) {
        super(itemView);
    }
}

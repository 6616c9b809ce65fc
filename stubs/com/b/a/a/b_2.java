// Stand-in for ExpandableRecyclerView's Parent under its short name com.b.a.a.b_2: extends the served
// com.bignerdranch.expandablerecyclerview.model.Parent (3.0.0-RC1); a = getChildList,
// b = isInitiallyExpanded.
package com.b.a.a;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public interface b_2<C> extends Parent<C> {
    List<C> a();

    boolean b();

    @Override
    default List<C> getChildList() {
        return a();
    }

    @Override
    default boolean isInitiallyExpanded() {
        return b();
    }
}

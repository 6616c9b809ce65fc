// Stand-in for ExpandableRecyclerView's ExpandableRecyclerAdapter under its short name com.b.a.b_2:
// extends the served com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter (3.0.0-RC1)
// and names its members as the files call them. a_2 stands for ExpandCollapseListener.
package com.b.a;

import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import java.util.List;

public abstract class b_2<P extends com.b.a.a.b_2<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends ExpandableRecyclerAdapter<P, C, PVH, CVH> {

    public b_2(List<P> parentList) {
        super(parentList);
    }

    /** onCreateParentViewHolder */
    public abstract PVH a(ViewGroup parent, int viewType);

    /** onCreateChildViewHolder */
    public abstract CVH b(ViewGroup parent, int viewType);

    /** onBindParentViewHolder */
    public abstract void a(PVH holder, int parentPosition, P parent);

    /** onBindChildViewHolder */
    public abstract void a(CVH holder, int parentPosition, int childPosition, C child);

    @Override
    public final PVH onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    @Override
    public final CVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return b(parent, viewType);
    }

    @Override
    public final void onBindParentViewHolder(PVH holder, int parentPosition, P parent) {
        a(holder, parentPosition, parent);
    }

    @Override
    public final void onBindChildViewHolder(CVH holder, int parentPosition, int childPosition, C child) {
        a(holder, parentPosition, childPosition, child);
    }

    /** getParentViewType */
    public int a(int parentPosition) {
        return super.getParentViewType(parentPosition);
    }

    @Override
    public int getParentViewType(int parentPosition) {
        return a(parentPosition);
    }

    /** getChildViewType */
    public int a(int parentPosition, int childPosition) {
        return super.getChildViewType(parentPosition, childPosition);
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        return a(parentPosition, childPosition);
    }

    /** isParentViewType */
    public boolean b(int viewType) {
        return super.isParentViewType(viewType);
    }

    @Override
    public boolean isParentViewType(int viewType) {
        return b(viewType);
    }

    /** setExpandCollapseListener */
    public void a(final a_2 listener) {
        setExpandCollapseListener(new ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {
                listener.a(parentPosition);
            }

            @Override
            public void onParentCollapsed(int parentPosition) {
                listener.b(parentPosition);
            }
        });
    }

    /** expandParent */
    public void a(P parent) {
        expandParent(parent);
    }

    /** collapseAllParents */
    public void a() {
        collapseAllParents();
    }

    /** notifyParentDataSetChanged */
    public void a(boolean preserveExpansionState) {
        notifyParentDataSetChanged(preserveExpansionState);
    }

    /** notifyParentChanged */
    public void g(int parentPosition) {
        notifyParentChanged(parentPosition);
    }

    /** notifyChildInserted */
    public void b(int parentPosition, int childPosition) {
        notifyChildInserted(parentPosition, childPosition);
    }

    /** notifyChildRemoved */
    public void c(int parentPosition, int childPosition) {
        notifyChildRemoved(parentPosition, childPosition);
    }

    /** notifyChildChanged */
    public void d(int parentPosition, int childPosition) {
        notifyChildChanged(parentPosition, childPosition);
    }

    /** notifyChildRangeInserted */
    public void a(int parentPosition, int childPositionStart, int itemCount) {
        notifyChildRangeInserted(parentPosition, childPositionStart, itemCount);
    }

    /** notifyChildRangeRemoved */
    public void b(int parentPosition, int childPositionStart, int itemCount) {
        notifyChildRangeRemoved(parentPosition, childPositionStart, itemCount);
    }

    /** ExpandCollapseListener: a = onParentExpanded, b = onParentCollapsed. */
    public interface a_2 {
        void a(int parentPosition);

        void b(int parentPosition);
    }
}

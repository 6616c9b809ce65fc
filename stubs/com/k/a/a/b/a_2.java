// Stand-in for AndroidTreeView's TreeNode under its short name com.k.a.a.b.a_2: extends the served
// com.unnamed.b.atv.model.TreeNode (atv 1.2.9) and adds the short member names the files call.
// a_3 stands for TreeNode.BaseNodeViewHolder, b_2 for TreeNodeClickListener, c_2 for
// TreeNodeLongClickListener.
package com.k.a.a.b;

import android.content.Context;
import android.view.View;

import com.unnamed.b.atv.model.TreeNode;

import java.util.List;

public class a_2 extends TreeNode {

    public a_2(Object value) {
        super(value);
    }

    /** root */
    public static a_2 a() {
        a_2 root = new a_2(null);
        root.setSelectable(false);
        return root;
    }

    /** setViewHolder */
    public a_2 a(a_3<?> holder) {
        setViewHolder(holder);
        holder.b = this;
        return this;
    }

    /** addChild */
    public a_2 a(a_2 child) {
        addChild(child);
        return this;
    }

    /** setClickListener */
    public a_2 a(final b_2 listener) {
        setClickListener(new TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object value) {
                listener.a((a_2) node, value);
            }
        });
        return this;
    }

    /** setLongClickListener */
    public a_2 a(final c_2 listener) {
        setLongClickListener(new TreeNodeLongClickListener() {
            @Override
            public boolean onLongClick(TreeNode node, Object value) {
                return listener.a((a_2) node, value);
            }
        });
        return this;
    }

    /** setSelected */
    public void b(boolean selected) {
        setSelected(selected);
    }

    /** getChildren: every child was added through a(a_2). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<a_2> b() {
        return (List) getChildren();
    }

    /** getParent */
    public a_2 c() {
        return (a_2) getParent();
    }

    /** getValue */
    public Object d() {
        return getValue();
    }

    /** isSelected */
    public boolean f() {
        return isSelected();
    }

    /** BaseNodeViewHolder: d = context, b = node, a() = container style, a(node, value) = createNodeView,
     *  a(boolean) = toggle, b(boolean) = toggleSelectionMode, c() = tree view. */
    public abstract static class a_3<E> extends BaseNodeViewHolder<E> {
        protected Context d;
        protected a_2 b;

        public a_3(Context context) {
            super(context);
            this.d = context;
        }

        public int a() {
            return containerStyle;
        }

        @Override
        public int getContainerStyle() {
            return a();
        }

        public abstract View a(a_2 node, E value);

        @Override
        public View createNodeView(TreeNode node, E value) {
            this.b = (a_2) node;
            return a((a_2) node, value);
        }

        public void a(boolean active) {
        }

        @Override
        public void toggle(boolean active) {
            a(active);
        }

        public void b(boolean editModeEnabled) {
        }

        @Override
        public void toggleSelectionMode(boolean editModeEnabled) {
            b(editModeEnabled);
        }

        public com.k.a.a.c.a_2 c() {
            return (com.k.a.a.c.a_2) getTreeView();
        }
    }

    /** TreeNodeClickListener */
    public interface b_2 {
        void a(a_2 node, Object value);
    }

    /** TreeNodeLongClickListener */
    public interface c_2 {
        boolean a(a_2 node, Object value);
    }
}
